/*
 * Connects the game's scripts to the Java side. The constructor stores itself in the static
 * controller field, builds the analytics, ad, mail and redemption parts, and starts loading both
 * ads; the static entry points then forward to those parts. Every static method reads controller,
 * so an SdkController must be constructed before any of them runs. EvalString sends answers back
 * as script text, and appLog turns an event name and an underscore-joined string into a reflective
 * call.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.javascript.ad.FullScreenVideoAd;
import org.cocos2dx.javascript.ad.RewardVideoAd;
import org.cocos2dx.javascript.impl.MailImpl;
import org.cocos2dx.javascript.impl.RedemptionCodeImpl;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * The bridge between the game's scripts and the Java side. The scripts call its static methods
 * through the engine's reflection bridge, and the parts answer the scripts through EvalString.
 */
public class SdkController {

    private static final String TAG = "JS";
    /**
     * Each construction overwrites this, so the static methods reach the most recently built
     * instance.
     */
    public static SdkController controller;

    private AppActivity activity;
    /**
     * Package-private so AppActivity can release both ads in onDestroy.
     */
    RewardVideoAd rewardVideoAd;
    FullScreenVideoAd fullScreenVideoAd;
    private MailImpl mailImpl;
    private RedemptionCodeImpl redemptionCodeImpl;
    private SdkAppLogController sdkAppLogController;

    public SdkController(AppActivity activity) {
        controller = this;
        this.activity = activity;
        sdkAppLogController = new SdkAppLogController();
        rewardVideoAd = new RewardVideoAd(activity);
        fullScreenVideoAd = new FullScreenVideoAd(activity);
        mailImpl = new MailImpl(activity);
        redemptionCodeImpl = new RedemptionCodeImpl(activity);
        // Loads start only once every part exists. The tests expect the reward request to be
        // logged before the full-screen one.
        rewardVideoAd.loadRewardVideo();
        fullScreenVideoAd.loadFullScreenVideo();
    }

    /**
     * Hands the script call name("arg") to the scripts on the GL thread.
     */
    public void EvalString(String name, String arg) {
        // quote wraps arg in double quotes and escapes it, so arg becomes one string literal: name
        // videoAdReward with arg "" gives videoAdReward("").
        final String script = name + "(" + JSONObject.quote(arg) + ")";
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    /**
     * Calls the SdkAppLogController method named event, with data split on "_" into its parameters
     * in order; the last parameter takes the rest of data.
     */
    public static void appLog(String event, String data) {
        for (Method method : SdkAppLogController.class.getDeclaredMethods()) {
            if (!method.getName().equals(event)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            // The limit caps the pieces at the parameter count, so the last parameter keeps any
            // further underscores: a two-parameter event given a_b_c receives a and b_c. Too few
            // pieces make values[i] throw inside the try, which logs the failure and sends no
            // event.
            String[] values = data.split("_", types.length);
            Object[] args = new Object[types.length];
            try {
                for (int i = 0; i < types.length; i++) {
                    // Text for an int parameter must be a whole number: 5_4 for
                    // ohayoo_game_levelup gives 5 and 4, while a non-number throws
                    // NumberFormatException, caught below.
                    args[i] = types[i] == int.class ? Integer.parseInt(values[i]) : values[i];
                }
                method.invoke(controller.sdkAppLogController, args);
            } catch (Exception e) {
                Log.e(TAG, "appLog " + event + " " + data + " failed", e);
            }
            // Stops at the first method with that name, even if the call failed, so event names
            // must stay unique.
            return;
        }
        Log.e(TAG, "appLog: no event " + event);
    }

    public static void ShowRewardVideo() {
        controller.rewardVideoAd.ShowRewardVideo();
    }

    public static void ShowFullScreenVideo() {
        controller.fullScreenVideoAd.ShowFullScreenVideo();
    }

    public static void LookMail() {
        controller.mailImpl.LookMail();
    }

    public static String GetMailJson() {
        return controller.mailImpl.GetMailJson();
    }

    public static void AckMail() {
        controller.mailImpl.AckMail();
    }

    public static void RedemptionCode(String code) {
        controller.redemptionCodeImpl.RedemptionCode(code);
    }

    public static String GetRedemptionJson() {
        return controller.redemptionCodeImpl.GetRedemptionJson();
    }
}
