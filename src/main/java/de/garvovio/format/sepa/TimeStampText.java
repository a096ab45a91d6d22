/*
 * Wraps a string element whose parser checks the collected text against a nine-digit pattern
 * before it builds the value.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class TimeStampText extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public TimeStampText(final String value) throws IllegalArgumentException {
		super( value );
	}

	public static class Parser extends SimpleStringElement.Parser {
		/**
		 * Example: 123456789 fits the pattern, and the eight digits 12345678 do not.
		 */
		private static final Pattern PATTERN = Pattern.compile( "[0-9]{9,9}" );

		@Override
		protected EbicsElement endElement () throws SAXException {
			checkPattern( PATTERN );
			return new TimeStampText( sb.toString() );
		}
	}
}
