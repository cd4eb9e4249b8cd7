/*
 * Names the two kinds of button that a ButtonConfiguration can have.
 */
package com.obrelia.sdk.model

enum class ButtonType {
    Done,
    Cancel
}
