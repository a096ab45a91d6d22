/*
 * Models one order-type entry of the HTD and HKD customer data, reads either schema form, and
 * writes the form chosen by whether a transfer type is known. createChild maps each child to a
 * field at the positions OrderType 0, FileFormat or Service 1, TransferType 2, OrderFormat 3,
 * Description 4, NumSigRequired 5 and foreign elements 6. The transfer type reaches the object
 * only through endChild. printValue writes every field in that order, choosing the element name
 * the form needs.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.IntegerElement;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.Token;
import de.garvovio.ebics.schema.h003.FileFormat;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.types.TransferType;

import org.xml.sax.SAXException;

/**
 * An order type the customer may use (HTD, HKD). Up to H004: OrderType, FileFormat?, TransferType,
 * OrderFormat?, Description, NumSigRequired?; from H005 on: AdminOrderType, Service?, Description,
 * NumSigRequired? - written in the H005 form when there is no transfer type.
 */
public class OrderInfo extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private OrderType orderType;
    private FileFormat fileFormat;
    private RestrictedServiceType service;
    private TransferType transferType;
    private Token orderFormat;
    private SimpleStringElement description;
    private NumSigRequired numSigRequired;

    public OrderInfo() {
    }

    /**
     * Leaves transferType null, so printValue writes the order type under the name AdminOrderType.
     */
    public OrderInfo(OrderType orderType, SimpleStringElement description, NumSigRequired numSigRequired) {
        this.orderType = orderType;
        this.description = description;
        this.numSigRequired = numSigRequired;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public FileFormat getFileFormat() {
        return fileFormat;
    }

    public RestrictedServiceType getService() {
        return service;
    }

    public void setService(RestrictedServiceType service) {
        this.service = service;
    }

    public TransferType getTransferType() {
        return transferType;
    }

    public Token getOrderFormat() {
        return orderFormat;
    }

    public SimpleStringElement getDescription() {
        return description;
    }

    public NumSigRequired getNumSigRequired() {
        return numSigRequired;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            switch (localName) {
            case "OrderType":
            // Both names fill orderType; the name that was read is not kept, and printValue
            // derives it again from transferType.
            case "AdminOrderType":
                return parser.allowChild(0) ? orderType = new OrderType() : null;
            case "FileFormat":
                return parser.allowChild(1) ? fileFormat = new FileFormat() : null;
            case "Service":
                // Service shares position 1 with FileFormat, one for each form.
                return parser.allowChild(1) ? service = new RestrictedServiceType() : null;
            case "TransferType":
                // Returns the shared UPLOAD constant as the handler instead of a new object; the
                // value actually read arrives in endChild and is stored there.
                return parser.allowChild(0, 2) ? TransferType.UPLOAD : null;
            case "OrderFormat":
                return parser.allowChild(2, 3) ? orderFormat = new Token() : null;
            case "Description":
                // Description at 4 may follow position 0 directly, because in the H005 form
                // TransferType is absent and FileFormat, Service and OrderFormat are optional.
                return parser.allowChild(0, 4) ? description = new SimpleStringElement() : null;
            case "NumSigRequired":
                return parser.allowChild(5) ? numSigRequired = new NumSigRequired() : null;
            default:
                return null;
            }
        }
        return parser.allowOrIsChild(4, 6) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void endChild(ElementParser parser, EbicsElement child) {
        // the enumeration parser hands back the constant read
        if (child instanceof TransferType) {
            // Only TransferType children are stored here; every other child was already assigned
            // in createChild.
            transferType = (TransferType) child;
        }
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(4);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Example: an entry read with a TransferType is written back as OrderType, and one built
        // with the constructor, where transferType is null, is written as AdminOrderType.
        // orderType and description must be non-null because printOut is called on them.
        orderType.printOut(transferType != null ? "OrderType" : "AdminOrderType", ps);
        ps.printOut("FileFormat", fileFormat);
        ps.printOut("Service", service);
        ps.printOut("TransferType", transferType);
        ps.printOut("OrderFormat", orderFormat);
        description.printOut("Description", ps);
        ps.printOut("NumSigRequired", numSigRequired);
    }

    /**
     * Number of signatures the order type needs.
     */
    public static class NumSigRequired extends IntegerElement {

        private static final long serialVersionUID = 1L;

        /**
         * Narrows the value held by IntegerElement to int.
         */
        public int intValue() {
            return (int) value;
        }
    }
}
