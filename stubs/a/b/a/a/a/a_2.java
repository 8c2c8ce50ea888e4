// Stand-in for the ad SDK's entry object: there are no ads to load, so init always succeeds and a
// shown ad is played, on the main thread after the call returns, as its callbacks: shown, rewarded
// (video listeners only), closed. One ad is on screen at a time: a show request made while another
// ad plays fails at once.
package a.b.a.a.a;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import a.b.a.a.a.b.c;

public class a_2 {
    private static final a_2 instance = new a_2();

    private boolean playing;

    public static a_2 a() {
        return instance;
    }

    public void a(Application application, String appKey, c callback) {
        callback.a();
    }

    public void a(int posId, final a.b.a.a.a.b.a_2 listener) {
        if (playing) {
            listener.a(1, "an ad is already on screen");
            return;
        }
        playing = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a();
                if (listener instanceof a.b.a.a.a.b.a_2.a_3) {
                    ((a.b.a.a.a.b.a_2.a_3) listener).e();
                }
                playing = false;
                listener.c();
            }
        });
    }
}
