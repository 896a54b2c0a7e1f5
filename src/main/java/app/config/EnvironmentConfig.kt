package app.config

object EnvironmentConfig {
    var ENVIRONMENT_ONLINE: String = "online" //线上环境
    var ENVIRONMENT_TEST: String = "test" //测试环境

    /**
     * Both domain getters read this on every access, so changing it redirects later requests. Any
     * value other than test falls back to the online hosts.
     */
    var CURRENT_ENVIRONMENT: String = ENVIRONMENT_ONLINE //当前环境
    private var customDomain: String? = null
    val appDomain: String
        get() = customDomain ?: if (CURRENT_ENVIRONMENT == ENVIRONMENT_ONLINE) {
            "https://api.service.example/"
        } else if (CURRENT_ENVIRONMENT == ENVIRONMENT_TEST) {
            "http://203.0.113.10:8111/"
        } else {
            "https://api.service.example/"
        }

    val appWebDomain: String
        get() = if (CURRENT_ENVIRONMENT == ENVIRONMENT_ONLINE) {
            "https://app.service.example/"
        } else if (CURRENT_ENVIRONMENT == ENVIRONMENT_TEST) {
            "http://203.0.113.10:8112/view/"
        } else {
            "https://app.service.example/"
        }


    /**
     * Any value other than online, including unknown ones, counts as not online.
     */
    val isOnline: Boolean
        get() = EnvironmentConfig.CURRENT_ENVIRONMENT == ENVIRONMENT_ONLINE

    fun setAppDomain(appDomain: String) {
        customDomain = appDomain
        if (CURRENT_ENVIRONMENT == ENVIRONMENT_ONLINE) {
        } else if (CURRENT_ENVIRONMENT == ENVIRONMENT_TEST) {
        }
    }
}
