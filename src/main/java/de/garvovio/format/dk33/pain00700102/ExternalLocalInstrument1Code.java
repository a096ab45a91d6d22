/*
 * Length-checks a code element after super.endElement has run: fewer than 1 or more than 35
 * characters throws a SAXParseException located by the parser. ExternalLocalInstrument1Code_GBIC
 * extends this class.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalLocalInstrument1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    
    public ExternalLocalInstrument1Code(String value) {
        super(value);
    }

    public ExternalLocalInstrument1Code() {
        super();
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        if(value.length() < 1){
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        // A 36-character value is the shortest one rejected here; 35 characters pass.
        if(value.length() > 35){
            throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
        }
    }
}
