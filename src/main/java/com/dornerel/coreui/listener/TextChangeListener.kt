/*
 * Callback that receives the current text each time an input's text changes.
 */
package com.dornerel.coreui.listener

interface TextChangeListener {

    fun onTextChanged(query: CharSequence)
}
