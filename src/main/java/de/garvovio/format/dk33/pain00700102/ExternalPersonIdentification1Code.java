/*
 * Length check for a code element, run when its text ends: the inherited endElement goes first,
 * then a length below 1 or above 4 throws a SAXParseException that points at the parser's
 * location.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPersonIdentification1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    
    public ExternalPersonIdentification1Code(String value) {
        super(value);
    }

    public ExternalPersonIdentification1Code() {
        super();
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The order decides the message: "" reports the minimum and "ABCDE" the maximum.
        if(value.length() < 1){
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        if(value.length() > 4){
            throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
        }
    }
}
