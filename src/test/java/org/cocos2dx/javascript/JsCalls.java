/*
 * Drives a freshly set-up AppActivity through JsbAndroid calls found by reflection. Each call is
 * matched by name and argument count, and its one optional argument is converted from text to the
 * method's first parameter type. After every call the main looper is drained, so posted callbacks
 * and GL-thread work have run. Only then are the effects read: the returned value, the next
 * started intent, vibration, and the finish or kill state.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * Plays the engine bridge's part for the game's JS: starts AppActivity, then makes the calls given
 * in -Djs="name [argument];...", each a public static method of JsbAndroid, and prints what they
 * did. Run with: mvn -q test -Dtest=JsCalls -Djs="openRewardVideo;getIsCachedVideo"
 */
@RunWith(RobolectricTestRunner.class)
public class JsCalls {

    @Test
    public void run() throws Exception {
        // Sends logged messages to standard output, so they appear interleaved with the results
        // printed below.
        ShadowLog.stream = System.out;
        // setup() runs onCreate, so mActivity is set and the ad manager is initialised before the
        // first call.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Trailing empty entries are dropped by split, and an unset property yields one empty
        // entry that is skipped below; "openVibrate 250;exitGame" gives two calls.
        for (String call : System.getProperty("js", "").split(";")) {
            // The limit of 2 keeps everything after the first space as a single argument, e.g.
            // "OpenWeb a b" gives name "OpenWeb" and argument "a b".
            String[] parts = call.trim().split(" ", 2);
            // Skips blank entries such as the one between ";;".
            if (parts[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            Object result = null;
            // Every public method matching the name and count is invoked, so with overloads result
            // holds the last one's return; void methods leave it null, so nothing is printed as
            // returned.
            for (Method method : JsbAndroid.class.getMethods()) {
                if (method.getName().equals(parts[0]) && method.getParameterCount() == parts.length - 1) {
                    result = method.invoke(null, parts.length == 1 ? new Object[0]
                            : new Object[] {argument(method.getParameterTypes()[0], parts[1])});
                }
            }
            // Without this, work posted to the main looper, such as ad callbacks, would not have
            // run when the effects are read.
            shadowOf(Looper.getMainLooper()).idle();
            if (result != null) {
                System.out.println("returned: " + result);
            }
            // Reading the next started activity consumes it, so each intent is reported after the
            // call that started it and not again.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                System.out.println("started: " + started.getAction() + " " + started.getDataString());
            }
            if (shadowOf(vibrator).isVibrating()) {
                System.out.println("vibrating: " + shadowOf(vibrator).getMilliseconds() + " ms");
            }
            if (activity.isFinishing() || ShadowProcess.wasKilled(Process.myPid())) {
                System.out.println("finishing: " + activity.isFinishing() + ", process killed: "
                        + ShadowProcess.wasKilled(Process.myPid()));
            }
        }
    }

    /**
     * Only int and double are parsed; any other type gets the raw text. "250" for an int parameter
     * becomes Integer 250, and non-numeric text for int throws NumberFormatException, ending the
     * run.
     */
    private static Object argument(Class<?> type, String value) {
        if (type == int.class) {
            return Integer.parseInt(value);
        }
        if (type == double.class) {
            return Double.parseDouble(value);
        }
        return value;
    }
}
