/*
 * Loads and shows one rewarded video ad through the mediation ad service and reports the outcome
 * to the script side. The constructor builds one request DTO, and every loadRewardVideo call
 * reuses it; the load listener stores the returned ad. ShowRewardVideo plays that ad when it is
 * ready; otherwise it sends videoAdFailReward and starts a new load. The reward is granted only
 * after the ad closes: onRewardVerify records whether the reward was verified, and
 * onRewardedAdClosed sends videoAdReward if it was, then loads the next ad. Load and show are
 * blocked while a load is pending, for at most about five seconds because of delayReset.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SdkController;

/**
 * Wraps one rewarded video slot. The pending state is isRewardLoadingAd, cleared by any listener
 * callback or by the 5 s reset in delayReset.
 */
public class RewardVideoAd {

    private AppActivity activity;
//激励视频广告SDK --------------------------------------开始------------------------------------------------------------------
    private static final String TAG = "JS";
    /**
     * Public and non-final; the DTO reads it once, at construction, while every appLog label reads
     * it at the time of logging.
     */
    public static String REWARD_SAMPLE_CODE_ID_VERTICAL = "102057558";

    LGMediationAdRewardVideoAdDTO rewardVideoADDTO;
    private LGMediationAdRewardVideoAd rewardVideoAd;
    private boolean isLoadingAd;



    public RewardVideoAd(AppActivity activity) {
        this.activity = activity;
        createRewardVideoAdDTO();
    }

    /**
     * Set by onRewardVerify during playback, then read and cleared on close, so each verified view
     * sends the reward once; it stays false if no verification arrives.
     */
    private boolean isRewardVerified;
    /**
     * Volatile because the Timer thread in delayReset writes it while the ad methods read it on
     * other threads.
     */
    private volatile boolean isRewardLoadingAd = false;


    private void createRewardVideoAdDTO() {
        Log.e(TAG, "创建好参数啦");
        rewardVideoADDTO = new LGMediationAdRewardVideoAdDTO();
        rewardVideoADDTO.context = this.activity;
        rewardVideoADDTO.codeID = REWARD_SAMPLE_CODE_ID_VERTICAL;
        rewardVideoADDTO.userID = "user123";//用户id
        // The reward name and amount are request values; the values onRewardVerify reports back
        // are only logged, and the script side receives no amount.
        rewardVideoADDTO.rewardName = "金币";//奖励的名称
        rewardVideoADDTO.rewardAmount = 3;//奖励的数量
        // 竖屏播放
        rewardVideoADDTO.videoPlayOrientation = 1;
        rewardVideoADDTO.mediaExtraKey = "media_key";//媒体额外信息
        rewardVideoADDTO.mediaExtra = "media_extra";//媒体额外信息
        rewardVideoADDTO.isPopDownLoadWindow = true;
    }

    /**
     * A call while a load is pending sends no second request; it only makes sure a reset is
     * scheduled. A new request sets the flag and schedules a reset, so if no listener callback
     * arrives within 5 s, the next call may load again.
     */
    public void loadRewardVideo() {
        if (isRewardLoadingAd) {
            Log.e(TAG, "激励视频 广告正在加载中...1");
            delayReset();
            return;
        }
        SdkController.appLog("ohayoo_game_request", "激励视频_" + REWARD_SAMPLE_CODE_ID_VERTICAL);
        LGAdManager.getMediationAdService().loadRewardVideoAd(activity, rewardVideoADDTO, new LGMediationAdService.MediationRewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                isRewardLoadingAd = false;
                Log.e(TAG, "激励视频 RewardVideoAd code:" + code + ",message:" + message);
                SdkController.appLog("ohayoo_game_send", "激励视频_" + REWARD_SAMPLE_CODE_ID_VERTICAL + "_" + message);
            }

            @Override
            public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd lgMediationAdRewardVideoAd) {
                isRewardLoadingAd = false;
                Log.e(TAG, "激励视频 RewardVideoAd network loaded！");
                rewardVideoAd = lgMediationAdRewardVideoAd;
                SdkController.appLog("ohayoo_game_send", "激励视频_2000_" + REWARD_SAMPLE_CODE_ID_VERTICAL);
            }

            @Override
            public void onRewardVideoCached(LGMediationAdRewardVideoAd lgMediationAdRewardVideoAd) {
                isRewardLoadingAd = false;
                Log.e(TAG, "激励视频 RewardVideoAd onRewardVideoCached");
                rewardVideoAd = lgMediationAdRewardVideoAd;
            }

        });
        isRewardLoadingAd = true;
        delayReset();
    }

    /**
     * Plays the stored ad if it exists and is ready. Otherwise the script side hears at once
     * through videoAdFailReward, so it does not wait for a reward, and a load starts for the next
     * try.
     */
    public void ShowRewardVideo() {
        if (isRewardLoadingAd) {
            Log.e(TAG, "激励视频 广告正在加载中...2");
            delayReset();
            return;
        }
        if (rewardVideoAd != null && rewardVideoAd.isReady()) {
            rewardVideoAd.setInteractionCallback(new LGMediationAdRewardVideoAd.InteractionCallback() {
                @Override
                public void onRewardedAdShow() {
                    Log.e(TAG, "激励视频 RewardVideoAd show");
                    SdkController.appLog("ohayoo_game_show", "激励视频_" + REWARD_SAMPLE_CODE_ID_VERTICAL);

                }

                @Override
                public void onRewardedAdShowFail(int code, String message) {
                    Log.e(TAG, code + "激励视频 RewardVideoAd fail" + message);
                    rewardVideoAd = null;
                }

                @Override
                public void onRewardClick() {
                    Log.e(TAG, "激励视频 RewardVideoAd bar click");
                }

                @Override
                public void onRewardedAdClosed() {
                    Log.e(TAG, "激励视频 RewardVideoAd close");
                    rewardVideoAd = null;
                    // The reward is sent on close, so the script side learns of it only after the
                    // ad is gone. The flag is cleared first, so a later close without verification
                    // sends nothing.
                    if (isRewardVerified) {
                        isRewardVerified = false;
                        SdkController.controller.EvalString("videoAdReward", "");
                    }
                    // Keeps a fresh ad loading for the next ShowRewardVideo call; if a load is
                    // still pending, this call only schedules a reset.
                    loadRewardVideo();
                }

                @Override
                public void onVideoComplete() {
                    Log.e(TAG, "激励视频 RewardVideoAd complete");
                    rewardVideoAd = null;
                }

                @Override
                public void onVideoError() {
                    Log.e(TAG, "激励视频 RewardVideoAd error");
                    rewardVideoAd = null;
                }

                @Override
                public void onRewardVerify(boolean isRewardVerify, float rewardAmount, String rewardName) {
                    Log.e(TAG, "激励视频 RewardVideoAd verify:" + isRewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    // Verification drops the handle, as the other playback events do, so a
                    // finished ad cannot be shown twice.
                    rewardVideoAd = null;
                    isRewardVerified = isRewardVerify;
                }

                @Override
                public void onSkippedVideo() {
                    Log.e(TAG, "激励视频 RewardVideoAd onSkippedVideo");
                    rewardVideoAd = null;
                }
            });
            //在获取到广告后展示
            rewardVideoAd.showRewardVideoAd(activity);
        } else {
            Log.e(TAG, "激励视频 请先加载广告");
            SdkController.controller.EvalString("videoAdFailReward", "");
            loadRewardVideo();
        }
    }

    public void onDestroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }

    /**
     * Volatile for the same reason as isRewardLoadingAd: the timer thread clears it.
     */
    volatile boolean isResetScheduled = false;

    // 5 秒后重置加载状态
    private void delayReset() {
        // Keeps repeated calls from scheduling another reset while one is already pending.
        if (isResetScheduled) {
            return;
        }
        isResetScheduled = true;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                isRewardLoadingAd = false;
                isResetScheduled = false;
            }
        };
        // Each reset gets a new Timer, whose thread clears both flags after 5000 ms. For example,
        // a load issued at t=0 with no callback lets the next load or show go ahead from t=5 s.
        // The timer clears the loading flag whether or not a callback has already done so.
        Timer timer = new Timer();
        timer.schedule(task, 5000);
    }


//激励视频广告SDK --------------------------------------结束------------------------------------------------------------------

}
