// Stand-in for the Cocos engine's activity: no GL view or renderer, so the "GL thread" is the main
// looper and runOnGLThread runs its work there, in order.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(final Runnable pRunnable) {
        new Handler(getMainLooper()).post(pRunnable);
    }
}
