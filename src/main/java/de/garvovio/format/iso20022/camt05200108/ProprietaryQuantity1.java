/*
 * Holds a proprietary quantity as two text values, a type and the quantity itself. createChild
 * stores each parsed child in its field, endElement runs the closing check, and printValue emits
 * Tp, then Qty.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryQuantity1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max35Text tp;
    public Max35Text getTp() {
        return tp;
    }

    /**
     * The quantity is kept as text here, not as a numeric type.
     */
    private Max35Text qty;
    public Max35Text getQty() {
        return qty;
    }

    public ProprietaryQuantity1(Max35Text tp, Max35Text qty) {
        this.tp = tp;
        this.qty = qty;
    }

    public ProprietaryQuantity1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new Max35Text();
            if ("Qty".equals(localName) && parser.allowChild(1)) return qty = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 1, the allowChild index used for Qty.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Qty", qty);
    }
}
