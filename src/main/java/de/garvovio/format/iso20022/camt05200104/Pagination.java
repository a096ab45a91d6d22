/*
 * Holds a page number and a last-page indicator, parsed from XML child elements and printed back
 * in that order. createChild creates and stores the value object for PgNb or LastPgInd and returns
 * it to the parser. endElement has the parser check the mandatory children, and printValue writes
 * both fields. Neither field has a setter, so they are set only by the value constructor or by
 * parsing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Complex type "Pagination"
 */
public class Pagination extends EbicsElement {

    // -------------------------------------------------------------------------
    private static final long serialVersionUID = 1;

    // -------------------------------------------------------------------------
    /**
     * Element PgNb
     */
    private Max5NumericText pgNb;

    public Max5NumericText getPgNb() {
        return pgNb;
    }

    // -------------------------------------------------------------------------
    /**
     * Element LastPgInd
     */
    private YesNoIndicator lastPgInd;

    public YesNoIndicator getLastPgInd() {
        return lastPgInd;
    }

    // -------------------------------------------------------------------------
    public Pagination(final Max5NumericText pgNb, final YesNoIndicator lastPgInd) {
        this.pgNb = pgNb;
        this.lastPgInd = lastPgInd;
    }

    public Pagination() {
        super();
    }

    // -------------------------------------------------------------------------
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // PgNb takes position 0 and LastPgInd position 1; printValue follows the same order.
            if ("PgNb".equals(localName) && parser.allowChild(0)) {
                return pgNb = new Max5NumericText();
            }
            if ("LastPgInd".equals(localName) && parser.allowChild(1)) {
                return lastPgInd = new YesNoIndicator();
            }
        }
        // Any other name, or a name in a different namespace, is not handled here and yields null.
        return null;
    }

    // -------------------------------------------------------------------------
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // Passes 1, the position of LastPgInd, the last of the two children.
        parser.checkLastMandatory(1);
    }

    // -------------------------------------------------------------------------
    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "PgNb", pgNb);
        ps.printElement(null, "LastPgInd", lastPgInd);
    }

}
