/*
 * Accepts only the six codes in ALLOWED_VALUES. The inherited end-of-element step runs first; then
 * any other value, compared exactly and case-sensitively, raises a SAXParseException at the
 * parser's location.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType3Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    
    public DocumentType3Code(String value) {
        super(value);
    }

    public DocumentType3Code() {
        super();
    }
    
    /**
     * Used as the single Cd branch of CreditorReferenceType1Choice; the initial capacity of 6
     * matches the six codes added below.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
    
    static {
        ALLOWED_VALUES.add("DISP");
        ALLOWED_VALUES.add("FXDR");
        ALLOWED_VALUES.add("PUOR");
        ALLOWED_VALUES.add("RADM");
        ALLOWED_VALUES.add("RPIN");
        ALLOWED_VALUES.add("SCOR");
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        if(!ALLOWED_VALUES.contains(value)){
            throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
        }
    }
}
