/*
 * String element whose parser checks the condensed text against a fixed layout of letters and
 * digits before wrapping it.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedIdentification3 extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public RestrictedIdentification3(String restrictedId) {
		super(restrictedId);
	}
	
	public static class Parser extends SimpleStringElement.Parser {

		/**
		 * Two letters, two digits, three alphanumerics, then 1 to 28 alphanumerics, so 8 to 35
		 * characters in all; e.g. 'AB12CDE3' matches.
		 */
		private static final Pattern PATTERN = Pattern.compile("[a-zA-Z]{2,2}[0-9]{2,2}[a-zA-Z0-9]{3,3}[a-zA-Z0-9]{1,28}");

		@Override
		protected EbicsElement endElement() throws SAXException {
			String s = getCondensed();
			checkPattern(PATTERN);
			
			return new RestrictedIdentification3(s);
		}
	}
}
