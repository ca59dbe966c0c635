/*
 * Loads and shows one full-screen video ad through the mediation ad service for the given
 * activity. The constructor builds one request DTO, and every later load reuses it.
 * loadFullScreenVideo asks the service for an ad, and its listener stores the returned handle.
 * ShowFullScreenVideo plays that handle if it is ready, or else starts a load. The isLoadingAd
 * flag is shared by all three paths: while it is set, both loading and showing return early. Each
 * request, load result and show is reported through SdkController.appLog, labelled with the slot's
 * code ID.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SdkController;

public class FullScreenVideoAd {

    private AppActivity activity;
    private static final String TAG = "JS";
    /**
     * Public and non-final, so code outside can change it. createFullScreenVideoAdDTO reads it
     * only once, at construction, so a later change alters the appLog labels but not the DTO
     * already built.
     */
    public static String SAMPLE_CODE_ID_VERTICAL = "948384622";

    private LGMediationAdFullScreenVideoAdDTO fullScreenVideoDTO;
    private LGMediationAdFullScreenVideoAd fullScreenVideoAd;
    /**
     * Set once a load request has been handed to the service; only the three load-listener
     * callbacks set it back to false.
     */
    private boolean isLoadingAd;

    public FullScreenVideoAd(AppActivity activity) {
        this.activity = activity;
        createFullScreenVideoAdDTO();
    }

    /**
     * Builds the single request object that every loadFullScreenVideo call passes to the service.
     */
    private void createFullScreenVideoAdDTO() {
        if (isLoadingAd) {
            Log.e(TAG, "广告正在加载中...");
            return;
        }
        fullScreenVideoDTO = new LGMediationAdFullScreenVideoAdDTO();
        fullScreenVideoDTO.context = this.activity;
        fullScreenVideoDTO.codeID = SAMPLE_CODE_ID_VERTICAL;
        // 竖屏播放
        fullScreenVideoDTO.videoPlayOrientation = 1;
        fullScreenVideoDTO.userID = "user123";//用户id
        fullScreenVideoDTO.isPopDownLoadWindow = true;
    }

    /**
     * Issues an asynchronous load and then marks the slot as loading, leaving the listener to
     * clear the flag. Request and result are logged as separate appLog events that share the same
     * code-ID label.
     */
    public void loadFullScreenVideo() {
        if (isLoadingAd) {
            Log.e(TAG, "广告正在加载中...");
            return;
        }
        SdkController.appLog("ohayoo_game_request", "全屏视频_" + SAMPLE_CODE_ID_VERTICAL);
        LGAdManager.getMediationAdService().loadFullScreenVideoAd(activity, fullScreenVideoDTO, new LGMediationAdService.MediationFullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoadingAd = false;
                Log.e(TAG, "全屏广告报错: code:" + code + ",message:" + message);
                SdkController.appLog("ohayoo_game_send", "全屏视频_" + SAMPLE_CODE_ID_VERTICAL + "_" + message);
            }

            @Override
            public void onFullVideoAdLoad(LGMediationAdFullScreenVideoAd lgMediationAdFullScreenVideoAd) {
                isLoadingAd = false;
                Log.d(TAG, "全屏广告加载中");
                fullScreenVideoAd = lgMediationAdFullScreenVideoAd;
                SdkController.appLog("ohayoo_game_send", "全屏视频_2000_" + SAMPLE_CODE_ID_VERTICAL);
            }

            @Override
            public void onFullVideoCached(LGMediationAdFullScreenVideoAd lgMediationAdFullScreenVideoAd) {
                isLoadingAd = false;
                Log.e(TAG, "全屏视频 Cached");
                fullScreenVideoAd = lgMediationAdFullScreenVideoAd;
            }
        });

        isLoadingAd = true;
    }

    /**
     * Shows the stored ad only when it exists and reports ready; otherwise it starts a load, so a
     * later call can find one ready. Callbacks are attached just before each show.
     */
    public void ShowFullScreenVideo() {
        if (isLoadingAd) {
            Log.e(TAG, "广告正在加载中...");
            return;
        }
        if (fullScreenVideoAd != null && fullScreenVideoAd.isReady()) {
            fullScreenVideoAd.setInteractionCallback(new LGMediationAdFullScreenVideoAd.InteractionCallback() {
                @Override
                public void onFullVideoAdShow() {
                    Log.e(TAG, "全屏广告显示");
                    SdkController.appLog("ohayoo_game_show", "全屏视频_" + SAMPLE_CODE_ID_VERTICAL);
                }

                @Override
                public void onFullVideoAdShowFail(int code, String message) {
                    // A failed show, a click, completion, an error or a skip all drop the handle,
                    // so a new ad has to be loaded before the next show.
                    fullScreenVideoAd = null;
                    Log.e(TAG, "全屏广告显示失败 code = " + code + "--message = " + message);
                }

                @Override
                public void onFullVideoAdClick() {
                    Log.e(TAG, "全屏广告点击");
                    fullScreenVideoAd = null;
                }

                @Override
                public void onFullVideoAdClosed() {
                    Log.e(TAG, "全屏广告关闭");
                    // Closing starts the next load straight away and tells the script side,
                    // through EvalString, to restore music; the video-error path sends the same
                    // signal.
                    loadFullScreenVideo();
                    fullScreenVideoAd = null;
                    SdkController.controller.EvalString("videoAdRecoveryMusic", "");
                }

                @Override
                public void onVideoComplete() {
                    Log.e(TAG, "全屏广告 Complete");
                    fullScreenVideoAd = null;
                }

                @Override
                public void onVideoError() {
                    Log.e(TAG, "全屏广告报错");
                    fullScreenVideoAd = null;
                    SdkController.controller.EvalString("videoAdRecoveryMusic", "");
                }

                @Override
                public void onSkippedVideo() {
                    Log.e(TAG, "全屏广告跳过");
                    fullScreenVideoAd = null;
                }
            });
            //在获取到广告后展示
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        } else {
            Log.e(TAG, "请先加载广告");
            loadFullScreenVideo();
        }
    }

    /**
     * Releases the SDK ad if one is held; it does nothing when none was loaded or a callback
     * already cleared it.
     */
    public void onDestroy() {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.destroy();
            fullScreenVideoAd = null;
        }
    }

}
