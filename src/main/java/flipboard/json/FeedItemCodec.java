/*
 * Converts items to JSON and back with one shared default Gson, which maps fields by their names.
 */
package flipboard.json;

import com.google.gson.Gson;

/**
 * JSON for items sent in chat. Bytes use the platform default charset, as FlipChatManager does.
 */
public final class FeedItemCodec {
    private static final Gson gson = new Gson();

    public static String serialize(Object object) {
        return gson.toJson(object);
    }

    public static <T> T deserialize(byte[] data, Class<T> type) {
        return gson.fromJson(new String(data), type);
    }
}
