/*
 * Subclass of ExternalLocalInstrument1Code. Its endElement calls the parent's, which applies the
 * limits of 1 to 35 characters, and then tests the same two bounds itself before returning.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalLocalInstrument1Code_GBIC extends ExternalLocalInstrument1Code {
    private static final long serialVersionUID = 1L;
    
    public ExternalLocalInstrument1Code_GBIC(String value) {
        super(value);
    }

    public ExternalLocalInstrument1Code_GBIC() {
        super();
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The empty value "" fails the first test and a length of 36 fails the second; lengths 1
        // to 35 pass.
        if(value.length() < 1){
            throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
        }
        if(value.length() > 35){
            throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
        }
    }
}
