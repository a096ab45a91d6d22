package de.garvovio.ebics.schema;

import org.xml.sax.SAXException;

/**
 * String element of type xs:token: the value is read with whitespace collapsed.
 */
public class Token extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public Token() {
    }

    public Token(String value) {
        super(value);
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Collapses whitespace instead of keeping the raw text: " a  b " is stored as "a b".
        value = ((SimpleStringElement.Parser) parser).getCondensed();
    }
}
