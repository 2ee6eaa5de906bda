package com.cisco.hx.sra.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.prefs.Preferences;

/**
 * Reads values from the Windows registry through the registry methods of the JDK's Windows
 * preferences, which the jar's manifest opens to this class. Elsewhere the preferences have no
 * such methods, and readString fails with NoSuchMethodException.
 */
public class WinRegistry {

	public static final int HKEY_LOCAL_MACHINE = 0x80000002;
	private static final int KEY_READ = 0x20019;

	/**
	 * Reads a string value of a registry key under the given root (HKEY_LOCAL_MACHINE or
	 * HKEY_CURRENT_USER). Returns null when the key cannot be opened or the value is missing.
	 */
	public static String readString(int hkey, String key, String valueName)
			throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		Preferences root = (hkey == HKEY_LOCAL_MACHINE) ? Preferences.systemRoot() : Preferences.userRoot();
		Class<?> prefsClass = root.getClass();
		Method open = prefsClass.getDeclaredMethod("WindowsRegOpenKey", long.class, byte[].class, int.class);
		Method query = prefsClass.getDeclaredMethod("WindowsRegQueryValueEx", long.class, byte[].class);
		Method close = prefsClass.getDeclaredMethod("WindowsRegCloseKey", long.class);
		open.setAccessible(true);
		query.setAccessible(true);
		close.setAccessible(true);

		long[] handle = (long[]) open.invoke(root, hkey & 0xFFFFFFFFL, toCString(key), KEY_READ);
		// The root is passed as the unsigned handle value, and the second entry of the result is
		// the error code of the open: 0 means the key was opened.
		if (handle[1] != 0) {
			return null;
		}
		byte[] value = (byte[]) query.invoke(root, handle[0], toCString(valueName));
		close.invoke(root, handle[0]);
		return (value == null) ? null : new String(value, StandardCharsets.UTF_8).trim();
	}

	/**
	 * The registry methods take zero-terminated byte strings.
	 */
	private static byte[] toCString(String str) {
		byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
		byte[] result = new byte[bytes.length + 1];
		System.arraycopy(bytes, 0, result, 0, bytes.length);
		return result;
	}
}
