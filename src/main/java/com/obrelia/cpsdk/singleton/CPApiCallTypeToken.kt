/*
 * Gson type token capturing Any, used to deserialize into untyped values.
 */
package com.obrelia.cpsdk.singleton

import com.google.gson.reflect.TypeToken

class CPApiCallTypeToken : TypeToken<Any>() {}
