/*
 * Singleton that requests ads by fixed position ID and reports reward outcomes back to the script
 * engine. init sets a framework flag by reflection, then passes APP_KEY and a callback. Each show
 * method hands a position ID and a callback object to the same a_2.a() call shape. Only the reward
 * callback acts beyond logging: it updates isShowReward and isReward on the singleton and, on
 * close or failure, calls CallJs, which builds a script call and evaluates it on the GL thread.
 */
package org.cocos2dx.javascript.ad;

import a.b.a.a.a.a_2;
import a.b.a.a.a.b.c;

import android.app.Application;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADManager {
    public static final String TAG = "ADManager";

    public static final int REWARD_VIDEO_POS_ID = 999000000;
    public static final int FullScreenVideo_POS_ID = 999000001;
    public static final int SPLASH_POS_ID = 1;
    public static final int INTERSTITIAL_POS_ID = 999000003;

    public static final String APP_KEY = "YOUR_APP_KEY";

    private boolean isShowReward = false;


    public static void CallJs(AdvertType advertType, String s) {
        AppActivity.mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // For ExcitationVideo (ordinal 5) and s "1" this builds
                // CommandChannel.dao.notity("Advertisement","5,1"), so the script gets the type
                // ordinal and the result joined by a comma in one string argument.
                String str = "CommandChannel.dao.notity(\"Advertisement\",\"" + advertType.ordinal() + "," + s + "\")";
                Log.d(TAG, "showRewardVideo   run: " + str);
                Cocos2dxJavascriptJavaBridge.evalString(str);
            }
        });
    }

    private void closeAndroidPDialog() {
        // Looks up android.app.ActivityThread by reflection and sets mHiddenApiWarningShown on the
        // current instance to true. Any exception, such as the method or field being absent on an
        // Android release, is printed and swallowed, so init still goes on.
        try {
            Class aClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = aClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getIsInstertView(){
        return  false;
    }
    /**
     * Reads isCachedVideo, which nothing in this project sets, so this returns false.
     */
    public static boolean getIsCachedVideo() {
        return isCachedVideo;
    }

    private static ADManager _instance;

    public static ADManager getInstance() {
        if (_instance == null) {
            // Created on the first call and then reused, so isShowReward and isReward persist
            // between reward requests.
            _instance = new ADManager();
        }
        return _instance;
    }

    public void init(Application application) {
        closeAndroidPDialog();
        // APP_KEY is passed only here; both callback overrides only log, the (code, msg) one
        // printing the failure details.
        a_2.a().a(application, APP_KEY, new c() {
            @Override
            public void a() {
                Log.d(TAG, "onInitSuccess");
            }

            @Override
            public void a(int code, String msg) {
                Log.d(TAG, String.format("onInitFailed: code: %1d,  msg: %2s",code,msg));
            }
        });
    }


    //显示插屏广告
    public void showInterstital() {
        // Every override here only logs, so nothing about interstitials is reported to the script.
        a_2.a().a(INTERSTITIAL_POS_ID, new a.b.a.a.a.b.a_2() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
                Log.d(TAG, "showInterstital onAdClick: ");
            }

            @Override
            public void c() {
                Log.d(TAG, "showInterstital onAdClose: ");
            }

            @Override
            public void a(int i, String s) {
                Log.d(TAG, "showInterstital onAdShowFailed: " + s);
            }
        });

    }

    public void loadInterstital() {
    }


    //显示全屏视频广告
    public static boolean isCachedVideo=false;
    public void showFullScreenVideo() {
        // As with interstitials, every override only logs, so the script is never told how a
        // full-screen video ended.
        a_2.a().a(FullScreenVideo_POS_ID, new a.b.a.a.a.b.a_2.a_3() {
            @Override
            public void a() {
                Log.d(TAG, "showFullScreenVideo onAdShow");
            }

            @Override
            public void b() {
                Log.d(TAG, "showFullScreenVideo onAdClick: ");
            }

            @Override
            public void c() {
                Log.d(TAG, "showRewardVideo onAdClose: ");
            }

            @Override
            public void a(int i, String s) {
                Log.d(TAG, "showFullScreenVideo onAdShowFailed： " + s + "   " + i);
            }

            @Override
            public void e() {
                Log.d(TAG, "showRewardVideo onAdReward: ");
            }

            @Override
            public void a(Boolean isCache) {
                Log.d(TAG, "showRewardVideo onAdClose: " + isCache);
            }

            @Override
            public void d() {
                Log.d(TAG, "showRewardVideo onAdClickSkip");
            }

        });

    }

    public void showSplashView() {
        // Posted to the UI thread, so the request runs on the main thread whichever thread calls
        // this.
        AppActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                a_2.a().a(SPLASH_POS_ID, new a.b.a.a.a.b.a_2.a_3() {
                    @Override
                    public void a() {
                        Log.d(TAG, "showSplashView onAdShow");
                    }

                    @Override
                    public void b() {
                        Log.d(TAG, "showSplashView onAdClick");

                    }

                    @Override
                    public void c() {
                        Log.d(TAG, "showSplashView onAdClose: ");
                    }

                    @Override
                    public void a(int i, String s) {
                        Log.d(TAG, "showSplashView onAdShowFailed： " + s);
                    }

                    @Override
                    public void e() {
                        Log.d(TAG, "showSplashView onAdReward");
                    }

                    @Override
                    public void a(Boolean isCache) {
                        Log.d(TAG, "showSplashView onAdClose" + isCache);
                    }

                    @Override
                    public void d() {
                        Log.d(TAG, "showSplashView onAdClickSkip");
                    }

                });
            }
        });

    }

    public void clearSplashActivity() {

    }


    public void hideBanner() {
    }

    public void loadBanner() {
    }


    private boolean isReward = false;

    public void initRewardVideo() {
    }

    public void clearRewardVideo() {
    }

    /**
     * 显示激励视频
     */
    public void showRewardVideo() {
        Log.d("AdManager ", "showRewardVideo0000: ");

        // While one reward video is pending, further calls return at once. Only the callback's c()
        // or a(int, String) clears the flag, so if neither fires, later reward requests stay
        // blocked.
        if(isShowReward)
            return;
        isShowReward = true;
        Log.d("AdManager ", "showRewardVideo: ");
        // Reset per request so a reward from an earlier video cannot leak into this one's result.
        isReward = false;
        a_2.a().a(REWARD_VIDEO_POS_ID, new a.b.a.a.a.b.a_2.a_3() {
            @Override
            public void a() {
                Log.d(TAG, "showRewardVideo onAdShow");
            }

            @Override
            public void b() {
                Log.d(TAG, "showRewardVideo onAdClick: ");

            }

            @Override
            public void c() {


                // Reports "1" only when e() ran before this close, else "0"; e.g. a close after
                // e() sends notity("Advertisement","5,1").
                CallJs(AdvertType.ExcitationVideo, isReward ? "1" : "0");
                isShowReward = false;
                Log.d(TAG, "showRewardVideo onAdClose: ");

            }

            @Override
            public void a(int i, String s) {
                Log.d(TAG, "showRewardVideo onAdShowFailed： " + s + "   " + i);
                // A failed show always reports "0" and releases the guard so the next request can
                // proceed.
                CallJs(AdvertType.ExcitationVideo, "0");
                isShowReward = false;
            }

            @Override
            public void e() {
                Log.d(TAG, "showRewardVideo onAdReward: ");
                // Only records the reward; the script learns of it when c() reports.
                isReward = true;
            }

            @Override
            public void a(Boolean isCache) {
                Log.d(TAG, "showRewardVideo onAdClose: ");

            }

            @Override
            public void d() {
                Log.d(TAG, "showRewardVideo onAdClickSkip");
            }

        });
    }

}
