/*
 * Phone number text that is matched against a pattern after the base endElement runs: a plus, one
 * to three digits, a hyphen, then 1 to 30 digits, brackets, plus or hyphen signs; "+49-30123456"
 * fits, while "0049 30123456" does not.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class PhoneNumber extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public PhoneNumber(String value) {
		super(value);
	}

	public PhoneNumber() {
		super();
	}

	private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser) parser).checkPattern(PATTERN);
	}

}
