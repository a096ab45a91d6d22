/*
 * Text element with a nested SAX parser that checks the gathered text against bounds 0 and 22
 * before wrapping it; the lower bound is 0 where Max70Text uses 1.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class Min0Max22Text extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public Min0Max22Text(String value) throws IllegalArgumentException {
		super(value);
	}

	public static class Parser extends SimpleStringElement.Parser {

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLength(0, 22);
			return new Min0Max22Text(sb.toString());
		}

	}

}
