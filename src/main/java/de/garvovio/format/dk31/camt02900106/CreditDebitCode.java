/*
 * Holds a credit/debit code string and, when the element ends, accepts only the exact values CRDT
 * and DBIT.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXParseException;

public class CreditDebitCode extends SimpleStringElement { 
    private static final long serialVersionUID=1L;

    public CreditDebitCode(String value) {
        super(value);
    }

    public CreditDebitCode(){
        super();
    }


    private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(2);
    static {
        ALLOWED_VALUES.add("CRDT");
        ALLOWED_VALUES.add("DBIT");
    }
    
    @Override
    protected void endElement(ElementParser parser)
        throws org.xml.sax.SAXException
    {
        super.endElement(parser);
        // The lookup is case-sensitive, so 'crdt' is rejected. A null value fails as well, since
        // the set never holds null, and the message then reads Value 'null' not allowed.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '"+value+"' not allowed",parser.getLocator());
        }
    }
}
