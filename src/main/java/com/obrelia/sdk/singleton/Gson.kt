/*
 * Builds a Gson that leaves HTML characters unescaped and sends collections and FakeSparseArray
 * through adapters that drop null values.
 */
package com.obrelia.sdk.singleton

import com.google.gson.Gson
import com.google.gson.GsonBuilder

fun buildGson(): Gson = GsonBuilder()
        .disableHtmlEscaping()
        .registerTypeHierarchyAdapter(Collection::class.java, CollectionAdapter())
        .registerTypeHierarchyAdapter(FakeSparseArray::class.java, FakeSparseArrayAdapter())
        .create()!!
