/*
 * Masks a string according to a pattern of tokens. parseMaskPattern splits the pattern,
 * matchGroups cuts the input at the separators named by mediator tokens, and buildMaskedString
 * masks each piece with the tokens placed before its separator, using maskSegment. Hidden
 * characters become '*' and separators are kept; applyMask runs these steps in this order.
 */
package com.obrelia.util.widget

import java.util.regex.Pattern

// Splits a mask pattern into its tokens (e.g. "S4", "L2", "M-", "F")
fun parseMaskPattern(maskPattern: String): List<String> {
    val segments = mutableListOf<String>()
    // A token is S, T, L or C followed by one digit, M followed by any one character, or F
    // followed by a run of digits, newlines, '$' or '|'; the empty alternative produces empty
    // matches, which are dropped below.
    val match = "(([S,T,L,C]{1}(\\d){1})|([M]{1}.{1})|([F]{1}[\\n,\\d,\$,|]*)|)"
    val matches = Pattern.compile(match).matcher(maskPattern)
    while (matches.find()) {
        val m = matches.group()
        if (!m.isNullOrEmpty())
            segments.add(m)
    }
    return segments
}

// Splits the input into groups at the separators named by the mediator tokens
fun matchGroups(maskInput: String, maskPatterns: List<String>): List<String> {
    var inputStr = ".*"
    val mmPatterns = maskPatterns.filter {
        it.startsWith(Type.MEDIATOR.token)
    }
    val mmGroups = mmPatterns.map {
        // Each group matches lazily up to and including its separator, e.g. "M-" builds the full
        // regex "(.*?[-])?(.*)?".
        val mm = if (it[1] == '.') "[.]" else "[${it[1]}]"
        "(.*?$mm)?"
    }.reduceOrNull { acc, s -> acc + s }
    if (!mmGroups.isNullOrEmpty()) {
        inputStr = mmGroups.plus("(.*)?")
    }
    val regCheckerInput = inputStr.toRegex()
    val mathResult = regCheckerInput.find(maskInput)
    // groupValues starts with the whole match, e.g. "1234-5678" gives ["1234-5678", "1234-",
    // "5678"]; with no mediators the list holds only the whole input.
    mathResult?.let {
        return it.groupValues
    }
    return listOf()
}

private fun buildMaskedString(maskPatterns: List<String>, matchedGroups: List<String>): String {
    val preparedString = mutableListOf<String>()
    var output = ""
    var mediatorCount = 0
    maskPatterns.forEach {
        if (it.contains("M")) {
            val targetPatternToApply =
                matchedGroups.firstOrNull { p -> p.contains(it[1]) }
            if (targetPatternToApply != null) {
                if (matchedGroups.size == 1) {
                    output += maskSegment(preparedString, matchedGroups[0])
                } else {
                    var add = false
                    // Skips one group per mediator already handled, then one more, and takes the
                    // next group that contains the separator; with "S2M-L2" and the groups above,
                    // this masks "1234" to "12**" and appends '-'.
                    for (target in matchedGroups.drop(mediatorCount)) {
                        if (add && target.contains(it[1])) {
                            val sensitiveData = target.substring(0..target.length - 2)
                            output +=
                                maskSegment(preparedString, sensitiveData) + it[1]
                            break
                        }
                        add = true
                    }
                }
            }
            // Tokens whose separator matched no group are dropped here.
            preparedString.clear()
            mediatorCount++
            return@forEach
        }
        preparedString.add(it)
    }
    if (preparedString.isNotEmpty()) {
        // Tokens after the last mediator mask the last group, e.g. "L2" turns "5678" into "**78",
        // for a total of "12**-**78".
        output += maskSegment(preparedString, matchedGroups.last())
        preparedString.clear()
    }
    return output
}

// Masks every character with '*' except those revealed by the given tokens
private fun maskSegment(mask: List<String>, value: String): String {
    var newValue = ""
    val targetValue = MutableList(value.count()) {
        "MASK"
    }

    val position = value.count()
    mask.forEach {
        val validPattern = if (it.trim().length > 1 && it[1].isDigit()) it else null
        // Only the single digit after the letter counts; a token with no digit, such as "F", gives
        // 0.
        val maskPosition = if (validPattern != null) "${validPattern[1]}".toInt() else 0
        when (it[0]) {
            Type.START.token, Type.FULL.token -> {
                for ((index, c) in value.withIndex()) {
                    targetValue[index] = "$c"
                    // With 0 this break is never reached, so "F" reveals the whole value, while
                    // "S2" reveals only the first two characters.
                    if (index + 1 == maskPosition) {
                        break
                    }
                }
            }
            Type.LAST.token -> {
                // A count larger than the length makes start negative, so every character is
                // revealed.
                val start = position - maskPosition
                value.forEachIndexed { index, c ->
                    if (index < start) return@forEachIndexed
                    targetValue[index] = "$c"
                }
            }
            Type.TRIM.token -> {
            }
        }
    }

    targetValue.map {
        when (it) {
            "TRIM" -> ""
            "MASK" -> "*"
            else -> value[targetValue.indexOf(it)].toString()
        }
    }.filter {
        it.isNotEmpty()
    }.reduceOrNull { acc, s -> acc.plus(s) }?.let {
        newValue = it
    }
    return newValue
}

fun applyMask(aPattern: String, maskInput: String): String {
    val parsedPatterns = parseMaskPattern(aPattern)
    val matchedGroups = matchGroups(maskInput, parsedPatterns)
    return buildMaskedString(parsedPatterns, matchedGroups)
}
