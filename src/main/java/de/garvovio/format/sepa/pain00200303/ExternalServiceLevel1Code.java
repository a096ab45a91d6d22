/*
 * String code element for a service level that enforces a length from 1 to 4 characters after
 * parsing.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 *  Provides the external service level code.
 */
public class ExternalServiceLevel1Code extends SimpleStringElement {
	
    private static final long serialVersionUID = 1L;

    public ExternalServiceLevel1Code(String value) {
        super(value);
    }
    public ExternalServiceLevel1Code() {
    }

    /**
     * The checks run once the base handling has set value; for example, "ABC" passes and a
     * 5-character code raises a parse error.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        if(value.length()<1) {
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        if(value.length()>4) {
            throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
        }
    }
}
