/*
 * Short numeric text checked at the end of its XML element by checkPattern with PATTERN, which
 * describes one to three ASCII digits. So '5' and '042' fit the pattern as a whole, while '' and
 * '1000' do not.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max3NumericText extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public Max3NumericText(String value) {
        super(value);
    }

    public Max3NumericText() {
    }

    private static final Pattern PATTERN = Pattern.compile("[0-9]{1,3}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }

}
