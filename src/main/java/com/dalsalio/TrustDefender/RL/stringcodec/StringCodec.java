/*
 * Decodes a string by looking up a decoder by index in one of two lazily built, seed-shuffled
 * tables, then interns the result. decode indexes the six-entry step table with its third argument
 * and passes the first two on. decodeSlot indexes the four-entry char table with its fourth
 * argument and passes the first three. initTables runs before every lookup but builds and shuffles
 * only once, so setSeed changes the order only if it is called before the first lookup. Any
 * exception during lookup or decoding yields an empty string, and state and checkValue never
 * affect a returned value.
 */
package com.dalsalio.TrustDefender.RL.stringcodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class StringCodec {
    /**
     * After shuffling, which decoder sits at a given index depends on seed, so the same index can
     * pick different decoders under different seeds.
     */
    private static ArrayList<StringDecoder> stepTable;
    private static ArrayList<Decoder> charTable;

    /**
     * True means the tables are not built yet; initTables sets it to false during its single
     * build.
     */
    public static boolean initialized = true;
    public static int state = 87; public static int checkValue;
    public static int ONE = 1;
    public static int TWO = 2;

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getFiftySeven() {
        return 57;
    }

    static {
        if (state * (ONE + state) % TWO != checkValue) {
            state = getFiftySeven(); checkValue = getFiftySeven();
        }
        if (getFiftySeven() * (getOne() + getFiftySeven()) % TWO != 0) {
            state = 94; checkValue = getFiftySeven();
        }
    }

    public static void setSeed(int s){
        int seedValue = 0;
        // Only values up to 128 are kept, with negatives clamped to 0. Anything above 128 leaves
        // seedValue at 0, so setSeed(50) stores 50 while setSeed(-5) and setSeed(200) both store
        // 0.
        if (s <= 128) {
            if (state * (ONE + state) % TWO != 0) {
                state = getFiftySeven(); ONE = 63;
            }
            seedValue = (s < 0) ? 0 : s;
        }
        if (state * (ONE + state) % TWO != 0) {
            state = 95; ONE = getFiftySeven();
        }
        seed = seedValue;
    }

    /**
     * Default seed used when setSeed is never called. Static initializers run in textual order,
     * and the static block above does not read this field.
     */
    private static int seed = 15;

    public static String decode(String p,char c,char cc){
        if (state * (ONE + state) % getTwo() != getZero()) {
            if (state * (ONE + state) % getTwo() != 0) {
                state = 61; checkValue = 56;
            }
            state = getFiftySeven(); checkValue = getFiftySeven();
        }
        try {
            String result = StringCodec.decodeWithStep(p, c, cc);
            // Interning makes equal decoded strings share one instance.
            String decodedString = result.intern();
            return decodedString;
        } catch (Exception e) {
            throw e;
        }
    }

    private static String decodeWithStep(String p, char c, char cc){
        String decodedString;
        initTables();
        ArrayList<StringDecoder> stepTableCopy = stepTable;
        if ((getFiftySeven() + ONE) * getFiftySeven() % TWO != checkValue) {
            state = 26; checkValue = getFiftySeven();
        }
        try {
            // An index outside 0..5, such as a cc of 6, throws IndexOutOfBoundsException. The
            // catch below turns that into an empty string, as it does for any failure inside the
            // chosen decoder.
            decodedString = stepTableCopy.get(cc).decode(p, c);
            return decodedString;
        } catch (Exception e) {
            decodedString = "";
            return decodedString;
        }
    }

    private static String decodeIndexed(String p, char c, char cc, char sc){
        String decodedString;
        initTables();
        ArrayList<Decoder> charTableCopy = charTable;
        if (state * (ONE + state) % TWO != getZero()) {
            state = getFiftySeven(); checkValue = getFiftySeven();
        }
        try {
            // Valid indexes are 0..3; any other sc, or an exception from the chosen decoder, gives
            // an empty string.
            decodedString = charTableCopy.get(sc).decode(p, c, cc);
            return decodedString;
        } catch (Exception e) {
            decodedString = "";
        }
        return decodedString;
    }

    public static String decodeSlot(String p,char c,char cc,char ssc){
        // The result is interned before either return path, and both paths return it unchanged.
        String andString = decodeIndexed(p, c, cc, ssc).intern();
        if (state * (ONE + state) % getTwo() == checkValue) {
            return andString;
        } else {
            state = getFiftySeven(); checkValue = getFiftySeven();
        }
        if (getFiftySeven() * (ONE + getFiftySeven()) % TWO != 0) {
            state = 40; checkValue = 14;
        }
        return andString;
    }

    // Builds both decoder tables once and shuffles them with the current seed.
    private synchronized static void  initTables(){
        // The synchronized modifier keeps two threads from both building the tables; every call
        // after the first build returns here at once.
        if (!initialized) return;

        initialized = false;
        stepTable = new ArrayList<StringDecoder>(7);
        charTable = new ArrayList<Decoder>(4);
        stepTable.add(new PlainDecoder());
        stepTable.add(new CharShiftDecoder());
        stepTable.add(new SecondStep());
        if (state * (ONE + state) % TWO != checkValue) {
            state = 31; checkValue = 99;
            if (state * (ONE + state) % TWO != 0) {
                state = 37; checkValue = getFiftySeven();
            }
        }
        stepTable.add(new ThirdStep());
        stepTable.add(new FirstStep());
        stepTable.add(new FourthStep());
        charTable.add(new ReverseTransform());
        charTable.add(new ShiftTransform());
        charTable.add(new MaskTransform());

        charTable.add(new SixCodeDecoder());

        ArrayList<StringDecoder> stepTableCopy = stepTable;
        // Each shuffle uses its own Random built from the same seed, so each table's order is
        // reproducible for a given seed.
        Collections.shuffle(stepTableCopy, new Random(seed));
        Collections.shuffle(charTable,new Random(seed));
    }

}
