/*
 * Restricts a parsed string element to one of six fixed method codes. Once the element's text is
 * complete, any other value causes a SAXException that names it.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class RemittanceLocationMethod2Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    /**
     * Creates a new {@link RemittanceLocationMethod2Code} object.
     * 
     * @param value
     *            a {@link String} object.
     */
    public RemittanceLocationMethod2Code(String value) {
        super(value);
    }
    
    /**
     * Creates a new {@link RemittanceLocationMethod2Code} object.
     */
    public RemittanceLocationMethod2Code() {}

    /**
     * Sized for the six entries. The set is filled once in the static block and only read
     * afterwards.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
    static {
        ALLOWED_VALUES.add("EDIC");
        ALLOWED_VALUES.add("EMAL");
        ALLOWED_VALUES.add("FAXI");
        ALLOWED_VALUES.add("POST");
        ALLOWED_VALUES.add("SMSM");
        ALLOWED_VALUES.add("URID");
    }
    
    /** {@inheritDoc} */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        
        // Membership is exact and case-sensitive: "EMAL" passes, while "emal" throws. A null value
        // fails as well.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXException("Value '" + value + "' not allowed");
        }
    }
    
}
