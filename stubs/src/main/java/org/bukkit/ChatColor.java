// Stand-in for the Bukkit API (stubs/): only what the plug-in and the stand-in server call.
package org.bukkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat formatting: '\u00A7' followed by a colour (0-9, a-f) or format (k-o, r) code.
 */
public enum ChatColor {
	RED('c');

	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "[0-9a-fk-or]";
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return new String(new char[] { COLOR_CHAR, code });
	}

	/**
	 * Turns altColorChar followed by a known code, in either case, into '\u00A7' and the lower-case
	 * code. Anything else is left as it is.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		Matcher matcher = Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "(" + CODES + ")",
				Pattern.CASE_INSENSITIVE).matcher(textToTranslate);
		StringBuffer translated = new StringBuffer();
		while (matcher.find()) {
			matcher.appendReplacement(translated, COLOR_CHAR + matcher.group(1).toLowerCase());
		}
		matcher.appendTail(translated);
		return translated.toString();
	}

	/**
	 * The text as a player reads it, without its codes.
	 */
	public static String stripColor(String input) {
		return input.replaceAll(COLOR_CHAR + CODES, "");
	}
}
