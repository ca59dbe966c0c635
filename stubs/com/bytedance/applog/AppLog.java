// Stand-in for the AppLog analytics SDK: the record it would send, the event's name and its JSON, is
// written to the log under the tag "AppLog".
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

public class AppLog {

    public static final String TAG = "AppLog";

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, event + " " + params);
    }
}
