package com.dornerel.coreui.customviews

/**
 * Listener to detect
 * user's intention to change the weight of the weight based items
 */

interface SelectWeightListener {
    /**
     * Fired when the weight text is tapped.
     */
    fun onWeightSelect()
}
