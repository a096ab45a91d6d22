/*
 * Holds a page number and a last-page indicator as two child elements. They are filled either by
 * the two-argument constructor or by the parser through createChild. endElement then checks them,
 * and printValue writes them back in the order PgNb, LastPgInd.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Pagination extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max5NumericText pgNb;

    public Max5NumericText getPgNb() {
        return pgNb;
    }

    private YesNoIndicator lastPgInd;

    public YesNoIndicator getLastPgInd() {
        return lastPgInd;
    }

    public Pagination(Max5NumericText pgNb, YesNoIndicator lastPgInd) {
        this.pgNb = pgNb;
        this.lastPgInd = lastPgInd;
    }

    public Pagination() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Each recognised child is created, stored in its field and returned for the parser to
        // fill. PgNb is at position 0 and LastPgInd at position 1 for allowChild; any other name
        // or namespace yields null.
        if (parser.isParentUri(uri)) {
            if ("PgNb".equals(localName) && parser.allowChild(0)) {
                return pgNb = new Max5NumericText();
            }
            if ("LastPgInd".equals(localName) && parser.allowChild(1)) {
                return lastPgInd = new YesNoIndicator();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 1, the position of LastPgInd, so both children count as mandatory, just as the
        // constructor takes both.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "PgNb", pgNb);
        ps.printElement(null, "LastPgInd", lastPgInd);
    }

}
