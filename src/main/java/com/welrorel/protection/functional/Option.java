/*
 * Holds one possibly-null value and offers a presence check, iteration over zero or one element,
 * value-based equality and hashing, and a None/Some text form; only the private constructor makes
 * instances, and the shared EMPTY holds null. Each public method also reads and rewrites the
 * static counters state and lastState, and several choose a branch by the parity of a value
 * derived from them, so the outcome of a call depends on the sequence of calls before it across
 * all instances.
 */
package com.welrorel.protection.functional;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A container object which may or may not contain a non-{@code null} value.
 * If a value is present, {@code isPresent()} returns {@code true}. If no
 * value is present, the object is considered <em>empty</em> and
 * {@code isPresent()} returns {@code false}.
 */
public final class Option<T> implements Iterable<T> {

    /**
     * Null marks the empty case; isPresent, iterator, hashCode and toString branch on this field.
     */
    private final T value;

    // counters that drive the opaque branch checks in every method
    private static int state = 0;

    private static int lastState = 1;
    /**
     * Common instance for {@code empty()}.
     */
    private static final Option<?> EMPTY = new Option<>(null);

    private static final NoSuchElementException NO_SUCH_ELEMENT = new NoSuchElementException();

    static {
        int i = state;
        int i1 = i & 39;
        int i2 = i1 - ~(i ^ 39 | i1) - 1;
        // At class load state is 0, so i2 is 0 - ~39 - 1 = 0 + 40 - 1 = 39 and lastState starts at
        // 39.
        lastState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Constructs an instance holding the given value, which may be {@code null}.
     *
     * @param value the value to hold
     */
    private Option(T value) {
        this.value = value;
    }

    /**
     * Returns the shared empty instance.
     *
     * @param <T> Type of the non-existent value
     * @return the empty instance
     */
    public static <T> Option<T> empty() {
        int i = state;
        int currentState = (i | 71) << 1;
        int i0 = -(71 ^ i);
        // The two terms add currentState and i0: with state 0 that is 142 + (-71) = 71, which is
        // odd, so the shared EMPTY is returned.
        int SubstituteFunction = (currentState ^ i0) + ((i0 & currentState) << 1);
        lastState = SubstituteFunction % 128;
        if (!(SubstituteFunction % 2 == 0)) {
            @SuppressWarnings("unchecked")
            Option<T> t = (Option<T>) EMPTY;
            return t;
        } else {
            throw null;
        }
    }

    /**
     * If a value is present, returns {@code true}, otherwise {@code false}.
     *
     * @return {@code true} if a value is present, otherwise {@code false}
     */
    public final boolean isPresent() {
        int i = state;
        int i2 = ((i | 87) << 1) - (i ^ 87);
        int i3 = i2 % 128;
        lastState = i3;
        int i4 = i2 % 2;
        // Presence is value != null; the counter arithmetic on either path only rewrites state.
        if (!(value != null)) {
            int i5 = ((i3 | 9) << 1) - (i3 ^ 9);
            state = i5 % 128;
            int i6 = i5 % 2;
            return false;
        }
        int i5 = i3 + 98 - 1;
        state = i5 % 128;
        int i6 = i5 % 2;
        int i7 = ((i3 | 105) << 1) - (i3 ^ 105);
        state = i7 % 128;
        if (i7 % 2 == 0) {
            return true;
        }
        int i8 = 23 / 0;
        return true;
    }

    @Override
    public final Iterator<T> iterator() {
        int i = state;
        int i2 = (i & 15) + (i | 15);
        lastState = i2 % 128;
        Iterator<T> iterator;
        if (!(i2 % 2 == 0)) {
            // Empty yields an iterator over an empty list and present yields one over a
            // single-element list of value, so a for-each loop over an Option runs zero or one
            // time.
            if (!isPresent()) {
                iterator = Collections.<T>emptyList().iterator();
                int i3 = ((state ^ 44) + ((44 & state) << 1)) + 0 - 1;
                lastState = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 78 / 0;
                }
                return iterator;
            } else {
                int i3 = lastState + 68 - 1;
                state = i3 % 128;
                iterator = Collections.<T>singletonList(value).iterator();
                if (i3 % 2 != 0) {
                    int i4 = 72 / 0;
                }
                state = (((lastState ^ 12) + ((lastState & 12) << 1)) - 0 - 1) % 128;
                return iterator;
            }
        } else {
            isPresent();
            throw null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        int i = state;
        int i1 = i + 37;
        lastState = i1 % 128;
        if (!(i1 % 2 == 0)) {
            // The same reference is equal before any field is read; null or an object of another
            // class is not equal.
            if (!(this == o)) {
                if (!(o == null)) {
                    int i2 = (i ^ 21) + ((i & 21) << 1);
                    lastState = i2 % 128;
                    int i3 = i2 % 2;
                    if (Option.class == o.getClass()) {
                        Option<?> other = (Option<?>) o;
                        // A present value defers to value.equals on the other's value, so equality
                        // follows the wrapped type, and other.value may be null here.
                        if (value != null) {
                            int i4 = lastState;
                            int i5 = ((i4 | 83) << 1) - (i4 ^ 83);
                            state = i5 % 128;
                            int i6 = i5 % 2;
                            boolean equals = value.equals(other.value);
                            int i7 = state;
                            int i8 = (i7 ^ 45) + ((i7 & 45) << 1);
                            lastState = i8 % 128;
                            int i9 = i8 % 2;
                            return equals;
                        }
                        if (!(other.value == null)) {
                            int i4 = lastState;
                            int i5 = ((i4 | 53) << 1) - (i4 ^ 53);
                            state = i5 % 128;
                            if (i5 % 2 == 0) {
                                return false;
                            }
                            throw null;
                        }
                        int i4 = state;
                        int i5 = (i4 & 47) + (i4 | 47);
                        int i6 = i5 % 128;
                        lastState = i6;
                        int i7 = i5 % 2;
                        int i8 = ((i6 | 24) << 1) - (i6 ^ 24) - 0 - 1;
                        state = i8 % 128;
                        if (i8 % 2 != 0) {
                            int i9 = 32 / 0;
                        }
                        return true;
                    }
                }
                int i7 = state;
                lastState = (((i7 | 119) << 1) - (i7 ^ 119)) % 128;
                return false;
            }
            lastState = ((i ^ 48) + ((i & 48) << 1) - 0 - 1) % 128;
            int i2 = ((i | 32) << 1) - (i ^ 32);
            lastState = (~i2 + (i2 << 1)) % 128;
            return true;
        }
        throw null;
    }

    @Override
    public final int hashCode() {
        // Unlike isPresent, this starts from lastState rather than state, so different methods
        // read the two counters in different orders.
        int i = lastState;
        int i2 = (i & 109) + (i | 109);
        int i3 = i2 % 128;
        state = i3;
        if (i2 % 2 != 0) {
            throw null;
        }
        // An empty instance hashes to 0 and a present one to its value's hashCode, consistent with
        // equals comparing values.
        if (!(value != null)) {
            int i4 = (i3 & 65) + (i3 | 65);
            lastState = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            return 0;
        }
        int i5 = (i3 ^ 81) + ((i3 & 81) << 1);
        lastState = i5 % 128;
        int hashCode = value.hashCode();
        if (i5 % 2 == 0) {
            throw null;
        }
        int i6 = lastState;
        int i7 = ((i6 | 81) << 1) - (i6 ^ 81);
        state = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        int i = lastState;
        int i1 = ((i | 99) << 1) - (i ^ 99);
        state = i1 % 128;
        int i2 = i1 % 2;
        // Empty prints as None; present prints as Some{...}, using the value's own toString
        // through StringBuilder.append.
        if (!isPresent()) {
            int i3 = (state ^ 121) + ((121 & state) << 1);
            lastState = i3 % 128;
            int i4 = i3 % 2;
            return "None";
        }
        String sb = new StringBuilder("Some{").append(value).append("}").toString();
        int i5 = lastState;
        int i6 = (89 ^ i5) + ((i5 & 89) << 1);
        state = i6 % 128;
        int i7 = i6 % 2;
        return sb;
    }
}
