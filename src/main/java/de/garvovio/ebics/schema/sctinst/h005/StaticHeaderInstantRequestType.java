/*
 * Models the static header of an instant payment upload: host, nonce, timestamp, partner, user,
 * order details, the digest of the bank's authentication key, and the security medium. A sender
 * fills it through the public constructor and adds the digest with setBankPubKeyDigests. The
 * parser uses the package-private constructor and createChild, which accepts each child under a
 * positional index that matches its place in printValue, from HostID at 0 to SecurityMedium at 7.
 * The nested BankPubKeyDigests wraps a single Authentication digest and is parsed and printed the
 * same way, through its own createChild and printValue.
 */
package de.garvovio.ebics.schema.sctinst.h005;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.HostID;
import de.garvovio.ebics.schema.types.Nonce;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.PubKeyDigest;
import de.garvovio.ebics.schema.types.SecurityMedium;
import de.garvovio.ebics.schema.types.TimeStamp;
import de.garvovio.ebics.schema.types.UserID;

import org.xml.sax.SAXException;

/**
 * Static header of an instant payment upload: HostID, Nonce, Timestamp, PartnerID, UserID,
 * OrderDetails, BankPubKeyDigests (authentication key only) and SecurityMedium.
 */
public class StaticHeaderInstantRequestType extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private HostID hostID;
    private Nonce nonce;
    private TimeStamp timeStamp;
    private PartnerID partnerID;
    private UserID userID;
    private StaticHeaderOrderDetailsType orderDetails;
    /**
     * The public constructor does not set this; it stays null until setBankPubKeyDigests is called
     * or the element is parsed.
     */
    private BankPubKeyDigests bankPubKeyDigests;
    private SecurityMedium securityMedium;

    StaticHeaderInstantRequestType() {
    }

    public StaticHeaderInstantRequestType(HostID hostID, Nonce nonce, TimeStamp timeStamp, PartnerID partnerID,
            UserID userID, StaticHeaderOrderDetailsType orderDetails, SecurityMedium securityMedium) {
        this.hostID = hostID;
        this.nonce = nonce;
        this.timeStamp = timeStamp;
        this.partnerID = partnerID;
        this.userID = userID;
        this.orderDetails = orderDetails;
        this.securityMedium = securityMedium;
    }

    public void setBankPubKeyDigests(PubKeyDigest authentication) {
        // Each call replaces the wrapper, so only the last digest given is kept.
        this.bankPubKeyDigests = new BankPubKeyDigests(authentication);
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            switch (localName) {
            case "HostID":
                return parser.allowChild(0) ? hostID = new HostID() : null;
            case "Nonce":
                return parser.allowChild(1) ? nonce = new Nonce() : null;
            case "Timestamp":
                // The element is named Timestamp, with a lower-case s, unlike the TimeStamp type.
                return parser.allowChild(2) ? timeStamp = new TimeStamp() : null;
            case "PartnerID":
                return parser.allowChild(3) ? partnerID = new PartnerID() : null;
            case "UserID":
                return parser.allowChild(4) ? userID = new UserID() : null;
            case "OrderDetails":
                return parser.allowChild(5) ? orderDetails = new StaticHeaderOrderDetailsType() : null;
            case "BankPubKeyDigests":
                // Created with a null digest; its own createChild fills in the Authentication
                // child.
                return parser.allowChild(6) ? bankPubKeyDigests = new BankPubKeyDigests(null) : null;
            case "SecurityMedium":
                return parser.allowChild(7) ? securityMedium = new SecurityMedium() : null;
            default:
                // Unknown names yield null, and so does any element from another namespace.
                return null;
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 7 is the index that createChild gives SecurityMedium.
        parser.checkLastMandatory(7);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Every field except bankPubKeyDigests calls its own printOut, so each must be non-null.
        // bankPubKeyDigests goes through ps.printOut, as AuthSignature does in EbicsInstRequest.
        hostID.printOut("HostID", ps);
        nonce.printOut("Nonce", ps);
        timeStamp.printOut("Timestamp", ps);
        partnerID.printOut("PartnerID", ps);
        userID.printOut("UserID", ps);
        orderDetails.printOut("OrderDetails", ps);
        ps.printOut("BankPubKeyDigests", bankPubKeyDigests);
        securityMedium.printOut("SecurityMedium", ps);
    }

    /**
     * The digest of the bank's authentication key.
     */
    private static class BankPubKeyDigests extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private PubKeyDigest authentication;

        BankPubKeyDigests(PubKeyDigest authentication) {
            this.authentication = authentication;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri) && "Authentication".equals(localName) && parser.allowChild(0)) {
                return authentication = new PubKeyDigest();
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Passes index 0, the index of Authentication, its only child.
            parser.checkLastMandatory(0);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            authentication.printOut("Authentication", ps);
        }
    }
}
