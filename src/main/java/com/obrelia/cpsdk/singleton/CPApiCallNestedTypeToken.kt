/*
 * Gson type token whose captured type is Any, for generic deserialization.
 */
package com.obrelia.cpsdk.singleton

import com.google.gson.reflect.TypeToken

class CPApiCallNestedTypeToken : TypeToken<Any>() {}
