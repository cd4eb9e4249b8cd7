/*
 * Maps up to five path parts, in the order given, onto a section and four subsections. It renders
 * them either as a colon-joined page path or as a map of the non-blank subsections under
 * sf.subsection keys. The properties stay mutable after construction, so a caller can clone a path
 * and change one level.
 */
package com.obdaria.core.analytics.analytics.model

/**
 * PagePath helper class
 * - Creation of an Adobe Analytics Page path
 * - The first part is the section, the following ones are subsections 1 to 4
 */

class PagePath (private vararg val pathParts : String) : Cloneable {

    var section: String? = null

    var subsection1: String? = null
    var subsection2: String? = null
    var subsection3: String? = null
    var subsection4: String? = null

    init {
        // Parts past the fifth are ignored. With PagePath("shop", "shoes"), section is "shop",
        // subsection1 is "shoes" and the rest stay null.
        pathParts.forEachIndexed { i, parts ->
            when(i) {
                0 -> section = parts
                1 -> subsection1 = parts
                2 -> subsection2 = parts
                3 -> subsection3 = parts
                4 -> subsection4 = parts
            }
        }
    }

    /**
     * super.clone makes a shallow copy, so the clone shares the pathParts array. If cloning fails,
     * this same instance is returned.
     */
    public override fun clone() : PagePath {
        return try {
            super.clone() as PagePath
        } catch (e : ClassCastException) {
            e.printStackTrace()
            this
        } catch (e : CloneNotSupportedException) {
            e.printStackTrace()
            this
        }
    }

    fun buildSubsectionMap(): Map<String, Any?> {
        val subsection = mutableMapOf<String, Any?>()
        // Null or blank levels are left out, and the section is never included.
        if (!subsection1.isNullOrBlank())
            subsection["sf.subsection1"] =subsection1
        if (!subsection2.isNullOrBlank())
            subsection["sf.subsection2"] =subsection2
        if (!subsection3.isNullOrBlank())
            subsection["sf.subsection3"] =subsection3
        if (!subsection4.isNullOrBlank())
            subsection["sf.subsection4"] =subsection4

        return subsection
    }

    /**
     * Null levels print as "null", so PagePath("shop") gives "shop:null:null:null:null".
     */
    override fun toString(): String = listOf(section,subsection1,subsection2,subsection3,subsection4).joinToString(":")
}
