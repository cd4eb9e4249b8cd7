/*
 * Lists named widget style variants; the constants carry no properties or behaviour.
 */
package com.obrelia.sdk.ui

enum class WidgetType {
    DEFAULT,
    BORDER_ONLY,
    BORDER_LESS,
    WARNING,
    HINT,
    TITLE,
}
