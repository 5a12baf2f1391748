package flipboard.toolbox.rx;

import rx.Subscriber;

/** A subscriber written as its three callbacks. */
public abstract class ActionSubscriber<T> extends Subscriber<T> {
}
