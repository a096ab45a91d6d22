/*
 * String element holding a country code. Its parser checks the collected text against a pattern of
 * two uppercase letters before building the element.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public CountryCode(String value) {
		super(value);
	}

	public static class Parser extends SimpleStringElement.Parser {

		private static final Pattern PATTERN = Pattern
				.compile("[A-Z]{2,2}");

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkPattern(PATTERN);
			// sb holds the text collected by the base string parser for this element.
			return new CountryCode(sb.toString());
		}

	}

}
