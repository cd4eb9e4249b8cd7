/*
 * Shows a new fragment in a container by hiding, not removing, the previous one in the same
 * transaction.
 */
package com.dornerel.core.component.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.addFragmentHidingPrevious(fragment: Fragment, tag: String?, previousTag: String?, @IdRes containerId: Int) {
    val fm = this.supportFragmentManager
    val transaction = fm.beginTransaction()
    (fm.findFragmentByTag(previousTag))?.let { transaction.hide(it) }
    transaction.add(containerId, fragment, tag)
    // With no previous tag nothing goes on the back stack, so Back cannot undo this add.
    previousTag?.let { transaction.addToBackStack(previousTag) }
    transaction.commitAllowingStateLoss()
    fm.executePendingTransactions()
}
