/*
 * Code element whose parsed text must be one of eleven fixed document type codes. The check runs
 * when the element closes.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class DocumentType2Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
    public DocumentType2Code(String value) {

        super(value);
    }

    public DocumentType2Code() {
    }

    /**
     * Filled once in the static block. Lookups are exact and case-sensitive, so "CINV" passes and
     * "cinv" does not.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(11);
    static {
        ALLOWED_VALUES.add("CINV");
        ALLOWED_VALUES.add("CMCN");
        ALLOWED_VALUES.add("CNFA");
        ALLOWED_VALUES.add("CREN");
        ALLOWED_VALUES.add("DEBN");
        ALLOWED_VALUES.add("DISP");
        ALLOWED_VALUES.add("DNFA");
        ALLOWED_VALUES.add("HIRI");
        ALLOWED_VALUES.add("MSIN");
        ALLOWED_VALUES.add("SBIN");
        ALLOWED_VALUES.add("SOAC");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {

        super.endElement(parser);
        // Runs after super.endElement so that value holds the parsed text. A value not in the set
        // raises SAXException naming the rejected value.
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXException("Value '" + value + "' not allowed");
    }
}
