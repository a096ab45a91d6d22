/*
 * String code element for an organisation identification scheme that enforces a length from 1 to 4
 * characters after parsing.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 *  External code for an organisation identification scheme.
 */
public class ExternalOrganisationIdentification1Code extends SimpleStringElement {
	
    private static final long serialVersionUID = 1L;

    public ExternalOrganisationIdentification1Code(String value) {
        super(value);
    }
    public ExternalOrganisationIdentification1Code() {
    }

    /**
     * The base handling runs first so value is set; then an empty string or anything over 4
     * characters, such as "ABCDE", raises a parse error.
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
