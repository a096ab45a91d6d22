/*
 * Identifier string element whose nested parser checks the condensed text against its own pattern
 * and then wraps it in this type.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * 
 * includes blank in char set
 * 
 *
 */
public class RestrictedIdentification2 extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public RestrictedIdentification2(String restrictedId) {
		super(restrictedId);
	}
	
	public static class Parser extends SimpleStringElement.Parser {

		/**
		 * Identical to the RestrictedIdentification1 pattern apart from the space added to the
		 * character class; length is still 1 to 35 characters.
		 */
		private static final Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");

		@Override
		protected EbicsElement endElement() throws SAXException {
			String s = getCondensed();
			checkPattern(PATTERN);
			
			return new RestrictedIdentification2(s);
		}
	}
}
