/*
 * Returns "de" when the default locale string starts with "de", ignoring case, and "en" otherwise.
 */
package com.ralvalor;

import java.util.Locale;

public abstract class Utils {
	
	public static final String getLocaleString() {
		String s = (Locale.getDefault()).toString();
		if(s.toLowerCase().startsWith("de")) return "de"; else return "en";
	}
	
}
