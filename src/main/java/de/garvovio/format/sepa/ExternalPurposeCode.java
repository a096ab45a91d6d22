/*
 * Holds a purpose code as a plain string element; its nested parser checks the collected text
 * against the length bounds 1 and 35 before wrapping it in this type.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class ExternalPurposeCode extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public ExternalPurposeCode(String value) throws IllegalArgumentException {
		super(value);
	}
	
	public static class Parser extends SimpleStringElement.Parser {

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLength(1,35);
			return new ExternalPurposeCode(sb.toString());
		}

	}

}
