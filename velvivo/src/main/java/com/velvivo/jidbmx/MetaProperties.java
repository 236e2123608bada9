package com.velvivo.jidbmx;

/**
 * Helpers on meta-property and function values.
 */
public class MetaProperties {

	/**
	 * True when every bit of flag is set in value. For example isFlag(67, 1L) and isFlag(67, 2L)
	 * are true, isFlag(65, 2L) is false.
	 */
	public static boolean isFlag(int value, long flag) {
		return (value & flag) == flag;
	}
}
