package com.lanrerio.forbes.data.entity

/**
 * Login token, kept as JSON under "token_info".
 */
class TokenBean(val access_token: String? = null, val refresh_token: String? = null)

// The login endpoints send the same keys
typealias TokenEntity = TokenBean
