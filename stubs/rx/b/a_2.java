/* Stand-in for the shrunk RxJava name rx.b.a_2: an Action0 whose method is a(). */
package rx.b;

import rx.functions.Action0;

public interface a_2 extends Action0 {
    void a();

    @Override
    default void call() {
        a();
    }
}
