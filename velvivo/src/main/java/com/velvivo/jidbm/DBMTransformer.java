package com.velvivo.jidbm;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.IllegalClassFormatException;
import java.security.ProtectionDomain;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import javax.swing.JOptionPane;

//! Class used to transform the content of CLASS files.

public class DBMTransformer implements ClassFileTransformer
{

	/**
	 * License password used to derive the key; filled from DBMLibrary on first use when empty,
	 * then reused by later calls.
	 */
	String password;

	public DBMTransformer(String pw)
	{
		password = pw;
	};

	//! Method : byte[] transform(ClassLoader, String, Class, ProtectionDomain, byte[])
	/**
	 * This method is invoked when a class is loaded. It includes the licensing control.
	 */
	@Override
	public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined, ProtectionDomain protectionDomain, byte[] classfileBuffer) throws IllegalClassFormatException
	{
		byte[] res = null;
		if (classfileBuffer[0] == 'D' && classfileBuffer[1] == 'B' && classfileBuffer[2] == 'M')
		{
			DBMLibrary lib = new DBMLibrary();
			byte[] code = new byte[12];
			// Overwrites the field, so the library is asked only while the password stays null or
			// empty.
			if (password == null || password.isEmpty())
				password = lib.getLicensePassword();
			Date validity;
			if (password.length() >= 6)
			{
				// Repeating the password gives at least 12 chars when it has 6 or more; "abcdef"
				// becomes "abcdefabcdef".
				char[] tab = (password + password).substring(0, 12).toCharArray();
				// Each group packs four chars, each shifted 8 bits past the next.
				long i1 = ((tab[0] << 8 | tab[1]) << 8 | tab[2]) << 8 | tab[3];
				long i2 = ((tab[4] << 8 | tab[5]) << 8 | tab[6]) << 8 | tab[7];
				long i3 = ((tab[8] << 8 | tab[9]) << 8 | tab[10]) << 8 | tab[11];
				long j1 = i1 * i2;
				long j2 = i1 * i3;
				long j3 = i2 * i3;
				// Key bytes come from different bit ranges of the three pairwise products.
				code[0] = (byte) ((j1 >> 8) & 0xff);
				code[1] = (byte) ((j1 >> 16) & 0xff);
				code[2] = (byte) ((j1 >> 24) & 0xff);
				code[3] = (byte) ((j1 >> 32) & 0xff);
				code[4] = (byte) ((j2 >> 14) & 0xff);
				code[5] = (byte) ((j2 >> 22) & 0xff);
				code[6] = (byte) ((j2 >> 30) & 0xff);
				code[7] = (byte) ((j2 >> 38) & 0xff);
				code[8] = (byte) ((j3 >> 20) & 0xff);
				code[9] = (byte) ((j3 >> 28) & 0xff);
				code[10] = (byte) ((j3 >> 36) & 0xff);
				code[11] = (byte) ((j3 >> 44) & 0xff);
				try
				{
					// Short French date form, day first; a parse failure falls back to the epoch,
					// which fails the expiry test below.
					DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRANCE);
					validity = format.parse(lib.getLicenseValidityDate());
				}
				catch (ParseException e)
				{
					validity = new Date(0);
				}
			}
			else
			{
				// With a too-short password the key is all zero and the validity is the epoch, so
				// the check below takes the failure branch.
				for (int i = 0;i < 12;i++)
					code[i] = 0;
				validity = new Date(0);
			}
			// Bytes 3 to 8, XORed with key bytes 0 to 5, must spell "SECURE"; the date must not be
			// past, and byte 9 names the licensed function.
			if ((byte) (classfileBuffer[3] ^ code[0]) == 'S' && (byte) (classfileBuffer[4] ^ code[1]) == 'E'
				&& (byte) (classfileBuffer[5] ^ code[2]) == 'C' && (byte) (classfileBuffer[6] ^ code[3]) == 'U'
				&& (byte) (classfileBuffer[7] ^ code[4]) == 'R' && (byte) (classfileBuffer[8] ^ code[5]) == 'E'
				&& !validity.before(new Date()) && lib.isLicenseFunctionAllowed(classfileBuffer[9]))
			{
				res = new byte[classfileBuffer.length - 10];
				// Payload starts at byte 10 with key byte 6, then cycles the whole key; byte 16
				// uses key byte 0.
				for (int i = 10, j = 6;i < classfileBuffer.length;)
				{
					res[i - 10] = (byte) (classfileBuffer[i] ^ code[j]);
					if (j == 11)
						j = 0;
					else
						j++;
					i++;
				}
			}
			else
			{
				JOptionPane.showMessageDialog(null, "Invalid or expired license", "DB-MAIN plugin", JOptionPane.ERROR_MESSAGE);
				res = new byte[empty1.length + 2 + className.length() + empty2.length];
				int j = 0;
				for (int i = 0; i < empty1.length; i++, j++)
					res[j] = (byte) empty1[i];
				// Class name length is written as two big-endian bytes, then only the low byte of
				// each char.
				res[j] = (byte) (className.length() >> 8);
				j++;
				res[j] = (byte) (className.length() & 0xFF);
				j++;
				for (int i = 0; i < className.length(); i++, j++)
					res[j] = (byte) className.charAt(i);
				for (int i = 0; i < empty2.length; i++, j++)
					res[j] = (byte) empty2[i];
			}
		}
		else
		{
			res = new byte[classfileBuffer.length];
			for (int i = 0;i < classfileBuffer.length; i++)
				res[i] = classfileBuffer[i];
		}
		return res;
	}

	// bytes written before the class name of the replacement class
	static char empty1[] = 
	{
	};

	// bytes written after the class name of the replacement class
	static char empty2[] = 
	{
	};

}
