/*
 * Java agent entry point: the JVM calls premain before main, and premain keeps the Instrumentation
 * and registers a DBMTransformer built from the agent arguments.
 */
package com.velvivo.jidbm;

import java.lang.instrument.Instrumentation;

public class DBMLoader
{
	private static Instrumentation instrument = null;

	public static void premain(String args, Instrumentation inst)
	{
		instrument = inst;
		inst.addTransformer(new DBMTransformer(args));
	}

	/**
	 * Returns null unless premain has run.
	 */
	public static Instrumentation getInstrumentation()
	{
		return instrument;
	}
}
