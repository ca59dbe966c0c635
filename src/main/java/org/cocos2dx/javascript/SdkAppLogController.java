package org.cocos2dx.javascript;

import android.util.Log;

import com.bytedance.applog.AppLog;

import org.json.JSONObject;

/**
 * Every public method follows the same pattern: it builds a fresh JSONObject from its arguments
 * under fixed keys, logs it at error level under TAG, and passes it to AppLog.onEventV3 with an
 * event name equal to the method name. The only state kept between calls is the pair of ad
 * position fields.
 */
public class SdkAppLogController {

    private static final String TAG = "JS";
    /**
     * Only ohayoo_game_ad_button_show and ohayoo_game_ad_button_click write this field, and only
     * ohayoo_game_show reads it. It stays null until one of those two runs.
     */
    private String ohayoo_ad_position;
    /**
     * This field is paired with ohayoo_ad_position and is always written in the same call, so the
     * two values describe the same button.
     */
    private String ohayoo_ad_position_type;

    public void ohayoo_game_init(String initname) {

        // A new object is built on each call, so nothing from an earlier event leaks into this
        // one.
        JSONObject jsoh = new JSONObject();
        // Putting a null value into an org.json JSONObject removes the key instead of storing JSON
        // null, so a null initname sends the event with no "initname" field.
        try {
            jsoh.put("initname", initname);

        } catch (Exception e) {
            // A failed put is only printed here. The method still logs and sends the event,
            // carrying whatever keys were added before the failure.
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_init-->" + jsoh.toString());
        // The event name string must stay identical to the method name, because the log line and
        // the event are matched by that name.
        AppLog.onEventV3("ohayoo_game_init", jsoh);
    }

    public void ohayoo_game_login() {

        JSONObject jsoh = new JSONObject();
        try {
            // The login type is a fixed literal, not a parameter, so every login event carries the
            // same value.
            jsoh.put("logintype", "游客登录");

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_login-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_login", jsoh);
    }

    public void ohayoo_game_guide(int guideid, String guidedesc) {

        JSONObject jsoh = new JSONObject();
        try {
            // Ints go in as JSON numbers and Strings as JSON strings, so guideid is sent unquoted
            // and guidedesc quoted.
            jsoh.put("guideid", guideid);
            jsoh.put("guidedesc", guidedesc);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_guide-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_guide", jsoh);
    }

    public void ohayoo_game_levelup(int aflevel, int beflevel) {

        JSONObject jsoh = new JSONObject();
        try {
            // The first argument is stored under "aflevel" and the second under "beflevel". A call
            // ohayoo_game_levelup(5, 4) therefore sends {"aflevel":5,"beflevel":4}, and callers
            // must keep that argument order.
            jsoh.put("aflevel", aflevel);
            jsoh.put("beflevel", beflevel);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_levelup-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_levelup", jsoh);
    }

    public void ohayoo_game_battlemap(int mapid, int battle_result, String mapchapter, String gameType) {

        JSONObject jsoh = new JSONObject();
        try {

            jsoh.put("mapid", mapid);
            // The parameter battle_result is stored under "battleresult" without the underscore.
            // By contrast, "gameType" keeps its mixed case in the key.
            jsoh.put("battleresult", battle_result);
            jsoh.put("mapchapter", mapchapter);
            jsoh.put("gameType", gameType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_battlemap-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_battlemap", jsoh);
    }

    public void ohayoo_game_otherlevelup(int sceneid, String otherType, String otherName, String uptype, int bef, int af, int befvalue, int afvalue) {

        JSONObject jsoh = new JSONObject();
        try {

            // Eight fields are sent. The four trailing ints (bef, af, befvalue, afvalue) are
            // positional and share one type, so swapped arguments compile but go to the wrong
            // keys.
            jsoh.put("sceneid", sceneid);
            // The key is lowercased to "othertype", unlike the parameter name otherType.
            jsoh.put("othertype", otherType);
            jsoh.put("othername", otherName);
            jsoh.put("uptype", uptype);
            jsoh.put("bef", bef);
            jsoh.put("af", af);
            jsoh.put("befvalue", befvalue);
            jsoh.put("afvalue", afvalue);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_otherlevelup-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_otherlevelup", jsoh);
    }

    public void ohayoo_game_unlock(String unlocktype, String unlockid, String unlockname) {

        JSONObject jsoh = new JSONObject();
        try {

            // All three unlock fields are Strings, so even an id is sent as a quoted JSON string.
            jsoh.put("unlocktype", unlocktype);
            jsoh.put("unlockid", unlockid);
            jsoh.put("unlockname", unlockname);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_unlock-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_unlock", jsoh);

    }

    public void ohayoo_game_eat(int eat_reward, int eat_life, int family_level) {

        JSONObject jsoh = new JSONObject();
        try {

            // Parameter names with underscores are flattened into keys without them: eat_reward
            // goes to "eatreward", and so on.
            jsoh.put("eatreward", eat_reward);
            jsoh.put("eatlife", eat_life);
            jsoh.put("familylevel", family_level);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_eat-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_eat", jsoh);

    }

    public void ohayoo_game_mini(int mini_id, String mini_time, int mini_reward, int mini_reward_power) {

        JSONObject jsoh = new JSONObject();
        try {

            jsoh.put("miniid", mini_id);
            // mini_time is a String, so "minitime" is sent quoted while the other three mini
            // fields are JSON numbers.
            jsoh.put("minitime", mini_time);
            jsoh.put("minireward", mini_reward);
            jsoh.put("minirewardpower", mini_reward_power);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_mini-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_mini", jsoh);

    }

    public void ohayoo_game_request(String ad_type, String rit_id) {

        JSONObject jsoh = new JSONObject();
        try {

            // The request event carries only the ad type and rit_id. It does not use the stored ad
            // position fields.
            jsoh.put("ad_type", ad_type);
            jsoh.put("rit_id", rit_id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_request-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_request", jsoh);

    }


    public void ohayoo_game_send(String ad_type, String ad_code, String rit_id) {

        JSONObject jsoh = new JSONObject();
        try {

            // ad_code is added last. Key order carries no meaning in a
            // JSON object, so this has no effect on the event.
            jsoh.put("ad_type", ad_type);
            jsoh.put("rit_id", rit_id);
            // The order of the parameters differs from the order of the puts: the second argument
            // is ad_code, the third is rit_id.
            jsoh.put("ad_code", ad_code);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_send-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_send", jsoh);

    }

    // Uses the ad position last recorded by an ad button show or click event
    public void ohayoo_game_show(String ad_type, String rit_id) {

        JSONObject jsoh = new JSONObject();
        try {

            jsoh.put("ad_type", ad_type);
            // If no ad button show or click has happened yet, both position fields are null, and
            // these two puts drop the keys from the event.
            jsoh.put("ad_position", ohayoo_ad_position);
            // The value is whatever the most recent show or click stored, so a click after a show
            // replaces the show's values here.
            jsoh.put("ad_position_type", ohayoo_ad_position_type);
            jsoh.put("rit_id", rit_id);
            // "rit_scene" is the string "0", not the number 0, and "rit_scene_describe" is the
            // fixed text "ad_position". Neither depends on the arguments.
            jsoh.put("rit_scene", "0");
            jsoh.put("rit_scene_describe", "ad_position");

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_show-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_show", jsoh);

    }


    public void ohayoo_game_ad_button_show(String ad_position, String ad_position_type) {
        // The shared fields are updated before the JSON is built. A later ohayoo_game_show sees
        // the new position even if a put below fails.
        ohayoo_ad_position = ad_position;
        ohayoo_ad_position_type = ad_position_type;

        JSONObject jsoh = new JSONObject();
        try {
            jsoh.put("ad_position",ad_position);
            jsoh.put("ad_position_type",ad_position_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_ad_button_show-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_ad_button_show", jsoh);

    }

    public void ohayoo_game_ad_button_click( String ad_position, String ad_position_type){

        // This repeats the show handler's update. Whichever of the two ran last decides the
        // position that ohayoo_game_show reports.
        ohayoo_ad_position = ad_position;
        ohayoo_ad_position_type = ad_position_type;

        JSONObject jsoh = new JSONObject();
        try {
            jsoh.put("ad_position",ad_position);
            jsoh.put("ad_position_type",ad_position_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_ad_button_click-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_ad_button_click", jsoh);

    }


    /**
     * The position is passed in here rather than read from the stored fields. This method also
     * leaves those fields unchanged.
     */
    public void ohayoo_game_ad_result(String result, String ad_position,String ad_position_type){

        JSONObject jsoh = new JSONObject();
        try {
            jsoh.put("result", result);
            jsoh.put("ad_position", ad_position);
            jsoh.put("ad_position_type", ad_position_type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_ad_result-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_ad_result", jsoh);

    }

    /**
     * Nine fields are sent. Of the mixed String and int parameters, taskid, familylevel, income,
     * coin and energy are numbers, and the rest are strings.
     */
    public void ohayoo_game_task(String tasktype,int taskid,String taskname,String taskdesc,String taskresult,int familylevel, int income, int coin, int energy){

        JSONObject jsoh = new JSONObject();
        try {

            jsoh.put("tasktype",tasktype);
            jsoh.put("taskid",taskid);
            jsoh.put("taskname", taskname);
            jsoh.put("taskdesc",taskdesc);
            jsoh.put("taskresult",taskresult);
            jsoh.put("familylevel",familylevel);
            jsoh.put("income",income);
            jsoh.put("coin",coin);
            jsoh.put("energy",energy);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_task-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_task", jsoh);

    }

    public void ohayoo_game_share_game( int shareid, int contentid){


        JSONObject jsoh = new JSONObject();
        try {

            // Both share ids are ints, so "shareid" and "contentid" are JSON numbers.
            jsoh.put("shareid",shareid);
            jsoh.put("contentid",contentid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_share_game-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_share_game", jsoh);
    }

    public void ohayoo_game_pet_reward(int rewardtype, int rewardval, int isvip){

        JSONObject jsoh = new JSONObject();
        try {

            // isvip is an int, not a boolean, so it is sent as a number such as 0 or 1 rather than
            // true or false.
            jsoh.put("rewardtype",rewardtype);
            jsoh.put("rewardval",rewardval);
            jsoh.put("isvip",isvip);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_pet_reward-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_pet_reward", jsoh);

    }

    public void ohayoo_game_pet_week_mission_finish(int missionid, int missiontype) {

        JSONObject jsoh = new JSONObject();
        try {
            // This event and the daily mission event below share the key "missionid". They differ
            // in their second field, "missiontype" here and "contentid" there.
            jsoh.put("missionid", missionid);
            jsoh.put("missiontype", missiontype);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_pet_week_mission_finish-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_pet_week_mission_finish", jsoh);

    }

    public void ohayoo_game_pet_day_mission_finish(int missionid, int contentid) {

        JSONObject jsoh = new JSONObject();
        try {
            jsoh.put("missionid", missionid);
            jsoh.put("contentid", contentid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_pet_day_mission_finish-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_pet_day_mission_finish", jsoh);

    }

    /**
     * The payload keys match ohayoo_game_ad_button_click, but this method does not update
     * ohayoo_ad_position or ohayoo_ad_position_type. Calling it does not change what
     * ohayoo_game_show reports.
     */
    public void ohayoo_game_button_click(String ad_position, String ad_position_type) {

        JSONObject jsoh = new JSONObject();
        try {
            jsoh.put("ad_position",ad_position);
            jsoh.put("ad_position_type",ad_position_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_button_click-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_button_click", jsoh);

    }

    /**
     * Both values are Strings and are sent as quoted JSON strings. A null argument drops its key.
     */
    public void ohayoo_game_otherlevelup_gardenslottype(String slot_id, String unlock_state){

        JSONObject jsoh = new JSONObject();
        try {
            jsoh.put("slot_id",slot_id);
            jsoh.put("unlock_state",unlock_state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_otherlevelup_gardenslottype-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_otherlevelup_gardenslottype", jsoh);
    }

    public void ohayoo_game_otherlevelup_gardenslotid(String garbage_id){

        JSONObject jsoh = new JSONObject();
        try {
            // The only field is "garbage_id", taken directly from the argument.
            jsoh.put("garbage_id",garbage_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_otherlevelup_gardenslotid-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_otherlevelup_gardenslotid", jsoh);
    }

    public void ohayoo_game_otherlevelup_gardenslotnum(String item_id){

        JSONObject jsoh = new JSONObject();
        try {
            // The single String argument is sent under "item_id". A null argument leaves the
            // payload empty but still fires the event.
            jsoh.put("item_id",item_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_otherlevelup_gardenslotnum-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_otherlevelup_gardenslotnum", jsoh);
    }

    public void ohayoo_game_otherlevelup_gardenslotcost(String item_total){

        JSONObject jsoh = new JSONObject();
        try {
            // item_total is passed as a String, so a count arrives as a quoted JSON string, not a
            // number.
            jsoh.put("item_total",item_total);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_otherlevelup_gardenslotcost-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_otherlevelup_gardenslotcost", jsoh);
    }

    public void ohayoo_game_otherlevelup_gardencatshow(String car_show_total){

        JSONObject jsoh = new JSONObject();
        try {
            // The event carries one key, "car_show_total", holding the argument as a String.
            jsoh.put("car_show_total",car_show_total);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_otherlevelup_gardencatshow-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_otherlevelup_gardencatshow", jsoh);
    }

    public void ohayoo_game_otherlevelup_gardencatdrop(String cat_reward_total){

        JSONObject jsoh = new JSONObject();
        try {
            // The event carries one key, "cat_reward_total", holding the argument as a String. A
            // null argument produces an empty payload, which is still logged and sent.
            jsoh.put("cat_reward_total",cat_reward_total);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "ohayoo_game_otherlevelup_gardencatdrop-->" + jsoh.toString());
        AppLog.onEventV3("ohayoo_game_otherlevelup_gardencatdrop", jsoh);
    }

}
