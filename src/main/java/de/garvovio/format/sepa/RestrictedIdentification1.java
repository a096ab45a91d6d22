/*
 * String element for identifiers, with a nested parser that checks the condensed text against a
 * pattern before wrapping it.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedIdentification1 extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public RestrictedIdentification1(String restrictedId) {
		super(restrictedId);
	}
	
	public static class Parser extends SimpleStringElement.Parser {

		/**
		 * Allows 1 to 35 characters, each a letter, a digit or one of the listed punctuation
		 * marks.
		 */
		private static final Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|']){1,35}");

		@Override
		protected EbicsElement endElement() throws SAXException {
			String s = getCondensed();
			checkPattern(PATTERN);
			
			return new RestrictedIdentification1(s);
		}
	}
}
