/*
 * String code element that accepts only the values in a fixed set, which holds just SCOR, when its
 * text ends.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 *  Document type code; only SCOR is allowed.
 */
public class DocumentType3CodeSEPA extends SimpleStringElement {
	
    private static final long serialVersionUID = 1L;

    public DocumentType3CodeSEPA(String value) {
        super(value);
    }
    public DocumentType3CodeSEPA() {
    }
    
    /**
     * Filled once in the static block; contains gives a constant-time check per parsed value.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
    static {
      ALLOWED_VALUES.add("SCOR");
    }

    /**
     * The base handling runs first so that value holds the parsed text. Any value outside the set,
     * for example "CINV", raises a parse error at the parser's current location.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        if(!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
        }
    }
    
}
