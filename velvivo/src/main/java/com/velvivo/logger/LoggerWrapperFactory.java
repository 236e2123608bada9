package com.velvivo.logger;

/**
 * Hands out the loggers of the plug-ins, one per name.
 */
public class LoggerWrapperFactory {

	public static LoggerWrapper getLogger(String name) {
		return new LoggerWrapper(name);
	}
}
