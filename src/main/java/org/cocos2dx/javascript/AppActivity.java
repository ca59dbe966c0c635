package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The activity that Android starts. It creates the SdkController, which sets the game's Java side
 * going, and releases the ads when it is destroyed.
 */
public class AppActivity extends Cocos2dxActivity {

    private SdkController sdkController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdkController = new SdkController(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdkController.rewardVideoAd.onDestroy();
        sdkController.fullScreenVideoAd.onDestroy();
    }
}
