/*
 * Holds a currency code string; its parser accepts only values matching the pattern before
 * wrapping them.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CurrencyCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public CurrencyCode(String value) {
		super(value);
	}
	
	public static class Parser extends SimpleStringElement.Parser {

		/**
		 * Matches exactly three uppercase ASCII letters, so "EUR" passes while "eur" or "EURO" do
		 * not.
		 */
		private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");
		
		@Override
		protected EbicsElement endElement() throws SAXException {
			checkPattern(PATTERN);
			// sb holds the element text collected by the parent parser.
			return new CurrencyCode(sb.toString());
		}
	}
}
