/*
 * Gson TypeToken for TokenResponse, used by TokenNetworkCall's blocking execute path.
 */
package com.obrelia.cpsdk.singleton

import com.obrelia.cpsdk.TokenResponse
import com.google.gson.reflect.TypeToken

internal class TokenResponseTypeToken : TypeToken<TokenResponse>()
