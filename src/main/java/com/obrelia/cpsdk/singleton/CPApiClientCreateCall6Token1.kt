/*
 * Gson TypeToken subclass parameterised by T that declares no members of its own.
 */
package com.obrelia.cpsdk.singleton

import com.google.gson.reflect.TypeToken

internal class CPApiClientCreateToken1<T> : TypeToken<T>()
