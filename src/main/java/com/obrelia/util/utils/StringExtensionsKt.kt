/*
 * Formats nullable collections and maps into log text: null becomes "null", empty becomes "empty",
 * collection items join with spaces, and map entries become "key : value" lines with collection
 * values space-joined.
 */
package com.obrelia.util.utils

fun CharSequence?.isNotNullOrEmpty(): Boolean = this.isNullOrEmpty().not()

internal fun joinCollection(collection: Collection<*>?): String =
	when (collection) {
		null -> "null"
		else -> collection.map { item -> "$item" }.takeIf { it.isNotEmpty() }?.reduce { acc, str -> "$acc $str" } ?: "empty"
	}

internal fun joinMap(map: Map<*, *>?): String =
	when (map) {
		null -> "null"
		else -> map.map { item -> "${item.key} : ${ (item.value as? Collection<*>)?.let { joinCollection(it) } ?: item.value.toString()}" }
				.takeIf { it.isNotEmpty() }?.reduce { acc, str -> "$acc\n" + str } ?: "empty"
	}
