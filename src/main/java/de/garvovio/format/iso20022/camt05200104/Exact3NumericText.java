/*
 * Holds a text value that, at element end, must match PATTERN, exactly three ASCII digits such as
 * 042, so leading zeros are kept as text.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class Exact3NumericText
    extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public Exact3NumericText(String value) {
        super(value);
    }

    public Exact3NumericText() {
        super();
    }

    private static final java.util.regex.Pattern PATTERN = java.util.regex.Pattern.compile("[0-9]{3}");

    @Override
    protected void endElement(
        ElementParser parser)
        throws SAXException {

        // The base class finishes the element before the pattern check, which goes through the
        // cast to Parser.
        super.endElement(parser);
        ((Parser) parser).checkPattern(PATTERN);
    }

}
