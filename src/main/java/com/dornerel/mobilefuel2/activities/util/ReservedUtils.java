/*
 * An empty final class with no declared members or behavior of its own.
 */
package com.dornerel.mobilefuel2.activities.util;

public final class ReservedUtils {
}
