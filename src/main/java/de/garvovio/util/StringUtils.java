package de.garvovio.util;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Null-safe helpers for strings and string arrays.
 */
public class StringUtils {

	private StringUtils() {
	}

	/**
	 * Returns the trimmed string, or "" for null.
	 */
	public static String checkNullAndTrim(String s) {
		return s == null ? "" : s.trim();
	}

	/**
	 * True if the two values differ; null and "" and blanks around the text do not count as a
	 * difference.
	 */
	public static boolean valuesDiffer(String a, String b) {
		// Example: null and "  " do not differ; "a" and " a " do not either.
		return !checkNullAndTrim(a).equals(checkNullAndTrim(b));
	}

	/**
	 * True for null, "" and a string of blanks.
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().isEmpty();
	}

	public static boolean isContainedInArray(String s, String[] array) {
		if (s == null || array == null) return false;
		for (String element : array) {
			// Null elements never match, since s is non-null here.
			if (s.equals(element)) return true;
		}
		return false;
	}

	/**
	 * Cuts the string to at most maxLength characters; null stays null.
	 */
	public static String shorten(String s, int maxLength) {
		if (s == null || s.length() <= maxLength) return s;
		return s.substring(0, maxLength);
	}

	/**
	 * Joins the non-null elements with the separator; a null array gives "".
	 */
	public static String getStringFromStringArray(String[] array, String separator) {
		if (array == null) return "";
		StringBuilder sb = new StringBuilder();
		for (String element : array) {
			if (element == null) continue;
			// The separator is added only once something has been written, so null elements leave
			// no doubled separator and leading "" elements vanish.
			if (sb.length() > 0) sb.append(separator);
			sb.append(element);
		}
		return sb.toString();
	}

	/**
	 * Joins the non-null elements one per line.
	 */
	public static String getStringFromStringArray(String[] array) {
		return getStringFromStringArray(array, "\n");
	}

	public static String getStringFromStringList(List<String> list, String separator) {
		if (list == null) return "";
		return getStringFromStringArray(list.toArray(new String[0]), separator);
	}

	/**
	 * The element at index, or null if the array is null or too short.
	 */
	public static String getElement(String[] array, int index) {
		if (array == null || index < 0 || index >= array.length) return null;
		return array[index];
	}

	/**
	 * Rewraps the lines to at most lines lines of length characters: blank lines are dropped,
	 * longer lines continue on the next line, text beyond the last line is cut off.
	 */
	public static String[] formatSwiftArray(String[] array, int lines, int length) {
		List<String> result = new ArrayList<String>();
		if (array != null) {
			for (String line : array) {
				String s = checkNullAndTrim(line);
				// Example with length 5: "abcdefgh" gives "abcde" and "fgh". The rest is trimmed,
				// so a break at a blank does not start the next line with it.
				while (s.length() > length) {
					result.add(trimRight(s.substring(0, length)));
					s = s.substring(length).trim();
				}
				if (s.length() > 0) result.add(s);
			}
		}
		while (result.size() > lines) result.remove(result.size() - 1);
		return result.toArray(new String[0]);
	}

	public static String removeAllWhitespace(String s) {
		if (s == null) return null;
		// \s matches only ASCII whitespace; a non-breaking space stays.
		return s.replaceAll("\\s", "");
	}

	public static String removeLeadingChars(String s, char c) {
		if (s == null) return null;
		int i = 0;
		while (i < s.length() && s.charAt(i) == c) i++;
		return s.substring(i);
	}

	/**
	 * A name usable as a file name on all major platforms (see SystemUtils.toFilename); blanks
	 * become '_' as well.
	 */
	public static String convertToValidFileName(String name) {
		if (name == null) return null;
		// Trimmed first, so blanks at either end do not become '_'.
		return SystemUtils.toFilename(name.trim()).replace(' ', '_');
	}

	/**
	 * Splits the string into pieces of at most length characters.
	 */
	public static String[] getStringArrayFromString(String s, int length) {
		if (s == null) return null;
		List<String> result = new ArrayList<String>();
		// Example: "abcdefg" with length 3 gives "abc", "def", "g"; "" gives an empty array.
		for (int i = 0; i < s.length(); i += length) {
			result.add(s.substring(i, Math.min(s.length(), i + length)));
		}
		return result.toArray(new String[0]);
	}

	/**
	 * Splits the string at each occurrence of the separator (taken literally); empty pieces are
	 * kept.
	 */
	public static String[] getStringArrayFromString(String s, String separator) {
		if (s == null) return null;
		List<String> result = new ArrayList<String>();
		int start = 0;
		int i;
		while ((i = s.indexOf(separator, start)) >= 0) {
			result.add(s.substring(start, i));
			start = i + separator.length();
		}
		// The rest after the last separator is always added: "a;;b;" with ";" gives "a", "", "b",
		// ""; "" gives [""].
		result.add(s.substring(start));
		return result.toArray(new String[0]);
	}

	public static String trimRight(String s) {
		if (s == null) return null;
		// Uses Character.isWhitespace rather than the char <= ' ' rule of trim(), and leaves the
		// start untouched.
		int end = s.length();
		while (end > 0 && Character.isWhitespace(s.charAt(end - 1))) end--;
		return s.substring(0, end);
	}

	/**
	 * The text after the first occurrence of startTag up to the next endTag (or the end); null if
	 * the text or the tag is missing.
	 */
	public static String getContentBetweenTags(String s, String startTag, String endTag) {
		if (s == null) return null;
		int start = s.indexOf(startTag);
		if (start < 0) return null;
		start += startTag.length();
		// The end tag is searched for only after the start tag.
		int end = s.indexOf(endTag, start);
		return end < 0 ? s.substring(start) : s.substring(start, end);
	}

	/**
	 * Prefixes the string with c up to length characters; null counts as "".
	 */
	public static String fillUpFromLeft(String s, char c, int length) {
		// Trims first and never cuts: ("42", '0', 5) gives "00042", and a longer string stays as
		// it is.
		StringBuilder sb = new StringBuilder(checkNullAndTrim(s));
		while (sb.length() < length) sb.insert(0, c);
		return sb.toString();
	}

	/**
	 * "[a, b]" for display; null gives "null".
	 */
	public static String asString(String[] array) {
		if (array == null) return "null";
		return "[" + getStringFromStringArray(array, ", ") + "]";
	}

	public static String toString(byte[] bytes, Charset charset) {
		return new String(bytes, charset);
	}
}
