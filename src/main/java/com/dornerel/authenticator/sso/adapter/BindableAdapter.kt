/*
 * Lets an adapter receive a whole new data set in one call.
 */
package com.dornerel.authenticator.sso.adapter

interface BindableAdapter<T> {
    fun setData(data: T)
}
