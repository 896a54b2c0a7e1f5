/*
 * Holds base URLs as interface constants, each ending in a slash so relative paths can be
 * appended.
 */
package app.config;

// 网络请求配置
public interface ApiUrls {
    String API_URL = "https://api.newsapp.example/";

    String SERVER_URL = "http://203.0.113.10:8111/";
    // App url
    String APP_URL = "https://app.newsapp.example/";

    String VIEW_URL = "http://203.0.113.10:8112/view/";
}
