// Stand-in for the Cocos2d-x engine's activity; the engine itself is not rebuilt. It draws nothing, and
// its GL thread is the main thread: a queued Runnable runs after the current work, as on the GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    private final Handler glThread = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable runnable) {
        glThread.post(runnable);
    }
}
