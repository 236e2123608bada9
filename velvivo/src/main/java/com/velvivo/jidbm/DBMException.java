/*
 * Unchecked exception whose message is either given directly or built from a message number and
 * format arguments.
 */
package com.velvivo.jidbm;

public class DBMException extends RuntimeException
{

private static final long serialVersionUID = 1L;

public static final int OUT_OF_BOUND_FLAG = 1;

public DBMException(String msg) 
{
	super(msg);
}

public DBMException (int msgNb, Object... params) 
{
	super(translateMsg(msgNb, params));
}

private static String translateMsg (int msgNb, Object... a) 
{
	switch (msgNb)
	{
	// a[0] fills %d and must be an integral type; for example, new DBMException(1, 5) reads "out
	// of bounds flag (5)".
	case OUT_OF_BOUND_FLAG: return String.format("out of bounds flag (%d)", a);
	// An unknown number such as 9 gives "msg not defined (9)", and the arguments are ignored.
	default : return "msg not defined (" + msgNb + ")" ;
	}
}
}
