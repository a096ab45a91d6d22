package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * <p>
 * This elements defines a numeric string,
 * having five digitis.
 *  
 * <ul>
 * <li>Type: String
 * <li>Facets: minLength(1) maxLength(5) pattern([0-9]{1,5})
 * </ul>
 */
public class Max5NumericText extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public Max5NumericText(String value) {
		super(value);
	}
	
	public Max5NumericText() {
	}

	/**
	 * The pattern takes 1 to 5 digits only, so "123456" and "12a" fail.
	 */
	private static final Pattern PATTERN = Pattern.compile("[0-9]{1,5}"); 
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		((Parser)parser).checkPattern(PATTERN);
	}
}
