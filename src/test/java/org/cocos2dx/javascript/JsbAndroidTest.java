package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.ad.ADManager;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class JsbAndroidTest {
    /**
     * The two scripts differ only in the last digit: 1 after a watched rewarded video, 0 when the
     * show failed.
     */
    private static final String REWARDED = "CommandChannel.dao.notity(\"Advertisement\",\"5,1\")";
    private static final String NOT_REWARDED = "CommandChannel.dao.notity(\"Advertisement\",\"5,0\")";

    private AppActivity activity;

    @Before
    public void start() {
        // setup() drives onCreate, so every test begins with mActivity set and the init message
        // already logged.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Runs the queued work, so that no ad is left on screen for the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the queued work, then gives what was logged under the tag. */
    private List<String> logs(String tag) {
        idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    @Test
    public void startingTheGameInitialisesTheAdSdk() {
        assertSame(activity, AppActivity.mActivity);
        assertEquals(Arrays.asList("onInitSuccess"), logs(ADManager.TAG));
    }

    @Test
    public void aWatchedRewardVideoReachesJsThroughBothCalls() {
        JsbAndroid.openRewardVideo();
        assertEquals(Arrays.asList(REWARDED), scripts());
        JsbAndroid.openAdvert(5);
        // Two entries because the log still holds the first call's script.
        assertEquals(Arrays.asList(REWARDED, REWARDED), scripts());
    }

    @Test
    public void aFailedShowSendsNoRewardAndLetsTheNextRequestThrough() {
        // showAllVideo starts a video that is still playing when openRewardVideo asks, so that
        // request fails at once with the 0 script; once idling ends the video, the next request is
        // rewarded.
        JsbAndroid.showAllVideo();
        JsbAndroid.openRewardVideo();
        assertEquals(Arrays.asList(NOT_REWARDED), scripts());
        JsbAndroid.openRewardVideo();
        assertEquals(Arrays.asList(NOT_REWARDED, REWARDED), scripts());
    }

    @Test
    public void aRewardRequestWhileOneIsInFlightIsDropped() {
        // Both calls come before idling, yet a single script is expected, so the second request
        // yields no outcome at all, unlike the failed show above.
        JsbAndroid.openRewardVideo();
        JsbAndroid.openRewardVideo();
        assertEquals(Arrays.asList(REWARDED), scripts());
    }

    @Test
    public void theOtherAdCallsShowTheirAds() {
        // Calls and expected messages are paired by index, e.g. openAdvert(3) shows an
        // interstitial and openAdvert(6) a full-screen video.
        Runnable[] calls = {JsbAndroid::showInterstital, JsbAndroid::openInterstital, () -> JsbAndroid.openAdvert(3),
                JsbAndroid::showAllVideo, () -> JsbAndroid.openAdvert(6), JsbAndroid::openSplashActivity};
        String[] shown = {"showInterstital onAdClose: ", "showInterstital onAdClose: ", "showInterstital onAdClose: ",
                "showFullScreenVideo onAdShow", "showFullScreenVideo onAdShow", "showSplashView onAdShow"};
        for (int i = 0; i < calls.length; i++) {
            // Clearing each round stops an earlier call's message from satisfying this call's
            // check.
            ShadowLog.clear();
            calls[i].run();
            // The expected message doubles as the failure label, naming which call showed nothing.
            assertTrue(shown[i], logs(ADManager.TAG).contains(shown[i]));
        }
    }

    @Test
    public void anAdvertTypeWithNoCaseShowsNothing() {
        JsbAndroid.openAdvert(2);
        assertEquals(Arrays.asList("onInitSuccess"), logs(ADManager.TAG));
    }

    @Test
    public void openWebViewsThePage() {
        JsbAndroid.OpenWeb("https://example.org/a");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/a", intent.getDataString());
    }

    @Test
    public void openVibrateVibratesForTheTimeGiven() {
        JsbAndroid.openVibrate(250);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void exitGameFinishesAndKillsTheProcess() {
        // Confirms the kill flag is not already set before the call.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        JsbAndroid.exitGame();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
