package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Designates a credit entry, whereby income is increased, or a debit entry, whereby income is decreased.
 */
public class CreditDebitCode extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    /**
     * @param value
     *            Designates a credit entry, whereby income is increased, or a debit entry, whereby income is decreased.
     */
    public CreditDebitCode(String value) {
        super(value);
    }

    /**
     * Creates an empty {@link CreditDebitCode}.
     */
    public CreditDebitCode() {
    }

    /**
     * Only the two codes below are valid; anything else, including an empty value, is rejected at
     * endElement.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);

    static {
        ALLOWED_VALUES.add("CRDT");
        ALLOWED_VALUES.add("DBIT");
    }

    /** {@inheritDoc} */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // Exact match is required; "crdt" or "CRDT " with a trailing space fails with the current
        // parse position.
        if(!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }

}
