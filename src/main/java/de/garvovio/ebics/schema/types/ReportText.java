package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

/**
 * Text explaining a return code (xs:normalizedString, up to 256 characters). The texts the
 * client shows itself come from the bundle of the same name (see ReturnCode.getText).
 */
public class ReportText extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public ReportText() {
    }

    public ReportText(String value) {
        super(value);
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        Parser p = (Parser) parser;
        // A text over 256 characters fails here, before value is assigned, so the element keeps
        // whatever value it had before.
        p.checkLength(0, 256);
        value = p.getReplaced();
    }
}
