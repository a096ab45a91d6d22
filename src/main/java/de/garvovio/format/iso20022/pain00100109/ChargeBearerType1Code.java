package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Element whose text must equal one of a fixed set of codes: the four charge bearers of ISO 20022
 * (urgent and foreign transfers carry SHAR, DEBT or CRED).
 */
public class ChargeBearerType1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    
    /**
     * The allowed-value check lives in endElement, so it applies to parsed text and not to a value
     * passed here.
     */
    public ChargeBearerType1Code(String value) {
        super(value);
    }

    public ChargeBearerType1Code() {
        super();
    }
    
    /**
     * Filled once in the static block and only read afterwards; the lookup is case-sensitive, so
     * "shar" is refused.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
    
    static {
        ALLOWED_VALUES.add("SLEV");
        ALLOWED_VALUES.add("SHAR");
        ALLOWED_VALUES.add("DEBT");
        ALLOWED_VALUES.add("CRED");
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // Runs after super.endElement so value holds the parsed text; any other text, including an
        // empty one, fails with the parser's location.
        if(!ALLOWED_VALUES.contains(value)){
            // The parser's locator lets the exception report where the bad value sits in the
            // document.
            throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
        }
    }
}
