/*
 * Keeps one process-wide timestamp in milliseconds, which stays 0 until setTimeMillis is called.
 */
package com.dornerel.core.component.measurement

class MeasurementConstants {
    companion object {
        var timeMillis: Long = 0
            private set

        fun setTimeMillis(timeMillis: Long) {
            this.timeMillis = timeMillis
        }
    }
}
