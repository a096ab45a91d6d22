/*
 * Holds the static header fields of a request without bank key digests, and reads or writes them
 * in one fixed sequence. The constructor sets the seven fields that printValue dereferences
 * directly, so none of them may be null when printing. SystemID and Product are set through
 * setters and passed to ps.printOut even when unset. createChild maps each known element name in
 * the parent namespace to a new field object at its sequence position. Elements from other
 * namespaces go to AnyElement and are not kept.
 */
package de.garvovio.ebics.schema.keymgmtrequest;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.request.Product;
import de.garvovio.ebics.schema.types.HostID;
import de.garvovio.ebics.schema.types.Nonce;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.SecurityMedium;
import de.garvovio.ebics.schema.types.TimeStamp;
import de.garvovio.ebics.schema.types.UserID;

import org.xml.sax.SAXException;

/**
 * Static header of a request without digests of the bank keys (HPB): HostID, Nonce, Timestamp,
 * PartnerID, UserID, SystemID?, Product?, OrderDetails, SecurityMedium.
 */
public class NoPubKeyDigestsRequestStaticHeader extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private HostID hostID;
    private Nonce nonce;
    private TimeStamp timeStamp;
    private PartnerID partnerID;
    private UserID userID;
    /**
     * SystemID reuses the UserID type and is filled only through setSystemID or by parsing.
     */
    private UserID systemID;
    private Product product;
    private OrderDetails orderDetails;
    private SecurityMedium securityMedium;

    NoPubKeyDigestsRequestStaticHeader() {
    }

    public NoPubKeyDigestsRequestStaticHeader(HostID hostID, Nonce nonce, TimeStamp timeStamp, PartnerID partnerID,
            UserID userID, OrderDetails orderDetails, SecurityMedium securityMedium) {
        this.hostID = hostID;
        this.nonce = nonce;
        this.timeStamp = timeStamp;
        this.partnerID = partnerID;
        this.userID = userID;
        this.orderDetails = orderDetails;
        this.securityMedium = securityMedium;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setSystemID(UserID systemID) {
        this.systemID = systemID;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // Each case stores the new child in its field and also returns it, so the parser fills
            // the field itself; unknown names in the parent namespace are refused with null.
            switch (localName) {
            case "HostID":
                return parser.allowChild(0) ? hostID = new HostID() : null;
            case "Nonce":
                return parser.allowChild(1) ? nonce = new Nonce() : null;
            case "Timestamp":
                return parser.allowChild(2) ? timeStamp = new TimeStamp() : null;
            case "PartnerID":
                return parser.allowChild(3) ? partnerID = new PartnerID() : null;
            case "UserID":
                return parser.allowChild(4) ? userID = new UserID() : null;
            case "SystemID":
                return parser.allowChild(5) ? systemID = new UserID() : null;
            case "Product":
                // Product and OrderDetails pass two numbers to allowChild, their own positions
                // being 6 and 7, whereas every other case passes only its own position.
                return parser.allowChild(4, 6) ? product = new Product() : null;
            case "OrderDetails":
                return parser.allowChild(4, 7) ? orderDetails = new OrderDetails() : null;
            case "SecurityMedium":
                return parser.allowChild(8) ? securityMedium = new SecurityMedium() : null;
            default:
                return null;
            }
        }
        // Children from another namespace are accepted only with positions 8 and 9, that is after
        // SecurityMedium, and they are discarded through AnyElement.
        return parser.allowOrIsChild(8, 9) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 8 is SecurityMedium, the last child written by printValue.
        parser.checkLastMandatory(8);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The output order must match the position numbers used in createChild: HostID 0 through
        // SecurityMedium 8.
        hostID.printOut("HostID", ps);
        nonce.printOut("Nonce", ps);
        timeStamp.printOut("Timestamp", ps);
        partnerID.printOut("PartnerID", ps);
        userID.printOut("UserID", ps);
        ps.printOut("SystemID", systemID);
        ps.printOut("Product", product);
        orderDetails.printOut("OrderDetails", ps);
        securityMedium.printOut("SecurityMedium", ps);
    }
}
