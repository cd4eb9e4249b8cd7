package com.dornerel.authenticator.sso.model

import com.google.gson.annotations.SerializedName

/**
 * Model class to store the remote list of SSO enabled apps
 *
 * @property packages list of all android sso enabled app packages
 */
data class SSOEnabledAppListModel(
    @SerializedName("android") val packages: List<String>? = null
)
