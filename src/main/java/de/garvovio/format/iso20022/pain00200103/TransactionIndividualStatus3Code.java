/*
 * Restricts an individual transaction status string to a fixed set of seven four-letter codes. Any
 * other text makes endElement throw a parse error that carries the parser's location.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Beschreibt das simple TransactionIndividualStatus3Code.
 */
public class TransactionIndividualStatus3Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    /**
     * Initialisiert den Wert.
     * @param value der Wert
     */
    public TransactionIndividualStatus3Code (String value) {
        super(value);
    }

    /**
     * Initialisiert den Wert nicht.
     */
    public TransactionIndividualStatus3Code() {}


    /**
     * Holds seven codes. PART and RCVD are absent, so a value valid for the group status type can
     * still be rejected here.
     */
    private static final HashSet<String> ALLOWED_VALUES;
    static {
        ALLOWED_VALUES = new HashSet<String>(7);
        ALLOWED_VALUES.add("ACCP");
        ALLOWED_VALUES.add("ACSC");
        ALLOWED_VALUES.add("ACSP");
        ALLOWED_VALUES.add("ACTC");
        ALLOWED_VALUES.add("ACWC");
        ALLOWED_VALUES.add("PDNG");
        ALLOWED_VALUES.add("RJCT");
    }


    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);

        // The test uses exact, case-sensitive string equality. For example, "PART" fails here even
        // though the group status type accepts it, and a null value fails too.
        if(! ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
        }
    }
}
