package com.velvivo.logger;

import java.io.PrintStream;

/**
 * A named logger for the plug-ins. The level is a threshold: 0 trace, 1 debug, 2 warn, 3 error;
 * messages below it are dropped. Messages go to the standard output as it is at the time of the
 * call, so that a DBMConsole opened later shows them too.
 */
public class LoggerWrapper {

	private static final String[] LEVEL_NAMES = { "TRACE", "DEBUG", "WARN", "ERROR" };

	private final String name;
	private int level = 2;

	LoggerWrapper(String name) {
		this.name = name;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void trace(String msg) {
		log(0, msg, null);
	}

	public void trace(String msg, Throwable t) {
		log(0, msg, t);
	}

	public void debug(String msg) {
		log(1, msg, null);
	}

	public void warn(String msg) {
		log(2, msg, null);
	}

	public void error(String msg) {
		log(3, msg, null);
	}

	public void error(String msg, Throwable t) {
		log(3, msg, t);
	}

	private void log(int msgLevel, String msg, Throwable t) {
		if (msgLevel < level)
			return;
		PrintStream out = System.out;
		out.println(LEVEL_NAMES[msgLevel] + " " + name + " - " + msg);
		if (t != null)
			t.printStackTrace(out);
	}
}
