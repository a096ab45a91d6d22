/*
 * Holds a text value that must match PATTERN after the element ends: four ASCII letters or digits
 * in any mix, such as AB12.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class Exact4AlphaNumericText
    extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public Exact4AlphaNumericText(String value) {
        super(value);
    }

    public Exact4AlphaNumericText() {
        super();
    }

    /**
     * Only ASCII letters and digits count, so a letter such as é falls outside the class.
     */
    private static final java.util.regex.Pattern PATTERN = java.util.regex.Pattern.compile("[a-zA-Z0-9]{4}");

    @Override
    protected void endElement(
        ElementParser parser)
        throws SAXException {

        super.endElement(parser);
        ((Parser) parser).checkPattern(PATTERN);
    }

}
