// Stand-in for the ad SDK's show listeners.
package a.b.a.a.a.b;

public interface a_2 {
    /** Shown. */
    void a();

    /** Clicked. */
    void b();

    /** Closed. */
    void c();

    /** Show failed. */
    void a(int code, String msg);

    /** Video listener. */
    interface a_3 extends a_2 {
        /** Rewarded. */
        void e();

        /** Cached. */
        void a(Boolean isCache);

        /** Skip clicked. */
        void d();
    }
}
