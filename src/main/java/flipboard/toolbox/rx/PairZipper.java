/*
 * Zip function that packs two values into an Android support Pair, first then second.
 */
package flipboard.toolbox.rx;

import android.support.v4.util.Pair;

import rx.functions.Func2;

public final class PairZipper<A, B> implements Func2<A, B, Pair<A, B>> {
    @Override
    public Pair<A, B> call(A first, B second) {
        return Pair.create(first, second);
    }
}
