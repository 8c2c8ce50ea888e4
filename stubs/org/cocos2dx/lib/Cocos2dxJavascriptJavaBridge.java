// Stand-in for the Cocos engine's JS bridge: there is no JS VM, so evalString logs the script that
// the game's JS would run.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "JavascriptJavaBridge";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
