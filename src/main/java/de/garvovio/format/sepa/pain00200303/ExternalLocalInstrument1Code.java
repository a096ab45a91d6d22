/*
 * String code element that, once its text is parsed, enforces a length from 1 to 35 characters.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 *  Specifies the external local instrument code.
 */
public class ExternalLocalInstrument1Code extends SimpleStringElement {
	
    private static final long serialVersionUID = 1L;

    public ExternalLocalInstrument1Code(String value) {
        super(value);
    }
    public ExternalLocalInstrument1Code() {
    }

    /**
     * The length checks run after the base handling so that value holds the text; for example, 36
     * characters fail and 35 pass.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        if(value.length()<1) {
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        if(value.length()>35) {
            throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
        }
    }
}
