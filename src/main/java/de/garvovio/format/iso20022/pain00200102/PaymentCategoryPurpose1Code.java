/*
 * Parses a string element and accepts it only if its text is one of the eighteen category-purpose
 * codes in ALLOWED_VALUES. Any other text makes it throw a SAXException when the element ends.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class PaymentCategoryPurpose1Code extends SimpleStringElement
{
    private static final long serialVersionUID = 1;

    public PaymentCategoryPurpose1Code(String value)
    {
        super(value);
    }

    public PaymentCategoryPurpose1Code()
    {
    }

    /**
     * Filled once by the static block and only read afterwards; all instances share it.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(18);
    static
    {
	ALLOWED_VALUES.add("CASH");
	ALLOWED_VALUES.add("CORT");
	ALLOWED_VALUES.add("DIVI");
	ALLOWED_VALUES.add("GOVT");
	ALLOWED_VALUES.add("HEDG");
	ALLOWED_VALUES.add("INTC");
	ALLOWED_VALUES.add("INTE");
	ALLOWED_VALUES.add("LOAN");
	ALLOWED_VALUES.add("PENS");
	ALLOWED_VALUES.add("SALA");
	ALLOWED_VALUES.add("SECU");
	ALLOWED_VALUES.add("SSBE");
	ALLOWED_VALUES.add("SUPP");
	ALLOWED_VALUES.add("TAXS");
	ALLOWED_VALUES.add("TRAD");
	ALLOWED_VALUES.add("TREA");
	ALLOWED_VALUES.add("VATX");
	ALLOWED_VALUES.add("WHLD");
    }

    protected void endElement(ElementParser parser)
        throws SAXException
    {
        super.endElement(parser);
        // Runs after super.endElement. The match is exact and case-sensitive, so 'SALA' passes
        // while 'sala' or 'SAL' is rejected.
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXException("Value '" + value + "' not allowed");
    }
}
