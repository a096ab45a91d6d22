/*
 * Restricts a string element to six fixed method codes. The values are checked when parsing of the
 * element ends, not when the object is built with the String constructor.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

// Schema Type
public class RemittanceLocationMethod2Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    /**
     * Allocate a RemittanceLocationMethod2Code
     * 
     * @param value
     *            The String content
     */
    public RemittanceLocationMethod2Code(String value) {
        super(value);
    }

    /**
     * Allocate an empty RemittanceLocationMethod2Code
     */
    public RemittanceLocationMethod2Code() {
        super();
    }

    /**
     * Sized for the six codes that the static block adds, and treated as read-only after class
     * initialization.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
    
    static { 
        ALLOWED_VALUES.add("EDIC");
        ALLOWED_VALUES.add("EMAL");
        ALLOWED_VALUES.add("FAXI");
        ALLOWED_VALUES.add("POST");
        ALLOWED_VALUES.add("SMSM");
        ALLOWED_VALUES.add("URID");
    }
    
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The base class finishes the element first, and only then is value tested against the
		// set.
		super.endElement(parser);
        // The test is an exact, case-sensitive HashSet lookup: "EMAL" passes, "emal" fails, and a
        // null value fails too, giving the message "Value 'null' not allowed".
        if (!ALLOWED_VALUES.contains(value)) {
            // The parser's locator is attached so that the error points to the position in the
            // document being parsed.
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
	}

}
