/*
 * Keeps the login token both in memory and in SpStorage as JSON under token_info, next to a stored
 * user id and user data JSON. getTokenInfo parses the stored token only while the cache is null,
 * and setTokenInfo updates the cache and storage together.
 */
package app.ui.me

import app.util.SpStorage
import com.google.gson.Gson
import com.lanrerio.forbes.data.entity.TokenBean
import com.lanrerio.forbes.data.entity.UserInfoEntity

object UserInfoUtil {

    private var tokenBean: TokenBean? = null

    /**
     * Resets the cache and all three keys, so afterwards userId returns 0 and hasLogin returns
     * false.
     */
    fun clearUserInfo() {
        tokenBean = null
        SpStorage.putString("token_info", "")
        SpStorage.putInt("user_id", 0)
        SpStorage.putString("user_data", "")
    }

    fun getToken(): String {
        return getTokenInfo()?.access_token ?: ""
    }

    fun getTokenInfo(): TokenBean? {
        val tokenInfoJson = SpStorage.getString("token_info")
        // When the stored string is empty, the cache is returned as it is, which is null after
        // clearUserInfo. Once parsed, the token is not read from storage again.
        if (tokenInfoJson.isEmpty()) {
            return tokenBean
        } else {
            if (tokenBean == null) {
                tokenBean = Gson().fromJson(tokenInfoJson, TokenBean::class.java)
            }
        }
        return tokenBean
    }

    fun hasLogin(): Boolean {
        // True only when a token exists and its access_token is non-empty.
        return !getTokenInfo()?.access_token.isNullOrEmpty()
    }

    fun setTokenInfo(tokenEntity: TokenBean) {
        tokenBean = tokenEntity
        val gson = Gson()
        val tokenInfoJson = gson.toJson(tokenEntity)
        SpStorage.putString("token_info", tokenInfoJson)
    }

    fun setUserId(userId: Int) {
        SpStorage.putInt("user_id", userId)
    }

    fun userId(): Int {
        return SpStorage.getInt("user_id")
    }

    fun userInfo(): UserInfoEntity {
        val userDataJson = SpStorage.getString("user_data")
        // Parsed fresh on every call. When nothing is stored, a default UserInfoEntity is returned
        // instead of null.
        return if (userDataJson.isNullOrEmpty()) {
            UserInfoEntity()
        } else {
            Gson().fromJson(
                userDataJson, UserInfoEntity::class.java
            )
        }
    }
}
