/*
 * Callback that receives a clicked list item together with its adapter position.
 */
package com.dornerel.coreui.listener

interface ItemClickListener<T> {

    fun onItemClicked(item: T, adapterPosition: Int)
}
