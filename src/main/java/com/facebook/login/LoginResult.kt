package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * This class represents the result of a login attempt.
 * @property accessToken a new [AccessToken]
 * @property authenticationToken a new [AuthenticationToken] or null
 * @property recentlyGrantedPermissions the set of recently granted permissions
 * @property recentlyDeniedPermissions the set of recently denied permissions
 */
data class LoginResult(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
) {
    /**
     * Lets callers give both permission sets without an authentication token, which is then null.
     */
    constructor(
        accessToken: AccessToken,
        recentlyGrantedPermissions: Set<String>,
        recentlyDeniedPermissions: Set<String>
    ) : this(accessToken, null, recentlyGrantedPermissions, recentlyDeniedPermissions)
}
