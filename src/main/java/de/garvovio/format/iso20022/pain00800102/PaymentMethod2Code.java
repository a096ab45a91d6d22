/*
 * Holds a string element whose value must be in a fixed set containing only "DD". When the
 * element's end tag is parsed, any other value makes endElement throw a SAXException naming the
 * value.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/**
 * <p>Java class for PaymentMethod2Code.
 */
public class PaymentMethod2Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	/**
     * Creates a {@link PaymentMethod2Code}.
     */
    public PaymentMethod2Code(String value) {
        super(value);
    }
    
    /**
     * Creates a {@link PaymentMethod2Code}.
     */
    public PaymentMethod2Code() {
        super();
    }
    
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
    static {
        ALLOWED_VALUES.add("DD");
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The value check runs only after the superclass end handling has finished.
        super.endElement(parser);
        if (!ALLOWED_VALUES.contains(this.value)) {
            // A null value also ends here, since the set does not contain null.
            throw new SAXException("Value '" + this.value + "' not allowed");
        }
    }
}
