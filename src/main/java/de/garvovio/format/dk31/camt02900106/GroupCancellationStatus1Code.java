/*
 * Restricts a simple string element to four fixed codes and throws a SAXParseException in
 * endElement for any other value.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class GroupCancellationStatus1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public GroupCancellationStatus1Code(String value) {
        super(value);
    }

    public GroupCancellationStatus1Code() {
    }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
    static {
        ALLOWED_VALUES.add("ACCR");
        ALLOWED_VALUES.add("PACR");
        ALLOWED_VALUES.add("PDCR");
        ALLOWED_VALUES.add("RJCR");
    }

    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The lookup is exact and case-sensitive, so "ACCR" passes while "accr" throws. A null
        // value also throws, because no null was added to the set.
        if (!ALLOWED_VALUES.contains(this.value))
            throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
    }
}
