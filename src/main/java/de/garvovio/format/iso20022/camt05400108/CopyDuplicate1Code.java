package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Codes used to specify the purpose of the document.
 */
public class CopyDuplicate1Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    /**
     * @param value
     *            Codes used to specify the purpose of the document.
     */
    public CopyDuplicate1Code(String value) {
        super(value);
    }

    /**
     * Creates an empty {@link CopyDuplicate1Code}.
     */
    public CopyDuplicate1Code() {
    }

    /**
     * Closed set of accepted codes; the initial capacity of 3 matches the three entries below.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);

    static {
        ALLOWED_VALUES.add("CODU");
        ALLOWED_VALUES.add("COPY");
        ALLOWED_VALUES.add("DUPL");
    }

    /** {@inheritDoc} */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Runs the base handling first so the text value is collected before it is checked.
        super.endElement(parser);
        // Comparison is exact and case-sensitive; any other value, for example "copy", ends the
        // parse with the locator's position.
        if(!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }

}
