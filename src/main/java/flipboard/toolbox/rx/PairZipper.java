package flipboard.toolbox.rx;

import android.support.v4.util.Pair;

import rx.b.g;

public final class PairZipper<A, B> implements g<A, B, Pair<A, B>> {
    @Override
    public Pair<A, B> a(A first, B second) {
        return Pair.create(first, second);
    }
}
