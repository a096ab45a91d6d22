/*
 * Text element with a nested SAX parser that, when the element closes, checks the gathered text
 * against bounds 1 and 70 and then wraps it as a Max70Text.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class Max70Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Max70Text(String value) throws IllegalArgumentException {
		super(value);
	}

	public static class Parser extends SimpleStringElement.Parser {

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLength(1, 70);
			return new Max70Text(sb.toString());
		}

	}

}
