package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * <p>
 * This element defines a numeric string,
 * having fifteen digitis.
 *  
 * <ul>
 * <li>Type: String
 * <li>Facets: pattern([+]{0,1}[0-9]{1,15})
 * </ul>
 */
public class Max15PlusSignedNumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max15PlusSignedNumericText(String value) {
		super(value);
	}
	
	public Max15PlusSignedNumericText() {
	}

	/**
	 * An optional single leading plus and then 1 to 15 digits: "+12" passes, "-12" and "++1" fail.
	 */
	private static final Pattern PATTERN = Pattern.compile("[+]{0,1}[0-9]{1,15}"); 
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
