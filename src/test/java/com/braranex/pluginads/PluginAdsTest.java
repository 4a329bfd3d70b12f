/*
 * Runs MainActivity and its AdsController against the ad SDKs and checks which events reach the
 * game, read back from the "UnityPlayer" log that UnitySendMessage writes. Each test launches a
 * screen, starts ads, calls settle so posted answers run, then clicks the two buttons and compares
 * the events in order. sent both reads and clears the log, so each assertion sees only what
 * happened since the previous call.
 */
package com.braranex.pluginads;

import static com.braranex.pluginads.RunTestScreen.launch;
import static com.braranex.pluginads.RunTestScreen.setWifi;
import static com.braranex.pluginads.RunTestScreen.settle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.braranex.pluginads.controller.AdsController;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * UnityAds keeps its state for the whole run, as the SDK does: by name, the empty game id comes
 * before the first start, launchedScreenStartsUnityAds.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PluginAdsTest {
    /**
     * Set by each test, or by controllerWithIds, before click reads it.
     */
    private MainActivity activity;

    /** Wi-Fi comes on after the screen's start, so Unity is not started. */
    private AdsController controllerWithIds(String fan, String unity, String admobInter, String admobVideo) {
        activity = launch(false);
        setWifi(activity, true);
        activity.adsController.initAds(activity, fan, fan, unity, admobInter, admobVideo);
        return activity.adsController;
    }

    private void click(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The events that reached "PluginAdsReceiver", and clears them. */
    private static List<String> sent() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer"))
            events.add(item.msg.replace("PluginAdsReceiver.", "").replace(": message output", ""));
        ShadowLog.clear();
        return events;
    }

    @Test
    public void admobServesBothRequestsAfterFanFails() throws InterruptedException {
        // Empty FAN and Unity ids make those loads fail; the AdMob ids are not empty, so AdMob
        // loads.
        AdsController controller = controllerWithIds("", "", "admob-inter", "admob-video");
        controller.initInterFAN();
        controller.initVideoFAN();
        settle();
        // Checks membership, not order, of the four answers.
        assertTrue(sent().containsAll(asList("onFanInterLoadFalse", "onAdmobInterLoaded",
                "onFanVideoLoadFalse", "onAdmobVideoLoaded")));
        // Kept to show below that the reload reuses the same InterstitialAd object.
        InterstitialAd admobInter = controller.admobManager.interstitialAd;

        // The close reloads FAN, which fails again: AdMob, started but used up, is reloaded.
        click(R.id.btn_inter);
        assertEquals(asList("onAdmobInterClosed", "onFanInterLoadFalse", "onAdmobInterLoaded"), sent());
        assertSame(admobInter, controller.admobManager.interstitialAd);
        // The video reports its reward before its close, then the same path follows: FAN fails,
        // AdMob reloads.
        click(R.id.btn_video);
        assertEquals(asList("onAdmobVideoRewarded", "onAdmobVideoClosed", "onFanVideoLoadFalse",
                "onAdmobVideoLoaded"), sent());
    }

    @Test
    public void emptyUnityGameIdSendsBothLoadFalse() throws InterruptedException {
        controllerWithIds("fan", "", "", "").initUnityAds();
        settle();
        assertEquals(asList("onUnityInterLoadFalse", "onUnityVideoLoadFalse"), sent());
    }

    @Test
    public void launchedScreenStartsUnityAds() throws InterruptedException {
        // Wi-Fi is on before the start, so the screen's start initializes Unity with its game id.
        launch(true);
        settle();
        assertEquals(asList("onUnityInterLoaded", "onUnityVideoLoaded"), sent());
    }

    @Test
    public void loadedFanWinsOverReadyUnity() throws InterruptedException {
        activity = launch(true);
        activity.adsController.initInterFAN();
        activity.adsController.initVideoFAN();
        settle();
        // Unity is ready as well, yet both clicks below are served by FAN, which loads again after
        // each close.
        assertTrue(activity.adsController.unityManager.isUnityInterLoaded());
        sent();

        click(R.id.btn_inter);
        assertEquals(asList("onFanInterClose", "onFanInterLoaded"), sent());
        click(R.id.btn_video);
        assertEquals(asList("onFanVideoRewarded", "onFanVideoClosed", "onFanVideoLoaded"), sent());
    }

    @Test
    public void unityServesBothRequestsWhenOnlyUnityIsStarted() throws InterruptedException {
        activity = launch(true);
        settle();
        sent();

        click(R.id.btn_inter);
        click(R.id.btn_video);
        // No FAN or AdMob ad was started, so Unity serves both clicks; its closes bring no load
        // events in this run.
        assertEquals(asList("onUnityInterClose", "onUnityVideoReward", "onUnityVideoClose"), sent());
    }

    @Test
    public void wifiOffLoadsNothing() throws InterruptedException {
        // Wi-Fi stays off, so the inits load nothing and no event, not even a load failure,
        // reaches the game.
        activity = launch(false);
        activity.adsController.initInterFAN();
        activity.adsController.initVideoFAN();
        activity.adsController.initInterAdmob();
        activity.adsController.initVideoAdmob();
        settle();

        click(R.id.btn_inter);
        click(R.id.btn_video);
        assertTrue(sent().isEmpty());
    }
}
