/*
 * Fixed-size view backed by the array; adding or removing throws.
 */
package flipboard.toolbox;

import java.util.Arrays;
import java.util.List;

public final class CollectionUtils {
    public static <T> List<T> asList(T[] items) {
        return Arrays.asList(items);
    }
}
