/*
 * Models the order details of an instant payment upload: the admin order type, fixed to BTU,
 * followed by the BTU order parameters. Only the parameters are stored. The order type is parsed
 * but dropped, and printing always writes BTU before the parameters.
 */
package de.garvovio.ebics.schema.sctinst.h005;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.h005.BTUOrderParams;
import de.garvovio.ebics.schema.request.OrderType;

import org.xml.sax.SAXException;

/**
 * OrderDetails of an instant payment upload: AdminOrderType BTU and the BTU parameters.
 */
public class StaticHeaderOrderDetailsType extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private BTUOrderParams btuOrderParams;

    StaticHeaderOrderDetailsType() {
    }

    public StaticHeaderOrderDetailsType(BTUOrderParams btuOrderParams) {
        this.btuOrderParams = btuOrderParams;
    }

    public BTUOrderParams getBTUOrderParams() {
        return btuOrderParams;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("AdminOrderType".equals(localName) && parser.allowChild(0)) {
                // The returned OrderType is parsed but not kept, so whatever order type is read
                // here is lost and printValue still writes BTU.
                return new OrderType();
            }
            if (BTUOrderParams.NAME.equals(localName) && parser.allowChild(1)) {
                return btuOrderParams = new BTUOrderParams();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 1 is the BTU parameters element.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        OrderType.BTU.printOut("AdminOrderType", ps);
        btuOrderParams.printOut(BTUOrderParams.NAME, ps);
    }
}
