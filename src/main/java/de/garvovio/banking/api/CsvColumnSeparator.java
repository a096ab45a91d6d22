/*
 * Lists the characters offered as CSV column separators, each with a message key, and turns that
 * key into a localized label from the BankingApiMessages bundle, loading each language's bundle
 * once into a shared map.
 */
package de.garvovio.banking.api;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Define the column separator that the application should use.
 */
public enum CsvColumnSeparator
{
	TABULATOR('\t',"GeneralMessages.csvcolumnseparator.tab"), 
	SEMICOLON(';',"GeneralMessages.csvcolumnseparator.semicolon"),
	COMMA(',',"GeneralMessages.csvcolumnseparator.comma"),
	SPACE(' ',"GeneralMessages.csvcolumnseparator.space"),
	PIPE('|',"GeneralMessages.csvcolumnseparator.pipe");
	
	private final char separator;
	private final String key;
	private static Map<String, ResourceBundle> bundles;
	
	private CsvColumnSeparator(final char separator, final String key)
	{
		this.separator = separator;
		this.key = key;
	}
	
	public char getSeparator(){ return this.separator; }
	
	public String getDescription(Locale locale)
	{
		if(bundles == null)
			bundles = new HashMap<>();
		try
		{
			// Bundles are cached by language only, so a locale with the same language but another
			// country reuses the bundle loaded first.
			if(!bundles.containsKey(locale.getLanguage()))
				bundles.put(locale.getLanguage(), ResourceBundle.getBundle("de.garvovio.banking.api.BankingApiMessages", locale));
			return bundles.get(locale.getLanguage()).getString(this.key);
		}
		catch(final MissingResourceException mre)
		{
			// A missing bundle or key yields the key between exclamation marks, e.g.
			// "!GeneralMessages.csvcolumnseparator.pipe!", instead of an exception.
			return "!" + this.key + "!";
		}
	}
}
