package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * <p>
 * This elements defines a numeric string,
 * having fifteen digitis.
 *  
 * <ul>
 * <li>Type: String
 * <li>Facets: minLength(1) maxLength(15) pattern([0-9]{1,15})
 * </ul>
 */
public class Max15NumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max15NumericText(String value) {
		super(value);
	}
	
	public Max15NumericText() {
	}

	/**
	 * The pattern takes 1 to 15 ASCII digits only, so a sign, space or decimal point fails.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}"); 
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
