/*
 * Lists the three display modes a DisplayWidget can take.
 */
package com.obrelia.sdk.model

enum class DisplayType {
    List,
    FullScreen,
    Expanded
}
