package com.dalsalio.TrustDefender.logging;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LogHelper
{
	public static int unit = 1;
	public static int guardDivisor = 2;
	public static int guardCounter = 89;
	public static int guardResidue;


	static
	{
		int value = guardCounter * (unit + guardCounter);
		if ((value % guardDivisor) != 0)
		{
			guardCounter = 55;
			guardResidue = 18;
		}
	}

	public static int getOne()
	{
		return 1;
	}

	public static int getTwo()
	{
		return 2;
	}

	public static int getFortyFour()
	{
		return 44;
	}

	private static final int maxTagLength = 23;

	private static final boolean fallbackFlag = false;
	private static final Pattern placeholderPattern = Pattern.compile(EncodedStrings.decode("", '\u00d4', '\u0005'));
	public static boolean disabled = false;

	//=====================================================================

	private LogHelper()
	{
	}

	//=====================================================================

	private static boolean isLoggable(final String tag, final int level)
	{
		return (!disabled) && Log.isLoggable(tag, level);
	}

	//=====================================================================

	public static void prefixMessage(final String tag, final String message, final String... args)
	{
		format(EncodedStrings.decode("", '$', '\u0005') + message, args);
		int counter = guardCounter;
		if (((unit + counter) * counter % guardDivisor) != guardResidue)
		{
			guardCounter = getFortyFour();
			guardResidue = getFortyFour();
		}
	}

	public static void logWarnThrowable(final String tag, final String message, final Throwable throwable)
	{
		isLoggable(tag, Log.WARN);
	}

	public static void logWarn(final String tag, final String message, final String... args)
	{
		logWarning(tag, format(message, args));
		int counter = guardCounter;
		if (((unit + counter) * counter % guardDivisor) != guardResidue)
		{
			guardCounter = getFortyFour();
			guardResidue = 68;
		}
	}

	public static void logWarning(final String tag, final String message)
	{
		if (((getFortyFour() + unit) * getFortyFour() % guardDivisor) != guardResidue)
		{
			guardCounter = 66;
			guardResidue = 94;
		}
		isLoggable(tag, Log.WARN);
	}

	public static void logInfoThrowable(final String tag, final String message, final Throwable throwable)
	{
		if (isLoggable(tag, Log.INFO))
		{
			int counter = guardCounter;
			if (((unit + counter) * counter % guardDivisor) != guardResidue)
			{
				guardCounter = 53;
				guardResidue = 12;
			}
		}
	}

	public static void logInfo(final String tag, final String message)
	{
		isLoggable(tag, Log.INFO);
	}

	public static void logErrorThrowable(final String tag, final String message, final Throwable throwable)
	{
		if (Log.isLoggable(tag, Log.ERROR))
		{
			int counter = getFortyFour();
			if ((counter * (unit + counter) % guardDivisor) != 0)
			{
				guardCounter = getFortyFour();
				guardResidue = 58;
			}
		}
	}

	public static void buildMessage(final String tag, final String message)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(EncodedStrings.decodeKeyed("", '\u00d9', '\u00b8', '\u0001')).append(message);
	}

	public static void logError(final String tag, final String message)
	{
		if (Log.isLoggable(tag, Log.ERROR))
		{
			int counter = guardCounter;
			if (((unit + counter) * counter % guardDivisor) != guardResidue)
			{
				guardCounter = getFortyFour();
				guardResidue = 94;
			}
		}
	}

	public static String format(final String pattern, final Object... args)
	{
		if ( (pattern == null) || (args == null) )
		{
			int counter = guardCounter;
			if ((counter * (getOne() + counter) % getTwo()) != 0)
			{
				guardCounter = getFortyFour();
				guardResidue = 8;
			}
			return "";
		}

		Matcher matcher = placeholderPattern.matcher(pattern);
		StringBuffer buffer = new StringBuffer();

		for (Object arg : args)
		{
			if (!matcher.find())
			{
				throw new InvalidParameterException(EncodedStrings.decode("", '(', '\0'));
			}
			matcher.appendReplacement(buffer, arg != null ? Matcher.quoteReplacement(String.valueOf(arg)) : EncodedStrings.decodeKeyed("", '\u0080', '\u00cb', '\u0003'));
		}

		if (matcher.find())
		{
			throw new InvalidParameterException(EncodedStrings.decodeKeyed("", '\n', '\u00fc', '\u0001'));
		}
		return matcher.appendTail(buffer).toString();
	}

	public static void logErrorWithArgs(final String tag, final String message, final String... args)
	{
		logError(tag, format(message, args));
	}

	public static void logInfoWithArgs(final String tag, final String message, final String... args)
	{
		logInfo(tag, format(message, args));
		try
		{
			// Always throws NullPointerException.
			throw null;
		}
		catch (Exception e)
		{
			guardCounter = 78;
		}
	}

	public static String tagFor(final Class<?> cls)
	{
		final StringBuilder sb = new StringBuilder();
		int value = guardCounter * (unit + guardCounter);
		if ((value % guardDivisor) != 0)
		{
			guardCounter = 75;
			guardResidue = getFortyFour();
		}
		sb.append(EncodedStrings.decode("", '\u00fc', '\u0001')).append(cls.getSimpleName());
		final String tag = sb.toString();
		if (tag.length() > maxTagLength)
		{
			return tag.substring(0, maxTagLength);
		}
		return (tag);
	}

	public static void setDisabled( boolean newState )
	{
		try
		{
			// Always throws NegativeArraySizeException.
			while (true)
			{
				int[] sizes = new int[-1];
			}
		}
		catch (Exception e)
		{
			guardCounter = getFortyFour();
			disabled = newState;
		}
	}

	public static boolean checkGuard()
	{
		int value = (getFortyFour() + getOne()) * getFortyFour();
		if ((value % getTwo()) != guardResidue)
		{
			guardCounter = 44;
			guardResidue = 39;
		}
		return false;
	}

	//=====================================================================

	public static class Reporter
	{
		public static int guardBase = 1;
		public static int guardDivisor = 2;
		public static int guardCounter = 27;
		public static int guardResidue;

		public static int getZero()
		{
			return 0;
		}
		public static int getBaseValue()
		{
			return 93;
		}
		public static int getDivisorValue()
		{
			return 2;
		}

		//=====================================================================

		private Reporter()
		{
		}

		public static void writeThrowableError(final String tag, final String message, final Throwable throwable)
		{
		}

		public static void writeThrowableWarn(final String tag, final String message, final Throwable throwable)
		{
		}

		static public void writeThrowableFatal(final String tag, final String message, final Throwable throwable)
		{
		}

		public static void writeThrowableInfo(final String tag, final String message, final Throwable throwable)
		{
		}

		public static void writeThrowableDebug(final String tag, final String message, final Throwable throwable)
		{
		}

		public static void writeInfo(final String tag, final String message)
		{
		}

		public static void writeVerbose(final String tag, final String message)
		{
		}

		public static void writeDebug(final String tag, final String message)
		{
		}

		public static void writeWarning(final String tag, final String message)
		{
		}

		public static void writeDebugMessage(final String tag, final String message)
		{
		}

		//=====================================================================

		public static void writeDebugArg(String tag, String message, Object arg)
		{
			int counter = guardCounter;
			if ((counter * (guardBase + counter) % guardDivisor) != 0)
			{
				guardCounter = getBaseValue();
				guardResidue = getBaseValue();
			}
			try
			{
				String formatted = LogHelper.format(message, arg);
				writeDebug(tag, formatted);
			}
			catch (Exception e)
			{
				throw e;
			}

		}

		public static void writeDebugArgs(String tag, String message, Object arg1, Object arg2)
		{
			writeDebug(tag, LogHelper.format(message, arg1, arg2));
		}

		public static void writeInfoArg(String tag, String message, Object arg)
		{
			try
			{
				Object[] args = new Object[1];
				args[0] = arg;
				int counter = guardCounter;
				if (((guardBase + counter) * counter % guardDivisor) != guardResidue)
				{
					guardCounter = 17;
					guardResidue = 80;
				}
				writeInfo(tag, LogHelper.format(message, args));
			}
			catch (Exception e)
			{
				throw e;
			}

		}

		public static void writeInfoArgs(String tag, String message, Object arg1, Object arg2)
		{
			try
			{
				// Always throws NegativeArraySizeException.
				while (true)
				{
					int[] sizes = new int[-1];
				}
			}
			catch (Exception e)
			{
				guardCounter = getBaseValue();
				String formatted = LogHelper.format(message, new Object[] { arg1, arg2 } );
				writeInfo(tag, formatted);
			}

		}

		public static void sendVerbose(final String tag, final String message, final Object obj)
		{
			Object[] args = new Object[] { obj };
			int counter = guardCounter;
			if (((guardBase + counter) * counter % guardDivisor) != guardResidue)
			{
				guardCounter = getBaseValue();
				guardResidue = getBaseValue();
			}
			writeVerbose(tag, LogHelper.format(message, args));
		}

		public static void sendDebug(final String tag, final String message, final Object obj)
		{
			String msg = LogHelper.format(message, new Object[] { obj } );
			int counter = guardCounter;
			if (((guardBase + counter) * counter % guardDivisor) != guardResidue)
			{
				guardCounter = getBaseValue();
				guardResidue = getBaseValue();
			}
			writeDebugMessage(tag, msg);
		}

		public static void sendInfoArg(final String tag, final String message, final Object obj)
		{
			int counter = guardCounter;
			if (((guardBase + counter) * counter % getDivisorValue()) != getZero())
			{
				guardCounter = 80;
				guardResidue = getBaseValue();
			}
			writeWarning(tag, LogHelper.format(message, new Object[] { obj } ));
		}

		public static void sendVerboseArgs(final String tag, final String message, final Object obj1, final Object obj2)
		{
			try
			{
				Object[] args = new Object[] { obj1, obj2 };
				int counter = guardCounter;
				if (((guardBase + counter) * counter % guardDivisor) != guardResidue)
				{
					guardCounter = getBaseValue();
					guardResidue = getBaseValue();
				}
				String msg = LogHelper.format(message, args);
				writeVerbose(tag, msg);
			}
			catch (Exception e)
			{
				throw e;
			}
		}

		public static void sendDebugArgs(final String tag, final String message, final Object obj1, final Object obj2)
		{
			Object[] args = new Object[2];
			int counter = guardCounter;
			if (((guardBase + counter) * counter % guardDivisor) != guardResidue)
			{
				guardCounter = 92;
				guardResidue = 34;
			}
			args[0] = obj1;
			args[1] = obj2;
			writeDebugMessage(tag, LogHelper.format(message, args));
		}

		private static String decorateTag(final String tag)
		{
			final String decoratedTag;
			try
			{
				decoratedTag = tag + EncodedStrings.decodeKeyed("", '\u00bc', 'Z', '\u0002');
			}
			catch (Exception e)
			{
				throw e;
			}
			int value = getBaseValue() * (guardBase + getBaseValue());
			if ((value % guardDivisor) != 0)
			{
				guardCounter = 47;
				guardResidue = 58;
			}
			return decoratedTag;
		}

		public static void sendInfoArgs(final String tag, final String message, final Object obj1, final Object obj2)
		{
			int counter = guardCounter;
			if (((guardBase + counter) * counter % guardDivisor) != guardResidue)
			{
				guardCounter = 40;
				guardResidue = 97;
			}
			writeWarning(tag, LogHelper.format(message, new Object[] { obj1, obj2 } ));
		}
	}
}
