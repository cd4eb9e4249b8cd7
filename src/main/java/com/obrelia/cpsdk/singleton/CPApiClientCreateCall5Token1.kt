/*
 * Named Gson TypeToken subclass over T, adding no members of its own.
 */
package com.obrelia.cpsdk.singleton

import com.google.gson.reflect.TypeToken

class CPApiClientCreateCall5Token1<T> : TypeToken<T>()
