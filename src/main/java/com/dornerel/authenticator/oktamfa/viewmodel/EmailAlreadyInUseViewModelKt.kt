/*
 * Defines the module-internal log tag used by EmailAlreadyInUseViewModel's debug calls.
 */
@file:JvmName("EmailAlreadyInUseViewModelKt")

package com.dornerel.authenticator.oktamfa.viewmodel

internal const val TAG = "EmailAlreadyInUseViewModel"
