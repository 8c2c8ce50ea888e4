/*
 * Static entry points the script side calls for native actions: ad requests, opening a URL,
 * vibration and quitting. Ad calls are queued onto the GL thread with runOnGLThread and passed to
 * the ADManager singleton, so its reward flags are touched from that thread. openSplashActivity
 * calls ADManager directly, and showSplashView moves itself to the UI thread. Every method reads
 * the static AppActivity.mActivity, so it must be set before any call.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.os.Vibrator;
import android.util.Log;

import org.cocos2dx.javascript.ad.ADManager;
import org.cocos2dx.javascript.ad.AdvertType;

public class JsbAndroid {
    private static final String TAG = "JsbAndroid";

    /**
     * Uri.parse does not validate the string; Android picks a handler by the URI's scheme, e.g. an
     * https link goes to a browser.
     */
    public static void OpenWeb(String web) {
        AppActivity.mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
    }

    /**
     * 打开视频广告
     */
    public static void openRewardVideo() {
        Log.d(TAG + " ", "openRewardVideo: ");
        AppActivity.mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ADManager.getInstance().showRewardVideo();
            }
        });
    }

    public static boolean getIsCachedVideo(){

        return  true;
    }

    public static boolean getIsInstertView(){

        return false;
    }


    /**
     * 插屏广告
     */
    public static void openInterstital() {
        showInterstital();
    }

    /**
     * 开屏广告
     */
    public static void openSplashActivity() {
        Log.d(TAG, "openSplashActivity: ");
        ADManager.getInstance().showSplashView();
    }


    /**
     * 退出游戏
     */
    public static void exitGame() {
        AppActivity.mActivity.finish();
        // finish() asks the activity to close, then killProcess ends this app's own process at
        // once, so nothing queued after it runs.
        Process.killProcess(Process.myPid());
    }

    /**
     * 振动
     */
    public static void openVibrate(double time) {
        Vibrator vibrator = (Vibrator) AppActivity.mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // vibrate takes milliseconds; the cast truncates the script's double, so 120.8 vibrates
        // for 120 ms.
        vibrator.vibrate((long) time);
    }


    public static void showInterstital() {
        AppActivity.mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ADManager.getInstance().showInterstital();
            }
        });
    }

    public static void showAllVideo() {
        AppActivity.mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ADManager.getInstance().showFullScreenVideo();
            }
        });
    }


    public static void openAdvert(final int advertIndex) {
        Log.d(TAG, "openAdvert: " + advertIndex);
        AppActivity.mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The index is an AdvertType ordinal: 3 shows an interstitial, 5 a reward video, 6
                // a full-screen video, e.g. openAdvert(5) reaches showRewardVideo. Other valid
                // ordinals do nothing, and an index outside 0 to 9 throws
                // ArrayIndexOutOfBoundsException on the GL thread.
                switch (AdvertType.values()[advertIndex]) {
                    case TableScreen:
                        ADManager.getInstance().showInterstital();
                        break;
                    case ExcitationVideo:
                        ADManager.getInstance().showRewardVideo();
                        break;
                    case FullScreenVideo:
                        ADManager.getInstance().showFullScreenVideo();
                        break;
                }
            }
        });
    }


}
