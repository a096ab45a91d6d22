/*
 * String element for the UPICIdentifier type; when the element closes, the parser checks its text
 * against a digits-only pattern before the superclass end handling runs.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * &lt;xs:simpleType name="UPICIdentifier"&gt;
 * 
 * Unique and unambiguous identifier for a party.
 */
public class UPICIdentifier extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public UPICIdentifier(String value) {
		super(value);
	}

	@Deprecated
	public UPICIdentifier() {
		super();
	}

	/**
	 * Only the digits 0 to 9, eight to seventeen of them: "12345678" passes, "1234567" and
	 * "12A45678" do not.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{8,17}");

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		((StringParser) parser).checkPattern(PATTERN);
		super.endElement(parser);
	}

}
