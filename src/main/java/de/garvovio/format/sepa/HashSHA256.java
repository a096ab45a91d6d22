/*
 * A string element whose Parser rejects any text that is not exactly 64 characters long.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class HashSHA256 extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public HashSHA256(String value) throws IllegalArgumentException {
		super(value);
	}
	
	public static class Parser extends SimpleStringElement.Parser {
		
		@Override protected EbicsElement endElement() throws SAXException {
			// Both bounds are 64, so a value of 63 or 65 characters fails here before any element
			// is built.
			checkLength(64, 64);
			return new HashSHA256(sb.toString());
		}
		
	}

}
