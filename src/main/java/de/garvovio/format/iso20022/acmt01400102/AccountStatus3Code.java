/*
 * Holds an account status code, and when its element closes it rejects any value outside a fixed
 * set of four codes.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class AccountStatus3Code
    extends SimpleStringElement
{

    private final static long serialVersionUID = 1L;

    public AccountStatus3Code(String value) {
        super(value);
    }

    public AccountStatus3Code() {
    }

    private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);

    static {
        ALLOWED_VALUES.add("DELE");
        ALLOWED_VALUES.add("DISA");
        ALLOWED_VALUES.add("ENAB");
        ALLOWED_VALUES.add("FORM");
    }

    @Override
    protected void endElement(ElementParser parser)
        throws SAXException
    {
        // The superclass runs first so that value holds the parsed text before it is checked.
        super.endElement(parser);
        // HashSet lookup is exact and case-sensitive: "ENAB" passes, while "enab" raises a
        // SAXParseException that carries the parser's locator.
        if (!ALLOWED_VALUES.contains(this.value)) {
            throw new SAXParseException(("Value '"+ this.value) +"' not allowed", parser.getLocator());
        }
    }

}
