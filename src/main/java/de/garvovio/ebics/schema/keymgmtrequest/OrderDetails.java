/*
 * Carries the order type, the optional order ID and the optional order attribute of a key
 * management request. The element name used for the type depends on whether an attribute is
 * present: with an attribute it is written as OrderType, and without one as AdminOrderType.
 * Parsing accepts either name into the same field and does not remember which name was read.
 */
package de.garvovio.ebics.schema.keymgmtrequest;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.request.OrderAttribute;
import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.request.OrderType;

import org.xml.sax.SAXException;

/**
 * OrderDetails of a key management request: OrderType, OrderID? (H003), OrderAttribute up to H004;
 * AdminOrderType only from H005 on - details without order attribute are written in that form.
 */
public class OrderDetails extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private OrderType orderType;
    private OrderID orderID;
    private OrderAttribute orderAttribute;

    public OrderDetails() {
    }

    public OrderDetails(OrderType orderType, OrderID orderID, OrderAttribute orderAttribute) {
        this.orderType = orderType;
        this.orderID = orderID;
        this.orderAttribute = orderAttribute;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public OrderAttribute getOrderAttribute() {
        return orderAttribute;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // Both names share position 0 and fill the same field, so a document containing both
            // at that place yields a single order type.
            if (("OrderType".equals(localName) || "AdminOrderType".equals(localName)) && parser.allowChild(0)) {
                return orderType = new OrderType();
            }
            if ("OrderID".equals(localName) && parser.allowChild(1)) {
                return orderID = new OrderID();
            }
            // OrderAttribute passes 0 as well as its own position 2 to allowChild.
            if ("OrderAttribute".equals(localName) && parser.allowChild(0, 2)) {
                return orderAttribute = new OrderAttribute();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 0 is the order type, the only child this element requires.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // For example, new OrderDetails(type, null, attr) writes <OrderType>, while new
        // OrderDetails(type, null, null) writes <AdminOrderType>. A parsed OrderType element
        // without an OrderAttribute is therefore printed back as AdminOrderType.
        orderType.printOut(orderAttribute != null ? "OrderType" : "AdminOrderType", ps);
        ps.printOut("OrderID", orderID);
        ps.printOut("OrderAttribute", orderAttribute);
    }
}
