/*
 * Each public call maps to one GET whose JSON answer Gson turns into the given type. Nothing is
 * sent until the returned Observable is subscribed. It then emits one value, or an error, on an io
 * thread.
 */
package flipboard.service;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import flipboard.model.flapresponse.LayerTokenResponse;
import flipboard.model.flapresponse.UserInfoResponse;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/** Client of the Flipboard API; the base URL is the system property flipboard.api. */
public class FlipboardApi {
    private static final FlipboardApi INSTANCE = new FlipboardApi();
    private final Gson gson = new Gson();

    public static FlipboardApi getInstance() {
        return INSTANCE;
    }

    public Observable<UserInfoResponse> publicUserInfo(List<String> userIds) {
        // The ids are comma-joined and then URL-encoded as a whole, so ["1001", "1002"] is sent as
        // 1001%2C1002.
        return get("/v1/users/publicInfo?uids=", String.join(",", userIds), UserInfoResponse.class);
    }

    public Observable<LayerTokenResponse> authenticateWithLayer(String nonce) {
        return get("/v1/layer/token?nonce=", nonce, LayerTokenResponse.class);
    }

    public Observable<JsonObject> usage(String event) {
        return get("/v1/usage?event=", event, JsonObject.class);
    }

    /** GETs path + the encoded value off the main thread; errors on a non-200 answer. */
    private <T> Observable<T> get(String path, String value, Class<T> type) {
        return Observable.fromCallable(() -> {
            // The base is read inside the callable, so its value is taken at subscription.
            // Changing the property affects later subscriptions, which the tests rely on.
            URL url = new URL(System.getProperty("flipboard.api", "http://localhost:8089") + path
                    + URLEncoder.encode(value, "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            try {
                // Any other status becomes an IOException delivered through onError.
                if (c.getResponseCode() != 200) {
                    throw new IOException("HTTP " + c.getResponseCode() + " from " + url);
                }
                try (Reader r = new InputStreamReader(c.getInputStream(), "UTF-8")) {
                    return gson.fromJson(r, type);
                }
            } finally {
                // Runs on success and on failure alike, so the connection is always closed.
                c.disconnect();
            }
        }).subscribeOn(Schedulers.io());
    }
}
