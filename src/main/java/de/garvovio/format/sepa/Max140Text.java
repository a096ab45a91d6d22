/*
 * A string element whose Parser accepts 1 to 140 characters of collected text and wraps it.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class Max140Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Max140Text(String value) throws IllegalArgumentException {
		super(value);
	}

	public static class Parser extends SimpleStringElement.Parser {
		@Override protected EbicsElement endElement() throws SAXException {
			// An empty value or one of 141 characters fails here, before construction.
			checkLength(1, 140);
			return new Max140Text(sb.toString());
		}
	}

}
