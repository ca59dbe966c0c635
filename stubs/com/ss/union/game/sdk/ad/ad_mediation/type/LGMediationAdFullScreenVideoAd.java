// Stand-in for the game SDK's full-screen video ad (see LGMediationAdService). Showing it plays it
// through on the main thread: shown, video complete, closed.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class LGMediationAdFullScreenVideoAd {

    private InteractionCallback callback;
    private boolean ready = true;

    public boolean isReady() {
        return ready;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        this.callback = callback;
    }

    public void showFullScreenVideoAd(Activity activity) {
        ready = false;
        final InteractionCallback shown = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown.onFullVideoAdShow();
                shown.onVideoComplete();
                shown.onFullVideoAdClosed();
            }
        });
    }

    public void destroy() {
        ready = false;
    }

    public interface InteractionCallback {
        void onFullVideoAdShow();

        void onFullVideoAdShowFail(int code, String message);

        void onFullVideoAdClick();

        void onFullVideoAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();
    }
}
