/*
 * Writes logs only while the static debug flag is true, and it starts false. One-argument methods
 * build their tag from the calling frame through getCallerElement and formatTag; two-argument
 * methods use the given tag as is via Log.println.
 */
package cn.peltevan.common.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
	public static String tagPrefix = "MTLog"; // 默认的TAG前缀
	public static boolean debug = false; // 程序是否运行在DEBUG模式

	public static void d(Object o) {
		log("d", o);
	}

	public static void e(Object o) {
		log("e", o);
	}

	public static void i(Object o) {
		log("i", o);
	}

	public static void w(Object o) {
		log("w", o);
	}

	public static void d(String tag, Object o) {
		log(Log.DEBUG, tag, o);
	}

	public static void e(String tag, Object o) {
		log(Log.ERROR, tag, o);
	}

	public static void i(String tag, Object o) {
		log(Log.INFO, tag, o);
	}

	public static void w(String tag, Object o) {
		log(Log.WARN, tag, o);
	}

	/**
	 * Logs under the caller's own tag, behind the same debug switch.
	 */
	private static void log(int priority, String tag, Object o) {
		if (debug) {
			// Concatenating with "" turns a null argument into the text "null".
			Log.println(priority, tag, "" + o);
		}
	}

	private static void log(String logLevel, Object o) {
		// 在debug模式下才输出
		if (debug) {
			String log = "" + o;
			String tag = formatTag(getCallerElement());
			switch (logLevel) {
			case "d":
				Log.d(tag, log);
				break;
			case "i":
				Log.i(tag, log);
				break;
			case "w":
				Log.w(tag, log);
				break;
			case "e":
				Log.e(tag, log);
				break;
			}
		}
	}

	private static String formatTag(StackTraceElement caller) {
		String tag = tagPrefix;
		try {
			final String fullClassName = caller.getClassName();
			final String className = fullClassName.substring(fullClassName
					.lastIndexOf(".") + 1);
			String fileInfo = String.format("%s.%s(Line:%d)", className,
					caller.getMethodName(), caller.getLineNumber());

			tag = (TextUtils.isEmpty(tagPrefix) ? "" : tagPrefix + ":")
					+ fileInfo;
		} catch (Exception e) {
		}
		return tag;
	}

	private static StackTraceElement getCallerElement() {
		StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
		// Index 5 depends on call depth: it skips this method, log(String, Object) and the public
		// one-argument method, so adding a wrapper layer shifts which frame names the tag.
		return stacks[5];
	}
}
