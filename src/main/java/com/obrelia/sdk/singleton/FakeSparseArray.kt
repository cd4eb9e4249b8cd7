package com.obrelia.sdk.singleton

/**
 * Wraps a fixed-size array and offers the parts of the [android.util.SparseArray] API used here,
 * so that it can be serialized with Gson.
 * @param size number of slots
 */
class FakeSparseArray(size: Int) {

    /**
     * Slots start null; put and valueAt throw ArrayIndexOutOfBoundsException outside 0 until size.
     */
    private val dataBacking: Array<Any?> = Array(size) { null }

    fun put(index: Int, value: Any?) {
        dataBacking[index] = value
    }

    fun size() = dataBacking.size

    fun valueAt(index: Int) = dataBacking[index]
}
