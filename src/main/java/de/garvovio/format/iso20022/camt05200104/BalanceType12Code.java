/*
 * A balance type code held as a simple string element; when its element closes during parsing, the
 * text must be one of ten fixed codes, otherwise a SAXParseException carrying the parser's
 * location stops parsing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class BalanceType12Code extends SimpleStringElement
{
    private static final long serialVersionUID=1L;

    public BalanceType12Code(String value)
    {
        super(value);
    }

    public BalanceType12Code()
    {
    }

    private static final HashSet<String> ALLOWED_VALUES=new HashSet<String>(10);
    static
    {
        ALLOWED_VALUES.add("CLAV");
        ALLOWED_VALUES.add("CLBD");
        ALLOWED_VALUES.add("FWAV");
        ALLOWED_VALUES.add("INFO");
        ALLOWED_VALUES.add("ITAV");
        ALLOWED_VALUES.add("ITBD");
        ALLOWED_VALUES.add("OPAV");
        ALLOWED_VALUES.add("OPBD");
        ALLOWED_VALUES.add("PRCD");
        ALLOWED_VALUES.add("XPCD");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        super.endElement(parser);

        // Checked after super.endElement; matching is exact and case-sensitive, so OPBD passes and
        // opbd throws.
        if(!ALLOWED_VALUES.contains(value))
            throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
    }
}
