/*
 * Accepts a string element only when its text is one of the four payment-method codes CHK, DD, TRA
 * or TRF, checked when the element ends.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class PaymentMethod4Code extends SimpleStringElement
{
    private static final long serialVersionUID = 1;

    public PaymentMethod4Code(String value)
    {
        super(value);
    }

    public PaymentMethod4Code()
    {
    }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
    static
    {
	ALLOWED_VALUES.add("CHK");
	ALLOWED_VALUES.add("DD");
	ALLOWED_VALUES.add("TRA");
	ALLOWED_VALUES.add("TRF");
    }

    protected void endElement(ElementParser parser)
        throws SAXException
    {
        super.endElement(parser);
        // If value is null it also fails, since null was never added to the set, and the message
        // then shows 'null'.
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXException("Value '" + value + "' not allowed");
    }
}
