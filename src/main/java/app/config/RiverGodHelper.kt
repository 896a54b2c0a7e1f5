/*
 * Lazily fills an AppConfigEntity from the "appConfig" entry in CacheStore. It also lists the
 * remote config paths and wires the update check. getAppConfig creates an empty entity once. If
 * the entity is not marked initialized, getAppConfig calls parseAppConfig, which reads the cached
 * JSON and passes it to handleAppConfig to copy known fields. upgrade registers an observer that
 * passes the "update" cache to VersionTools.checkUpdate each time that entry changes.
 */
package app.config

import android.content.Context
import app.util.SpStorage
import com.google.gson.Gson
import com.lanrerio.forbes.data.entity.AppConfigEntity
import com.lanrerio.forbes.data.entity.ShareInvitationEntity
import com.lanrerio.rivergod.util.VersionTools
import rivergod.CacheStore
import rivergod.util.RiverObserver
import org.json.JSONArray
import org.json.JSONObject

object RiverGodHelper {
    /**
     * Computed once when the object is first used, so changing CURRENT_ENVIRONMENT later does not
     * change it.
     */
    val PROJECT_NAME: String =
        (if (EnvironmentConfig.isOnline) "forbes_android_online" else "forbes_android_dev")

    private var appConfig: AppConfigEntity? = null

    fun getAppConfig(): AppConfigEntity {
        if (appConfig == null) {
            appConfig = AppConfigEntity()
        }
        // While the cache is empty, parsing leaves the entity uninitialized, so every call retries
        // parsing until cached JSON appears.
        if (appConfig!!.isInit()) {
            return appConfig!!
        }
        parseAppConfig()
        return appConfig!!
    }

    /**
     * The keys match the CacheStore keys read by parseAppConfig ("appConfig") and upgrade
     * ("update").
     */
    fun getConfigMap(): HashMap<String, String> {
        return hashMapOf(
            "update" to "/config/configs/update.json",
            "appConfig" to "/config/configs/appConfig.json"
        )
    }

    private fun handleAppConfig(jsonAppObj: JSONObject?) {
        if (jsonAppObj == null) return
        if (appConfig == null) return
        // The entity is marked initialized before any field is read. For example, "{}" gives an
        // entity with no fields set, and getAppConfig stops re-parsing.
        appConfig!!.setInit(true)
        if (jsonAppObj.has("auth_url")) {
            appConfig!!.setAuth_url(jsonAppObj.optString("auth_url"))
        }
        if (jsonAppObj.has("level_url")) {
            appConfig!!.setLevel_url(jsonAppObj.optString("level_url"))
        }
        if (jsonAppObj.has("protocol_url")) {
            appConfig!!.setProtocol_url(jsonAppObj.optString("protocol_url"))
        }
        if (jsonAppObj.has("privacy_url")) {
            appConfig!!.setPrivacy_url(jsonAppObj.optString("privacy_url"))
        }
        if (jsonAppObj.has("feedback_url")) {
            appConfig!!.setFeedback_url(jsonAppObj.optString("feedback_url"))
        }
        if (jsonAppObj.has("safe_domain")) {
            appConfig!!.setSafe_domain(jsonAppObj.optJSONArray("safe_domain"))
            // An empty array prints as "[]", which has length 2, so it is still written to
            // SpStorage.
            if (appConfig!!.getSafe_domain() != null && appConfig!!.getSafe_domain().toString().length > 0) {
                SpStorage.putString("safe_domain", appConfig!!.getSafe_domain().toString())
            }
        }
        if (jsonAppObj.has("deeplinks")) {
            var data = jsonAppObj.optJSONArray("deeplinks")
            if (data == null) data = JSONArray()
            // The prefix list is replaced only when the array has elements. An empty or non-array
            // value keeps the previous list.
            if (data.length() > 0) {
                appConfig!!.setDeepLinkPrefixes(ArrayList<String?>())
                for (i in 0..<data.length()) {
                    appConfig!!.getDeepLinkPrefixes().add(data.getString(i))
                }
            }
        }
        if (jsonAppObj.has("share_invitation")) {
            // If share_invitation is not an object, Gson receives null text and returns null, so
            // the field is set to null.
            appConfig!!.setShare_invitation(
                Gson().fromJson(
                    jsonAppObj.optJSONObject("share_invitation")?.toString(),
                    ShareInvitationEntity::class.java
                )
            )
        }
    }

    fun parseAppConfig() {
        val json = CacheStore.getCache("appConfig")
        // Malformed non-empty text makes the JSONObject constructor throw, and the exception
        // reaches getAppConfig.
        if (json == null || json.isEmpty()) return
        handleAppConfig(JSONObject(json))
    }

    fun upgrade(context: Context, isMain: Boolean) {
        CacheStore.observe("update", object : RiverObserver {
            override fun onChanged() {
                // A missing entry becomes "{}", so checkUpdate always receives an object, never
                // null.
                val json: String = CacheStore.getCache("update") ?: "{}"
                VersionTools.checkUpdate(context, isMain, JSONObject(json))
            }

            override fun onFailed() {
            }
        })
    }
}
