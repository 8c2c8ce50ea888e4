// Stand-in for the ad SDK's init callback.
package a.b.a.a.a.b;

public interface c {
    /** Init succeeded. */
    void a();

    /** Init failed. */
    void a(int code, String msg);
}
