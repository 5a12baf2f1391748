/* Stand-in for the shrunk RxJava name rx.h.g: Subscriptions, a(action) makes one from an action. */
package rx.h;

import rx.b.a_2;
import rx.l;

public final class g {
    public static l a(a_2 action) {
        return action::a;
    }
}
