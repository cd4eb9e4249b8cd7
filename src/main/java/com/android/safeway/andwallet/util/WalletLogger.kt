/*
 * Wraps Log.d: log takes its own tag, print and println use the tag Wallet, and a null msg is
 * logged as null.
 */
package com.android.safeway.andwallet.util

import android.util.Log

/**
 * The wallet's debug log (logcat, tag "Wallet" unless given).
 */
object WalletLogger {
    private const val TAG = "Wallet"

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun print(msg: Any?) {
        Log.d(TAG, msg.toString())
    }

    fun println(msg: Any?) {
        Log.d(TAG, msg.toString() + "\n")
    }
}
