/*
 * Builds a screen with two buttons and an AdsController, starts Unity ads, and sends each button
 * click to the controller's interstitial or video show call.
 */
package com.braranex.pluginads;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.braranex.pluginads.controller.AdsController;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PLUGINADS-MainActivity";

    private Button btnInter, btnVideo;

    public AdsController adsController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btnInter = findViewById(R.id.btn_inter);
        btnVideo = findViewById(R.id.btn_video);

        btnVideo.setOnClickListener(this);
        btnInter.setOnClickListener(this);

        // The controller is made only if the field is still null, and initAds must come before
        // initUnityAds, which reads the activity and Unity id that initAds stores.
        if (adsController == null)
            adsController = new AdsController();
        adsController.initAds(
                this,
                "YOUR_PLACEMENT_ID_",
                "YOUR_PLACEMENT_ID_",
                "YOUR_UNITY_GAME_ID",
                "YOUR_ADMOB_INTER_ID",
                "YOUR_ADMOB_VIDEO_ID");

        // Only Unity loading starts here; the controller's other init methods are not called.
        adsController.initUnityAds();
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.btn_inter:
                adsController.callShowInter();
                break;
            case R.id.btn_video:
                adsController.callShowVideo();
                break;
        }
    }
}
