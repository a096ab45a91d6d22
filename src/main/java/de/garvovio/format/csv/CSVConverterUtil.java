package de.garvovio.format.csv;

import de.garvovio.util.SystemUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class CSVConverterUtil {

	
	/**
	 * Checks if the given file is in CSV format by checking the first line of the file.
	 * 
	 * @param file
	 * @return <b>true</b> if the file seems to be a valid CSV format.
	 *         <b>false</b> if the first line is XML, has only one field or cannot be read. 
	 */
	public static boolean isCSVFile(File file) {
		BufferedReader r = null;

		try {
			r = new BufferedReader(new FileReader(file));
			String line = r.readLine();
			// Throws NullPointerException on an empty file; the catch below turns that into false.
			if (line.contains("<?xml")) {
				// XML file
				return false;
			}
			else {
				// A single field after splitting means neither ';' nor ',' separated it, so it is
				// not taken as CSV.
				String[] strings = splitLineAndTrim(line);
				if (strings.length > 1) {
					return true;
				}
				else {
					return false;
				}
			}
		}
		catch (Exception e) {
			return false;
		}
		finally {
			SystemUtils.close(r);
		}
	}
	
	/**
	 * Splits a line of strings separated by ';' or ',' characters to
	 * an array of strings. Removes leading and trailing white space and quotes. 
	 * 
	 * @param line
	 * @return null if line is null
	 *         an array of trimmed strings otherwise
	 */
	public static String[] splitLineAndTrim(String line)   {
		if (line==null) return null;
		String splitChar = ";";
		// Semicolon wins whenever present; comma is used only if no semicolon occurs, e.g. "a,b;c"
		// splits into "a,b" and "c".
		if (line.indexOf(splitChar)<0 && line.indexOf(',') >= 0) {
			splitChar = ",";
		}
		// Quoted separators are not honored, and String.split drops trailing empty fields.
		String[] strings = line.split(splitChar);
		for (int i = 0; i < strings.length; i++) {
			strings[i] = strings[i].trim();
			// Only one enclosing pair of quotes is removed; a lone '"' is left as it is.
			if (strings[i].length()>=2 && strings[i].charAt(0)=='"' && strings[i].charAt(strings[i].length()-1)=='"') {
				strings[i] = strings[i].substring(1, strings[i].length()-1);
			}
		}
		return strings;
	}

}
