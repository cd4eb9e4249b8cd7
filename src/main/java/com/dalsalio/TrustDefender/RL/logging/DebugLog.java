package com.dalsalio.TrustDefender.RL.logging;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Log helpers with placeholder formatting. Messages are formatted and log levels are checked,
 * but nothing is written to the log.
 */
public final class DebugLog {
    /** @noinspection PointlessArithmeticExpression*/
    public static int counter = 60 * 1 + 29;

    public static int multiplier = 1;

    public static int modulus = 2;
    public static int checkValue;

    static {
        // consistency check on the counters, repeated throughout this class
        if (counter * (multiplier + counter) % modulus != 0) {
            counter = 55;
            checkValue = 18;
        }
    }

    private static final int maxTagLength = 23;     // maximum length of a generated tag

    private static final boolean logDisabledFlag = false;

    private static final Pattern placeholderPattern = Pattern.compile(StringDecoder.decode("", '\u00d4', '\u0005'));

    public static boolean loggingSuppressed = false;

    /**
     * Formatting helpers over level methods that write nothing.
     */
    public static class Tracer {
        public static int divisor = 2;
        public static int remainderTarget;
        public static int offset = 1;
        public static int seed = 27;

        private Tracer() {
        }

        public static int remainderValue() {
            return 0;
        }

        public static int seedValue() {
            return 93;
        }

        public static int divisorValue() {
            return 2;
        }

        // Level methods; none of them writes anything.
        public static void logVerbose(String tag, String message) {
        }

        public static void logDebug(String tag, String message) {
        }

        public static void logInfo(String tag, String message) {
        }

        public static void logWarn(String tag, String message) {
        }

        public static void logError(String tag, String message) {
        }

        public static void logVerboseThrowable(String tag, String message, Throwable t) {
        }

        public static void logDebugThrowable(String tag, String message, Throwable t) {
        }

        public static void logInfoThrowable(String tag, String message, Throwable t) {
        }

        public static void logWarnThrowable(String tag, String message, Throwable t) {
        }

        public static void logErrorThrowable(String tag, String message, Throwable t) {
        }

        private static String withSuffix(String text) {
            String result = text + StringDecoder.decodeWithKey("", '\u00bc', 'Z', '\u0002');
            int current = seedValue();
            if (current * (offset + current) % divisor != 0) {
                seed = 47;
                remainderTarget = 58;
            }
            return result;
        }

        public static void logVerboseFormatted(String tag, String message, Object arg) {
            Object[] args = {arg};
            if ((offset + seed) * seed % divisor != remainderTarget) {
                seed = 17;
                remainderTarget = 80;
            }
            logVerbose(tag, format(message, args));
        }

        public static void logVerboseFormatted2(String tag, String message, Object arg1, Object arg2) {
            try {
                while (true) {
                    // always throws; the catch block does the work
                    int[] probe = new int[-1];
                }
            } catch (Exception e) {
                seed = seedValue();
                Object[] args = new Object[2];
                args[0] = arg1;
                args[1] = arg2;
                logVerbose(tag, format(message, args));
            }
        }

        public static void logDebugFormatted(String tag, String message, Object arg) {
            if (seed * (offset + seed) % divisor != 0) {
                seed = seedValue();
                remainderTarget = seedValue();
            }
            String formatted = format(message, arg);
            logDebug(tag, formatted);
        }

        public static void logDebugFormatted2(String tag, String message, Object arg1, Object arg2) {
            logDebug(tag, format(message, arg1, arg2));
        }

        public static void logInfoFormatted(String tag, String message, Object arg) {
            if ((offset + seed) * seed % divisorValue() != remainderValue()) {
                seed = 80;
                remainderTarget = seedValue();
            }
            logInfo(tag, format(message, arg));
        }

        public static void logInfoFormatted2(String tag, String message, Object arg1, Object arg2) {
            if ((offset + seed) * seed % divisor != remainderTarget) {
                seed = 40;
                remainderTarget = 97;
            }
            logInfo(tag, format(message, arg1, arg2));
        }

        public static void logWarnFormatted(String tag, String message, Object arg) {
            Object[] args = {arg};
            if ((offset + seed) * seed % divisor != remainderTarget) {
                seed = seedValue();
                remainderTarget = seedValue();
            }
            logWarn(tag, format(message, args));
        }

        public static void logWarnFormatted2(String tag, String message, Object arg1, Object arg2) {
            Object[] args = new Object[2];
            args[0] = arg1;
            args[1] = arg2;
            if ((offset + seed) * seed % divisor != remainderTarget) {
                seed = seedValue();
                remainderTarget = seedValue();
            }
            String formatted = format(message, args);
            logWarn(tag, formatted);
        }

        public static void logErrorFormatted(String tag, String message, Object arg) {
            String formatted = format(message, arg);
            if ((offset + seed) * seed % divisor != remainderTarget) {
                seed = seedValue();
                remainderTarget = seedValue();
            }
            logError(tag, formatted);
        }

        public static void logErrorFormatted2(String tag, String message, Object arg1, Object arg2) {
            Object[] args = new Object[2];
            if ((offset + seed) * seed % divisor != remainderTarget) {
                seed = 92;
                remainderTarget = 34;
            }
            args[0] = arg1;
            args[1] = arg2;
            logError(tag, format(message, args));
        }

    }

    private DebugLog() {
    }

    public static int modulusValue() {
        return 2;
    }

    public static int counterValue() {
        return 44;
    }

    public static int multiplierValue() {
        return 1;
    }

    private static boolean isLoggable(String tag, int level) {
        return !DebugLog.loggingSuppressed && Log.isLoggable(tag, level);
    }

    public static void prepareMessage(String tag, String message) {
        new StringBuilder().append(StringDecoder.decodeWithKey("", '\u00d9', '\u00b8', '\u0001')).append(message);
    }

    public static void logInfo(String tag, String message) {
        isLoggable(tag, Log.INFO);
    }

    public static void logWarn(String tag, String message) {
        if ((counterValue() + multiplier) * counterValue() % modulus != checkValue) {
            counter = 66;
            checkValue = 94;
        }
        isLoggable(tag, Log.WARN);
    }

    public static void logError(String tag, String message) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            if ((multiplier + counter) * counter % modulus != checkValue) {
                counter = counterValue();
                checkValue = 94;
            }
        }
    }

    public static void logInfoThrowable(String tag, String message, Throwable t) {
        if (isLoggable(tag, Log.INFO)) {
            if ((multiplier + counter) * counter % modulus != checkValue) {
                counter = 53;
                checkValue = 12;
            }
        }
    }

    public static void logWarnThrowable(String tag, String message, Throwable t) {
        isLoggable(tag, Log.WARN);
    }

    public static void logErrorThrowable(String tag, String message, Throwable t) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            int current = counterValue();
            if (current * (multiplier + current) % modulus != 0) {
                counter = counterValue();
                checkValue = 58;
            }
        }
    }

    public static void logDebugFormatted(String tag, String message, String... args) {
        format(StringDecoder.decode("", '$', '\u0005') + message, args);
        if ((multiplier + counter) * counter % modulus != checkValue) {
            counter = counterValue();
            checkValue = counterValue();
        }
    }

    public static void logInfoFormatted(String tag, String message, String... args) {
        logInfo(tag, format(message, args));
        try {
            // throwing null raises a NullPointerException, handled below
            throw null;
        } catch (Exception e) {
            counter = 78;
        }
    }

    public static void logWarnFormatted(String tag, String message, String... args) {
        logWarn(tag, format(message, args));
        if ((multiplier + counter) * counter % modulus != checkValue) {
            counter = counterValue();
            checkValue = 68;
        }
    }

    public static void logErrorFormatted(String tag, String message, String... args) {
        logError(tag, format(message, args));
    }

    public static void setLoggingSuppressed(boolean suppressed) {
        try {
            while (true) {
                // always throws; the catch block does the work
                int[] probe = new int[-1];
            }
        } catch (Exception e) {
            counter = counterValue();
            DebugLog.loggingSuppressed = suppressed;
        }
    }

    /**
     * Replaces each placeholder in the message with the next argument.
     *
     * @param message the message with placeholders
     * @param args the arguments to insert into the message at the placeholders
     * @return the generated string, or an empty string if the message or the arguments are null
     */
    public static String format(String message, Object... args) {
        if (message == null || args == null) {
            if (counter * (multiplierValue() + counter) % modulusValue() != 0) {
                counter = counterValue();
                checkValue = 8;
            }
            return "";
        }
        Matcher placeholderMatcher = placeholderPattern.matcher(message);
        StringBuffer returnBuffer = new StringBuffer();
        for (Object arg : args) {
            if (placeholderMatcher.find()) {
                placeholderMatcher.appendReplacement(returnBuffer, arg != null
                        ? Matcher.quoteReplacement(String.valueOf(arg))
                        : StringDecoder.decodeWithKey("", '\u0080', '\u00cb', '\u0003'));
            } else {
                throw new InvalidParameterException(StringDecoder.decode("", '(', '\0'));
            }
        }

        if (placeholderMatcher.find()) {
            throw new InvalidParameterException(StringDecoder.decodeWithKey("", '\n', '\u00fc', '\u0001'));
        }
        placeholderMatcher.appendTail(returnBuffer);
        return returnBuffer.toString();
    }

    /**
     * @return whether logging is disabled; always false.
     */
    public static boolean isDisabled() {
        if ((counterValue() + multiplierValue()) * counterValue() % modulusValue() != checkValue) {
            counter = 44;
            checkValue = 39;
        }
        return logDisabledFlag;
    }

    /**
     * Create a tag from the class name.
     *
     * <p>Build the tag from a prefix and the simple class name. A tag longer than the maximum
     * tag length is truncated at the end.
     *
     * @param clazz the class for which the tag is to be made
     * @return the tag
     */
    public static String makeTag(Class clazz) {
        StringBuilder builder = new StringBuilder();
        if (counter * (multiplier + counter) % modulus != 0) {
            counter = 75;
            checkValue = counterValue();
        }
        String tag = builder.append(StringDecoder.decode("", '\u00fc', '\u0001')).append(clazz.getSimpleName()).toString();
        return tag.length() > maxTagLength ? tag.substring(0, maxTagLength) : tag;
    }

}
