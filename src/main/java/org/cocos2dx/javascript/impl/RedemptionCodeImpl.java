/*
 * Runs a two-step redemption-code flow against the SDK and reports the outcome to the script layer
 * by named events. RedemptionCode sends the inquiry, and its success hands the same code and the
 * inquiry reply to confirmRedemptionCode. A failure at either step fires "confirmRedemptiononFail"
 * with the SDK message. After confirmation succeeds, the inquiry reply becomes readable through
 * GetRedemptionJson.
 */
package org.cocos2dx.javascript.impl;

import android.util.Log;

import com.ss.union.game.sdk.LGAccountManager;
import com.ss.union.game.sdk.redemptionCode.callback.LGRedemptionCodeConfirmCallback;
import com.ss.union.game.sdk.redemptionCode.callback.LGRedemptionCodeInquireCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SdkController;

public class RedemptionCodeImpl {
    AppActivity appActivity;
    private static final String TAG = "JS RedemptionCodeImpl";

    public RedemptionCodeImpl(AppActivity appActivity) {
        this.appActivity = appActivity;
    }

    /**
     * Null until the first confirmation succeeds. Each later success overwrites it, and a failed
     * redemption leaves the previous value in place.
     */
    String redemptionJson;

    public String GetRedemptionJson() {
        return redemptionJson;
    }

    //cp玩家输入领号码，一般是成功后需要显示，到发放奖励的界面，但是具体怎么显示，cp自己制定，数据这么放
    /**
     * Inquiry comes first; confirmation runs only after it succeeds.
     */
    public void RedemptionCode(String code) {
        LGAccountManager.getRedemptionService().inquireRedeemCode(code, new LGRedemptionCodeInquireCallback() {
            @Override
            public void onSuccess(String json) {
                //查询兑换码成功json:查出来的兑换码信息

                Log.e(TAG, "查询兑换码成功:" + json);
                confirmRedemptionCode(code, json);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                //查询兑换码失败
                Log.e(TAG, "查询兑换码失败:" + errorCode + ",msg=" + msg);
                // Posted through runOnGLThread, so the script-side failure handler is evaluated on
                // the GL thread.
                appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        SdkController.controller.EvalString("confirmRedemptiononFail", msg);
                    }
                });

            }
        });
    }

    //使用兑换码,并且发放奖励
    private void confirmRedemptionCode(String code, String json) {
        // The inquiry reply is held here, per call, and only published as redemptionJson once
        // confirmation succeeds.
        final String confirmRedemptionJson=json;
        LGAccountManager.getRedemptionService().confirmRedeemCode(code, new LGRedemptionCodeConfirmCallback() {
            @Override
            public void onSuccess(String json) {
                Log.e(TAG, "使用兑换码成功，cp在这里发放奖励");
                appActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Written on the GL thread just before the success event, so a handler
                        // that reads GetRedemptionJson in response sees this code's inquiry reply.
                        // The json argument of the confirm reply is not stored.
                        redemptionJson=confirmRedemptionJson;
                        SdkController.controller.EvalString("confirmRedemptionSuccess", "");
                        Log.e(TAG, "发放奖励");
                    }
                });

            }

            @Override
            public void onFail(int errorCode, String msg) {
                //使用兑换码失败，可根据错误码进行提示
                SdkController.controller.EvalString("confirmRedemptiononFail", msg);
                // Unlike the other two events, this failure event is evaluated directly inside the
                // SDK callback rather than posted through runOnGLThread.
                Log.e(TAG, "使用兑换码失败:code=" + errorCode + ",msg=" + msg);
            }

        });
    }


}
