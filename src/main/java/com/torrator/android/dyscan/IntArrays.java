/*
 * Boxes a primitive int array into a new mutable ArrayList in the same order. An empty array gives
 * an empty list; a null array throws.
 */
package com.torrator.android.dyscan;

import java.util.ArrayList;
import java.util.List;

final class IntArrays {
    private IntArrays() {
    }

    static List<Integer> asList(int[] values) {
        List<Integer> list = new ArrayList<>(values.length);
        for (int value : values) {
            list.add(value);
        }
        return list;
    }
}
