/*
 * Supplies Gson the Any target type for parsing synchronous responses.
 */
package com.obrelia.cpsdk.singleton

import com.google.gson.reflect.TypeToken

internal class CPApiCreateExecuteTypeToken : TypeToken<Any>()
