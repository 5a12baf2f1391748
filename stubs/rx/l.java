/* Stand-in for the shrunk RxJava name rx.l: a subscription whose b() unsubscribes. */
package rx;

public interface l {
    void b();
}
