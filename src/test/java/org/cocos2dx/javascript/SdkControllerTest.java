/*
 * Robolectric tests that start the app through its launch intent and drive it only through the
 * static SdkController entry points. They check two log streams: script calls logged under the
 * bridge's TAG, and analytics records logged under AppLog.TAG as the event name, a space and its
 * JSON. Mail and redemption services are seeded through their static helpers before the matching
 * calls. Most tests call idle between steps, because ad send events and script calls are only
 * observed after the main looper's queued tasks run.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.LGAccountManager.MailService;
import com.ss.union.game.sdk.LGAccountManager.RedemptionService;

import org.cocos2dx.javascript.ad.RewardVideoAd;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

@RunWith(RobolectricTestRunner.class)
public class SdkControllerTest {

    /**
     * Kept so tests can drive the activity's lifecycle and pass the running activity to a new ad.
     */
    private ActivityController<AppActivity> app;

    /** Android's part: starts the manifest's launcher activity. */
    private void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher stops being AppActivity.
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so onCreate builds the SdkController and both ad
        // loads begin here.
        app = Robolectric.buildActivity(AppActivity.class, intent).setup();
    }

    private static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Messages in logged order, compared with the name("arg") text that EvalString builds.
     */
    private static List<String> scriptCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            calls.add(item.msg);
        }
        return calls;
    }

    private static List<JSONObject> appLog(String event) throws Exception {
        List<JSONObject> records = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AppLog.TAG)) {
            // The trailing space keeps one event from matching a longer name: without it,
            // ohayoo_game_otherlevelup would also collect ohayoo_game_otherlevelup_gardenslottype
            // records.
            if (item.msg.startsWith(event + " ")) {
                // Skips the name and the space, leaving the JSON text.
                records.add(new JSONObject(item.msg.substring(event.length() + 1)));
            }
        }
        return records;
    }

    private static List<String> fields(List<JSONObject> records, String... keys) {
        List<String> values = new ArrayList<>();
        for (JSONObject record : records) {
            StringJoiner joined = new StringJoiner(" ");
            for (String key : keys) {
                // A missing key shows as "-": keys ad_type and rit_id on a record holding only
                // ad_type x give "x -".
                joined.add(record.optString(key, "-"));
            }
            values.add(joined.toString());
        }
        return values;
    }

    @Test
    public void startLoadsBothAds() throws Exception {
        launch();
        // Request events are already logged before idle, while send events appear only after it.
        assertEquals(List.of("激励视频 102057558", "全屏视频 948384622"),
                fields(appLog("ohayoo_game_request"), "ad_type", "rit_id"));
        idle();
        assertEquals(List.of("激励视频 2000 102057558", "全屏视频 2000 948384622"),
                fields(appLog("ohayoo_game_send"), "ad_type", "ad_code", "rit_id"));
    }

    @Test
    public void rewardedVideoRewardsOnCloseAndLoadsTheNext() throws Exception {
        launch();
        idle();
        SdkController.ShowRewardVideo();
        idle();
        // One reward callback reaches the scripts, and a third send event shows the next reward ad
        // was loaded.
        assertEquals(List.of("videoAdReward(\"\")"), scriptCalls());
        assertEquals(List.of("激励视频", "全屏视频", "激励视频"), fields(appLog("ohayoo_game_send"), "ad_type"));
    }

    @Test
    public void fullScreenVideoRecoversMusicOnCloseAndLoadsTheNext() throws Exception {
        launch();
        idle();
        SdkController.ShowFullScreenVideo();
        idle();
        assertEquals(List.of("videoAdRecoveryMusic(\"\")"), scriptCalls());
        assertEquals(List.of("激励视频", "全屏视频", "全屏视频"), fields(appLog("ohayoo_game_send"), "ad_type"));
    }

    @Test
    public void mailIsShownAndAcknowledgedAndAnEmptyMailboxKeepsTheLastMail() throws Exception {
        launch();
        // Queued before LookMail so the mailbox holds exactly this mail.
        MailService.putMail(new JSONObject("{\"id\":7,\"title\":\"welcome\"}"));
        SdkController.LookMail();
        idle();
        assertEquals(List.of("lookMail(\"\")"), scriptCalls());
        String mail = SdkController.GetMailJson();
        assertEquals("welcome", new JSONArray(mail).getJSONObject(0).getString("title"));

        SdkController.AckMail();
        idle();
        SdkController.LookMail();
        idle();
        // The count stays at one, so looking at the emptied mailbox makes no script call and the
        // mail JSON read earlier is still returned.
        assertEquals(1, scriptCalls().size());
        assertEquals(mail, SdkController.GetMailJson());
    }

    @Test
    public void redemptionCodeIsConfirmedAndItsJsonRead() {
        launch();
        // Registers the code with the JSON that GetRedemptionJson is expected to return after
        // success.
        RedemptionService.issueCode("GIFT-1", "{\"coin\":500}");
        SdkController.RedemptionCode("GIFT-1");
        idle();
        assertEquals(List.of("confirmRedemptionSuccess(\"\")"), scriptCalls());
        assertEquals("{\"coin\":500}", SdkController.GetRedemptionJson());
    }

    @Test
    public void unknownAndUsedCodesFailWithTheServiceMessage() {
        launch();
        RedemptionService.issueCode("GIFT-2", "{\"coin\":5}");
        SdkController.RedemptionCode("NO-SUCH-CODE");
        idle();
        SdkController.RedemptionCode("GIFT-2");
        idle();
        SdkController.RedemptionCode("GIFT-2");
        idle();
        // Each failure passes the service's message as the quoted argument; the order shows an
        // unknown code failing, a first use succeeding and a reuse failing.
        assertEquals(List.of("confirmRedemptiononFail(\"unknown redemption code NO-SUCH-CODE\")",
                "confirmRedemptionSuccess(\"\")",
                "confirmRedemptiononFail(\"redemption code GIFT-2 is already used\")"), scriptCalls());
    }

    @Test
    public void scriptEventReachesAppLogWithTheMethodKeys() throws Exception {
        launch();
        SdkController.appLog("ohayoo_game_battlemap", "7_1_第二章_pve");
        // Compares the whole string, so it relies on keys printing in insertion order;
        // battleresult and gameType check the key spelling, not the parameter names.
        assertEquals("{\"mapid\":7,\"battleresult\":1,\"mapchapter\":\"第二章\",\"gameType\":\"pve\"}",
                appLog("ohayoo_game_battlemap").get(0).toString());
    }

    @Test
    public void everyEventIsReachableByItsName() throws Exception {
        launch();
        for (Method method : SdkAppLogController.class.getDeclaredMethods()) {
            StringJoiner data = new StringJoiner("_");
            for (Class<?> type : method.getParameterTypes()) {
                // Builds one argument per parameter, "1" for int and "a" for text:
                // ohayoo_game_battlemap gets 1_1_a_a, while ohayoo_game_login gets an empty
                // string.
                data.add(type == int.class ? "1" : "a");
            }
            int before = appLog(method.getName()).size();
            SdkController.appLog(method.getName(), data.toString());
            // The count must rise by exactly one per name, which the exact-name match in appLog
            // makes possible.
            assertEquals(method.getName(), before + 1, appLog(method.getName()).size());
        }
    }

    @Test
    public void adShowCarriesTheButtonPosition() throws Exception {
        launch();
        idle();
        // The button event stores the position that the next show event reports.
        SdkController.appLog("ohayoo_game_ad_button_show", "商店_按钮");
        SdkController.ShowRewardVideo();
        idle();
        assertEquals(List.of("商店 按钮"), fields(appLog("ohayoo_game_show"), "ad_position", "ad_position_type"));
    }

    @Test
    public void adShowCarriesNoPositionBeforeAnyButtonAndThenTheLastShownOrClicked() throws Exception {
        launch();
        idle();
        SdkController.ShowRewardVideo();
        idle();
        SdkController.appLog("ohayoo_game_ad_button_show", "商店_按钮");
        SdkController.appLog("ohayoo_game_ad_button_click", "转盘_图标");
        SdkController.appLog("ohayoo_game_button_click", "首页_按钮");
        SdkController.appLog("ohayoo_game_ad_result", "成功_签到_按钮");
        SdkController.ShowFullScreenVideo();
        idle();
        List<JSONObject> shows = appLog("ohayoo_game_show");
        // The first show happens before any button event, so it carries neither position key.
        assertFalse(shows.get(0).has("ad_position") || shows.get(0).has("ad_position_type"));
        // The second show reports the ad button click, not the later ohayoo_game_button_click or
        // ohayoo_game_ad_result, since only the ad button show and click methods store a position.
        assertEquals("转盘 图标", fields(shows, "ad_position", "ad_position_type").get(1));
    }

    @Test
    public void showWithNoAdLoadedFailsAndStartsALoad() throws Exception {
        launch();
        idle();
        // A fresh RewardVideoAd has loaded nothing, so showing it should fail and start a load,
        // the third request.
        new RewardVideoAd(app.get()).ShowRewardVideo();
        idle();
        assertEquals(List.of("videoAdFailReward(\"\")"), scriptCalls());
        assertEquals(List.of("激励视频", "全屏视频", "激励视频"), fields(appLog("ohayoo_game_request"), "ad_type"));
    }

    @Test
    public void secondLoadWhileOnePendsSendsNoRequest() throws Exception {
        launch();
        idle();
        for (int i = 0; i < 2; i++) {
            // The first round requests both ads again; the second runs while those loads are
            // pending, so four requests are expected in all.
            SdkController.controller.rewardVideoAd.loadRewardVideo();
            SdkController.controller.fullScreenVideoAd.loadFullScreenVideo();
        }
        idle();
        assertEquals(List.of("激励视频", "全屏视频", "激励视频", "全屏视频"), fields(appLog("ohayoo_game_request"), "ad_type"));
    }

    @Test
    public void destroyingTheActivityReleasesBothAds() throws Exception {
        launch();
        idle();
        // After destroy, the reward show should answer with a failure callback, the full-screen
        // show with no script call, and each ad should log one more request.
        app.pause().stop().destroy();
        SdkController.ShowRewardVideo();
        SdkController.ShowFullScreenVideo();
        idle();
        assertEquals(List.of("videoAdFailReward(\"\")"), scriptCalls());
        assertEquals(List.of("激励视频", "全屏视频", "激励视频", "全屏视频"), fields(appLog("ohayoo_game_request"), "ad_type"));
    }
}
