/*
 * TypeToken subclass whose captured type is Object, so Gson decodes untyped JSON.
 */
package com.obrelia.cpsdk.singleton

import com.google.gson.reflect.TypeToken

internal class CPApiClientCreateCall7Lambda1 : TypeToken<Any>() {
}
