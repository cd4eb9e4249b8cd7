/*
 * Lists the clone-check outcomes, each carrying its name as a string and a flag for whether the
 * app counts as cloned. Both string constants are empty.
 */
package com.dalsalio.TrustDefender.RL;

/** App-clone check outcome and the answers used when it can't be written out. */
public class ooiooi {
    public static final String bc0063c0063cc = "";
    public static final String b00630063c0063cc = "";

    public enum ooiooi$ioiooi {
        /**
         * COULD_NOT_CHECK reports false like NOT_CLONED, so the flag alone cannot tell them apart.
         */
        COULD_NOT_CHECK(false),
        INCONSISTENT_PATH(true),
        MULTIPLE_PID(true),
        NOT_CLONED(false);

        public final String bcc00630063cc;
        /** true when the check found the app cloned */
        public final boolean b0063c00630063cc;

        ooiooi$ioiooi(boolean cloned) {
            // name() here stores the constant's own name, for example "MULTIPLE_PID".
            this.bcc00630063cc = name();
            this.b0063c00630063cc = cloned;
        }
    }
}
