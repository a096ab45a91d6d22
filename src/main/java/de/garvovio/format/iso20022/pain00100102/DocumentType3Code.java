/*
 * Code element restricted to six fixed codes, checked against a static set when the element closes
 * during parsing.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class DocumentType3Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
    public DocumentType3Code(String value) {

        super(value);
    }

    public DocumentType3Code() {
    }

    /**
     * Only exact string matches count. "DISP" also appears in DocumentType2Code's set, but each
     * class checks only its own set.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
    static {
        ALLOWED_VALUES.add("DISP");
        ALLOWED_VALUES.add("FXDR");
        ALLOWED_VALUES.add("PUOR");
        ALLOWED_VALUES.add("RADM");
        ALLOWED_VALUES.add("RPIN");
        ALLOWED_VALUES.add("SCOR");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {

        super.endElement(parser);
        // A value outside the set, for example "ABCD", ends parsing with a SAXException that
        // quotes it.
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXException("Value '" + value + "' not allowed");
    }
}
