/*
 * Identifies an order by a partner ID, then either an order type with an optional file format or,
 * for protocol versions above 4, a service, and finally an order ID. The two public constructors
 * choose between the order-type form and the service form, and printValue writes whichever form is
 * set. createChild reads the protocol version from the child's namespace to decide which form to
 * accept. It numbers the children 0 for PartnerID, 1 for OrderType or Service, 2 for FileFormat
 * and 3 for OrderID. HVTOrderParams continues this numbering.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.h003.FileFormat;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import java.util.Objects;

import org.xml.sax.SAXException;

public class HVDOrderParams extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private PartnerID partnerID;
    private OrderType orderType;
    private OrderID orderID;
    private FileFormat fileFormat;

    /**
     * Set only through the service constructor or by parsing a version above 4; it stays null in
     * the order-type form.
     */
    private RestrictedServiceType service;

    /**
     * Leaves every field null until createChild fills them.
     */
    @Deprecated
    public HVDOrderParams() {}

    public HVDOrderParams(final PartnerID partnerID, final OrderType orderType,
            final OrderID orderID) {
        this.partnerID = partnerID;
        this.orderType = orderType;
        this.orderID = orderID;
    }

    public HVDOrderParams(final PartnerID partnerID, final RestrictedServiceType service,
            final OrderID orderID) {
        this.partnerID = partnerID;
        this.service = service;
        this.orderID = orderID;
    }

    public OrderID getOrderID() {
        return this.orderID;
    }

    public OrderType getOrderType() {
        return this.orderType;
    }

    public RestrictedServiceType getService() {
        return this.service;
    }

    public PartnerID getPartnerID() {
        return this.partnerID;
    }

    public FileFormat getFileFormat() {
        return this.fileFormat;
    }

    public void setFileFormat(final FileFormat fileFormat) {
        this.fileFormat = fileFormat;
    }

    @Override
    public void printValue(final EbicsPrintStream ps) {
        this.partnerID.printOut("PartnerID", ps);
        // orderType decides the form. When it is set, OrderType and FileFormat are written and
        // service is ignored; otherwise service must be set.
        if (this.orderType != null) {
            this.orderType.printOut("OrderType", ps);
            ps.printOut("FileFormat", this.fileFormat);
        } else {
            this.service.printOut("Service", ps);
        }
        this.orderID.printOut("OrderID", ps);
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri,
            final String localName, final String qName) throws SAXException {
        if (!parser.isParentUri(uri)) { return null; }
        // Example: a child in a version-3 namespace gives pv 3, so OrderType is accepted but
        // FileFormat is not. Version 4 accepts both, and version 5 takes the Service branch
        // instead.
        final int pv = ProtocolVersion.fromNameSpace(uri).getVersion();
        if (localName.equals("PartnerID") && parser.allowChild(0)) {
            return this.partnerID = new PartnerID();
        } else if (pv <= 4) {
            // OrderType and Service share position 1, so a document carries one or the other
            // depending on its version.
            if (localName.equals("OrderType") && parser.allowChild(1)) {
                return this.orderType = new OrderType();
            } else if (localName.equals("FileFormat") && pv >= 4 && parser.allowChild(2)) { return this.fileFormat =
                    new FileFormat(); }
        } else if (localName.equals("Service") && parser.allowChild(1)) { return this.service =
                new RestrictedServiceType(); }
        // Reached for every version once the version-specific names have not matched.
        if (localName.equals("OrderID") && parser.allowChild(1, 3)) {
            return this.orderID = new OrderID();
        }
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // Passes 3, the OrderID position; HVTOrderParams replaces this with its own position.
        parser.checkLastMandatory(3);
    }

    @Override
    public String name() {
        return "HVDOrderParams";
    }

    /**
     * hashCode and equals cover all five fields, so the two forms compare equal only when both
     * orderType and service match.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + (this.fileFormat == null ? 0 : this.fileFormat.hashCode());
        result = prime * result
                + (this.orderType == null ? 0 : this.orderType.hashCode());
        result = prime * result
                + (this.partnerID == null ? 0 : this.partnerID.hashCode());
        result = prime * result
                + (this.orderID == null ? 0 : this.orderID.hashCode());
        result = prime * result
                + (this.service == null ? 0 : this.service.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof HVDOrderParams)) { return false; }
        final HVDOrderParams other = (HVDOrderParams) obj;
        return (Objects.equals(this.fileFormat, other.fileFormat)
                && Objects.equals(this.orderType, other.orderType)
                && Objects.equals(this.partnerID, other.partnerID)
                && Objects.equals(this.orderID, other.orderID)
                && Objects.equals(this.service, other.service));
    }

}
