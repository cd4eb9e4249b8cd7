/*
 * Name-value string pair, marked @Keep so shrinking keeps it.
 */
package com.obrelia.cpsdk

import androidx.annotation.Keep

@Keep
data class CPField(val name: String,
                   val value: String)
