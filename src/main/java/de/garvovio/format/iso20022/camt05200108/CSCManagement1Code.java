/*
 * A string code element that, once its element ends, rejects any value outside a fixed set of four
 * codes and reports the position through the parser's locator.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>Code with the allowed values <code>BYPS|NCSC|PRST|UNRD</code>.
 * 
 */
public class CSCManagement1Code extends SimpleStringElement {
    private final static long serialVersionUID = 1L;

    public CSCManagement1Code(String value) {
		super(value);
	}

	public CSCManagement1Code() {
	}

    /**
     * Built once in the static block and only read afterwards.
     */
    private static final HashSet<String> ALLOWED_VALUES;
    static {
    	ALLOWED_VALUES = new HashSet<String>(4);
    	ALLOWED_VALUES.add("BYPS");
    	ALLOWED_VALUES.add("NCSC");
    	ALLOWED_VALUES.add("PRST");
    	ALLOWED_VALUES.add("UNRD");
	};

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
    	// The base class handles the element first, and the inherited value is then looked up in
    	// the set.
    	super.endElement(parser);

        if (!ALLOWED_VALUES.contains(value)) {
        	// A null value fails as well, because HashSet.contains(null) is false for this set,
        	// and the message then reads 'null'.
        	throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
	}
}
