# Unzips each AAR that antrun copied to target/aar, puts its classes into target/classes and makes
# R (in target/gen) and the resource apk that Robolectric reads, with Debian's aapt.
set -e
cd target
mkdir -p gen
res=
packages=
for aar in $(find aar -name '*.aar'); do
    dir=unpacked/${aar%.aar}
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'; fi
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res $res --extra-packages "${packages#:}" \
    -J gen -F pluginads.apk
