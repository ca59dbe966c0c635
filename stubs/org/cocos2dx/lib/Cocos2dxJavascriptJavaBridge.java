// Stand-in for the Cocos2d-x engine's bridge to the game's scripts; no script runs. The script call it
// is handed is written to the log under its own tag.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "JavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
