/*
 * Runs the app's whole flow once, printing logs to the console instead of asserting anything. It
 * resolves the launcher activity from the launch intent, then shows both ads, sends a level-up
 * event, reads and acknowledges a mail, redeems a code and finally destroys the activity.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ss.union.game.sdk.LGAccountManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android launches AppActivity, then the game's scripts call SdkController. The log goes
 * to the console. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Sends every log line, including the AppLog records and script calls, to standard output.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Loads whichever class the manifest names as launcher; asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> app = Robolectric.buildActivity(launcher, launch).setup();
        // Runs the queued tasks after launch before either ad is shown.
        shadowOf(getMainLooper()).idle();

        // Stores the position that the reward ad's show event then reports.
        SdkController.appLog("ohayoo_game_ad_button_show", "商店_激励按钮");
        SdkController.ShowRewardVideo();
        shadowOf(getMainLooper()).idle();
        SdkController.ShowFullScreenVideo();
        shadowOf(getMainLooper()).idle();
        // Splits into aflevel 5 and beflevel 4.
        SdkController.appLog("ohayoo_game_levelup", "5_4");

        LGAccountManager.MailService.putMail(new JSONObject("{\"id\":1,\"title\":\"欢迎\",\"reward\":100}"));
        SdkController.LookMail();
        shadowOf(getMainLooper()).idle();
        System.out.println("GetMailJson: " + SdkController.GetMailJson());
        SdkController.AckMail();

        // The code is issued first so that redeeming it succeeds and its JSON can be read.
        LGAccountManager.RedemptionService.issueCode("GIFT2026", "{\"code\":\"GIFT2026\",\"coin\":500}");
        SdkController.RedemptionCode("GIFT2026");
        shadowOf(getMainLooper()).idle();
        System.out.println("GetRedemptionJson: " + SdkController.GetRedemptionJson());

        // Ends the lifecycle so onDestroy releases both ads.
        app.pause().stop().destroy();
    }
}
