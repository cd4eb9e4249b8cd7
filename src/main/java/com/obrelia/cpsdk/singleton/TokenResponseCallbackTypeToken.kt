/*
 * Gson TypeToken for TokenResponse, used by TokenNetworkCall's asynchronous parsing.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.TokenResponse
import com.google.gson.reflect.TypeToken

internal class TokenResponseCallbackTypeToken : TypeToken<TokenResponse>()
