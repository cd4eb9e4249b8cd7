/*
 * Enumerates kinds, each paired with a single-character token.
 */
package com.obrelia.util.widget

enum class Type(val token: Char) {START('S'), LAST('L'), TRIM('T'), MEDIATOR('M'), FULL('F'), CHARAT('C'), SPLITTER('|')}
