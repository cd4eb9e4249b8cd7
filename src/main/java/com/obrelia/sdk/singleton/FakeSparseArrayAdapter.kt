/*
 * Serializes a FakeSparseArray as a JSON array. Slots are first copied in order into a list, and
 * then each non-null value is serialized through the context.
 */
package com.obrelia.sdk.singleton

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.util.ArrayList

class FakeSparseArrayAdapter : JsonSerializer<FakeSparseArray> {

    override fun serialize(sparseArray: FakeSparseArray, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonArray().apply {
            sparseArray.run {
                // Empty slots are dropped, so positions are not kept: slots [a, null, b] give [a,
                // b].
                ArrayList<Any?>(size()).apply {
                    (0 until size()).forEach {
                        add(valueAt(it))
                    }
                }.forEach {
                    it?.let {
                        // this@apply resolves to the outer JsonArray, because the forEach runs
                        // outside the inner apply.
                        this@apply.add(context.serialize(it))
                    }
                }
            }
        }
    }
}
