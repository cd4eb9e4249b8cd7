/*
 * Serializes any collection to a JSON array by handing each element back to the Gson context, so
 * element types still use their own adapters.
 */
package com.obrelia.sdk.singleton

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

internal class CollectionAdapter : JsonSerializer<Collection<*>> {

    override fun serialize(src: Collection<*>, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // The array can be shorter than the collection. For example, [x, null, y] becomes [x, y],
        // and an all-null collection gives [].
        return JsonArray().apply {
            // null elements are skipped
            src.forEach { it?.let { this.add(context.serialize(it)) } }
        }
    }
}
