package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies under which user interface option the entry should be displayed.
 * 
 * 
 */
public class UserInterface2Code  extends SimpleStringElement {
	private static final long serialVersionUID = 1L;

	public UserInterface2Code(String value) {
		super(value);
	}

	public UserInterface2Code() {
		super();
	}

	/**
	 * Only these two codes are accepted; any other text fails in endElement.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
	static {
		// Credit option.
        
        ALLOWED_VALUES.add("CDSP");// Option to display an item in credit.
        
        // Debit option.
        
        ALLOWED_VALUES.add("MDSP");// Option to display an entry in debit.
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The value is read only after super.endElement has filled it in; the set lookup is exact.
        if (!ALLOWED_VALUES.contains(value)) 
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}
