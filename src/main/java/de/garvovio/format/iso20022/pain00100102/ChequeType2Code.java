/*
 * Restricts a simple string element to five fixed cheque type codes and rejects any other text
 * when the XML element closes.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class ChequeType2Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public ChequeType2Code(String value)  {
        super(value);
    }
    public ChequeType2Code() {
    }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(5);
    static {
        ALLOWED_VALUES.add("BCHQ");
        ALLOWED_VALUES.add("CCCH");
        ALLOWED_VALUES.add("CCHQ");
        ALLOWED_VALUES.add("DRFT");
        ALLOWED_VALUES.add("ELDR");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The lookup is an exact, case-sensitive String match, and it runs after the inherited end
        // handling has finished with value.
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXException("Value '"+value+"' not allowed");
    }

}
