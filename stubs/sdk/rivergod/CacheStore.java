// Stands in for the rivergod remote-config SDK's CacheStore: fetches the config from the app's server.
package rivergod;

import app.config.EnvironmentConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import rivergod.util.RiverObserver;

public class CacheStore {
    private static final Map<String, String> CACHE = new HashMap<>();

    /**
     * Fetched on first use; null while the server has not given the document.
     */
    public static synchronized String getCache(String key) {
        if (!CACHE.containsKey(key)) {
            fetch(key);
        }
        return CACHE.get(key);
    }

    /**
     * Fetches the document again, then tells the observer.
     */
    public static void observe(String key, RiverObserver observer) {
        if (fetch(key)) {
            observer.onChanged();
        } else {
            observer.onFailed();
        }
    }

    /**
     * GET appDomain + "config/configs/<key>.json", the paths RiverGodHelper.getConfigMap names.
     */
    private static synchronized boolean fetch(String key) {
        try {
            URL url = new URL(EnvironmentConfig.INSTANCE.getAppDomain() + "config/configs/" + key + ".json");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream()) {
                CACHE.put(key, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
