/*
 * Carries a page number and a last-page flag. Values come from the two-argument constructor or
 * from parsing. In parsing, createChild stores PgNb and LastPgInd in their fields, endElement
 * checks the mandatory children, and printValue writes them back in that order. There are no
 * setters.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Pagination extends EbicsElement {
    private static final long serialVersionUID = 1L;
    @SuppressWarnings("hiding")
    private Max5NumericText pgNb;
    public Max5NumericText getPgNb() { return pgNb; }

    @SuppressWarnings("hiding")
    private YesNoIndicator lastPgInd;
    public YesNoIndicator getLastPgInd() { return lastPgInd; }

    /**
     * Basic constructor with all obligatory fields.
     */
    public Pagination (Max5NumericText pgNb,YesNoIndicator lastPgInd) {
        this.pgNb = pgNb;
        this.lastPgInd = lastPgInd;
    }

    public Pagination () {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Positions 0 and 1 follow the same order as printValue. A name matching neither
            // child, or one from another namespace, gives null.
            if ("PgNb".equals(localName) && parser.allowChild(0)) { return pgNb = new Max5NumericText(); } 
            else if ("LastPgInd".equals(localName) && parser.allowChild(1)) { return lastPgInd = new YesNoIndicator(); } 
        }
        return null;
    }

    @Override
    protected void endElement (ElementParser parser) throws SAXException {
        // Position 1 is LastPgInd, the later of the two fields the basic constructor takes.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue (EbicsPrintStream ps) { 
        ps.printElement(null,"PgNb",pgNb);
        ps.printElement(null,"LastPgInd",lastPgInd);
    }
}
