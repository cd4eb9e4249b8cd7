/*
 * Holds the form fields for a token request, set up by one of four constructors. The first builds
 * a password grant from credentials. The others build a refresh-token grant, optionally with a
 * client id, and the last also lets the caller set the scope and grant type. buildFormMap then
 * turns the non-null fields into the form map.
 */
package com.dornerel.authenticator.token.model

//this class is used to build a request body for token request for Okta
class TokenRequestFields {
    var username: String? = null
    var password: String? = null
    var grantType: String? = null
    /**
     * Every request sends this scope, unless the four-argument constructor replaces it.
     */
    var scope: String = "openid profile offline_access"
    var refreshToken: String? = null
    var clientId: String? = null

    constructor(userCredentials: UserCredentials) {
        username = userCredentials.username
        password = userCredentials.password
        grantType = "password"
    }

    constructor(token: String) {
        this.refreshToken = token
        this.grantType = "refresh_token"
    }

    constructor(token: String, client_Id: String) {
        this.refreshToken = token
        this.grantType = "refresh_token"
        this.clientId = client_Id
    }

    constructor(token: String, client_Id: String, scopeString: String, grantTypeString: String) {
        this.refreshToken = token
        this.grantType = grantTypeString
        this.scope = scopeString
        this.clientId = client_Id
    }

    //Returns a FormMap used in the OKta request
    fun buildFormMap(): Map<String, String> {
        val formMap = HashMap<String, String>()
        // Null fields are left out of the map. For example, a password-grant object gives four
        // keys: username, password, grant_type=password and scope.
        username?.let { formMap["username"] = it }
        password?.let { formMap["password"] = it }
        refreshToken?.let { formMap["refresh_token"] = it }
        grantType?.let { formMap["grant_type"] = it }
        formMap["scope"] = scope
        clientId?.let { formMap["client_id"] = it }
        return formMap
    }
}
