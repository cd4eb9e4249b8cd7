/*
 * Supplies Gson the Any target type for parsing asynchronous responses.
 */
package com.obrelia.cpsdk.singleton

import com.google.gson.reflect.TypeToken

internal class CPApiCreateEnqueueTypeToken : TypeToken<Any>()
