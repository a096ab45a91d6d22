/*
 * Order details of the static header, covering both schema forms: an order type, an optional order
 * ID, an order attribute in the older form, and order parameters. Parsing accepts either tag name
 * for the order type and lets the attribute and parameters follow without the optional ID. The
 * form to print is chosen from whether an order attribute is present. Order parameters are created
 * by tag name through createOrderParams and kept as a generic element that prints its own tag.
 */
package de.garvovio.ebics.schema.request;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.h003.FDLOrderParams;
import de.garvovio.ebics.schema.h003.FULOrderParams;
import de.garvovio.ebics.schema.h005.BTDOrderParams;
import de.garvovio.ebics.schema.h005.BTUOrderParams;
import de.garvovio.ebics.schema.orders.GenericOrderParams;
import de.garvovio.ebics.schema.orders.HVDOrderParams;
import de.garvovio.ebics.schema.orders.HVEOrderParams;
import de.garvovio.ebics.schema.orders.HVSOrderParams;
import de.garvovio.ebics.schema.orders.HVTOrderParams;
import de.garvovio.ebics.schema.orders.HVUOrderParams;
import de.garvovio.ebics.schema.orders.HVZOrderParams;
import de.garvovio.ebics.schema.orders.StandardOrderParams;

import org.xml.sax.SAXException;

/**
 * OrderDetails of the static header. Up to H004: OrderType, OrderID?, OrderAttribute, order
 * parameters; from H005 on: AdminOrderType, OrderID?, order parameters? - a details object without
 * order attribute is written in the H005 form.
 */
public class OrderDetails extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private OrderType orderType;
    private OrderID orderID;
    private OrderAttribute orderAttribute;
    private EbicsElement orderParams;

    public OrderDetails() {
    }

    public OrderDetails(OrderType orderType, OrderID orderID, OrderAttribute orderAttribute, EbicsElement orderParams) {
        this.orderType = orderType;
        this.orderID = orderID;
        this.orderAttribute = orderAttribute;
        this.orderParams = orderParams;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public OrderID getOrderID() {
        return orderID;
    }

    public OrderAttribute getOrderAttribute() {
        return orderAttribute;
    }

    public EbicsElement getOrderParams() {
        return orderParams;
    }

    /**
     * An empty order parameter element of the given name (members of the OrderParams substitution
     * group), null for an unknown name.
     */
    static EbicsElement createOrderParams(String localName) {
        // Example: "HVUOrderParams" yields an empty HVUOrderParams for the parser to fill, while
        // "XYZOrderParams" falls through to null.
        switch (localName) {
        case "StandardOrderParams":
            return new StandardOrderParams();
        case "GenericOrderParams":
            return new GenericOrderParams();
        case "HVUOrderParams":
            return new HVUOrderParams();
        case "HVZOrderParams":
            return new HVZOrderParams();
        case "HVDOrderParams":
            return new HVDOrderParams();
        case "HVTOrderParams":
            return new HVTOrderParams();
        case "HVEOrderParams":
            return new HVEOrderParams();
        case "HVSOrderParams":
            return new HVSOrderParams();
        case "FDLOrderParams":
            return new FDLOrderParams();
        case "FULOrderParams":
            return new FULOrderParams();
        case "BTUOrderParams":
            return new BTUOrderParams();
        case "BTDOrderParams":
            return new BTDOrderParams();
        default:
            return null;
        }
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // OrderType and AdminOrderType fill the same field at position 0; which of the two tag
            // names was read is not kept.
            if (("OrderType".equals(localName) || "AdminOrderType".equals(localName)) && parser.allowChild(0)) {
                return orderType = new OrderType();
            }
            if ("OrderID".equals(localName) && parser.allowChild(1)) {
                return orderID = new OrderID();
            }
            // OrderID is optional, so the attribute at position 2 needs only the order type
            // (position 0) before it.
            if ("OrderAttribute".equals(localName) && parser.allowChild(0, 2)) {
                return orderAttribute = new OrderAttribute();
            }
            // Any tag ending in OrderParams takes position 3, and may also come right after the
            // order type, because the newer form has no order attribute.
            if (localName.endsWith("OrderParams") && parser.allowChild(0, 3)) {
                // For an unknown name this leaves orderParams null, so those parameters are not
                // printed later.
                orderParams = createOrderParams(localName);
                // parameters of other order types are read over
                return orderParams != null ? orderParams : AnyElement.INSTANCE;
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Only the order type is mandatory: the newer form has no attribute and its parameters are
        // optional.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Example: details parsed from AdminOrderType BTU with no OrderAttribute print as
        // AdminOrderType BTU; details with an attribute such as DZHNN print OrderType first and
        // then the attribute.
        orderType.printOut(orderAttribute != null ? "OrderType" : "AdminOrderType", ps);
        ps.printOut("OrderID", orderID);
        ps.printOut("OrderAttribute", orderAttribute);
        if (orderParams != null) {
            // The tag comes from the parameter element's own name(), so no mapping from class back
            // to tag is needed here.
            orderParams.printOut(orderParams.name(), ps);
        }
    }
}
