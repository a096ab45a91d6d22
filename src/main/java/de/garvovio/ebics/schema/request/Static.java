/*
 * Static request header: the HostID followed by a choice between the initialisation-phase entries
 * and a transaction ID. A C1 choice holds whichever alternative was read or given to a
 * constructor. The initialisation entries form an untagged group recognised by the tags that can
 * begin it, so the choice opens the group and the group's own parser reads the rest. The getters
 * for the two alternatives go through the choice and return null for the one not taken, and
 * printing writes HostID and then the chosen alternative without a wrapper tag.
 */
package de.garvovio.ebics.schema.request;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.HostID;
import de.garvovio.ebics.schema.types.NumSegments;
import de.garvovio.ebics.schema.types.Nonce;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.SecurityMedium;
import de.garvovio.ebics.schema.types.TimeStamp;
import de.garvovio.ebics.schema.types.TransactionID;
import de.garvovio.ebics.schema.types.UserID;

import org.xml.sax.SAXException;

/**
 * Static request header: the HostID, then either the data of the initialisation phase or the
 * transaction ID of the transfer and receipt phases.
 */
public class Static extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private HostID hostID;
    /**
     * The chosen alternative; null in an instance made for parsing until the second child has been
     * read.
     */
    private C1 c1;

    public Static() {
    }

    public Static(HostID hostID, Initialisation initialisation) {
        this.hostID = hostID;
        // "Initialisation" is only a key inside the choice; Initialisation prints without tags, so
        // the name never reaches the output.
        this.c1 = new C1("Initialisation", initialisation);
    }

    public Static(HostID hostID, TransactionID transactionID) {
        this.hostID = hostID;
        this.c1 = new C1("TransactionID", transactionID);
    }

    public HostID getHostID() {
        return hostID;
    }

    public C1 getC1() {
        return c1;
    }

    /**
     * The initialisation data, null in the transfer and receipt phases.
     */
    public Initialisation getInitialisation() {
        // Needs c1 to be set; on an empty instance made for parsing this throws a
        // NullPointerException.
        return c1.getInitialisation();
    }

    public TransactionID getTransactionID() {
        return c1.getTransactionID();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("HostID".equals(localName) && parser.allowChild(0)) {
                return hostID = new HostID();
            }
            // The choice sits at position 1 and is opened by a TransactionID tag or by any tag
            // that can begin the initialisation group.
            if (C1.matches(localName) && parser.allowChild(1)) {
                return c1 = new C1();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The choice at position 1 is mandatory and must have been reached when the header ends.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        hostID.printOut("HostID", ps);
        // Called as printValue, so no tag is written for the choice itself.
        c1.printValue(ps);
    }

    /**
     * Initialisation (a group of elements) or TransactionID.
     */
    public static class C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        C1() {
        }

        C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Lists the tags that can open either alternative; Static uses it to decide whether to
         * create the choice.
         */
        static boolean matches(String localName) {
            return "TransactionID".equals(localName) || Initialisation.matches(localName);
        }

        public Initialisation getInitialisation() {
            return get(Initialisation.class, "Initialisation");
        }

        public TransactionID getTransactionID() {
            return get(TransactionID.class, "TransactionID");
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            // Only the first matching tag picks the alternative; once an element is set, every
            // further tag gets null here.
            if (getElement() == null && parser.isParentUri(uri)) {
                if ("TransactionID".equals(localName)) {
                    return setElement(localName, new TransactionID());
                }
                if (Initialisation.matches(localName)) {
                    // Stored under the key Initialisation, which getInitialisation asks for.
                    return setElement("Initialisation", new Initialisation());
                }
            }
            return null;
        }
    }

    /**
     * The header entries of the initialisation phase: Nonce, Timestamp, PartnerID, UserID,
     * SystemID?, Product?, OrderDetails, BankPubKeyDigests, SecurityMedium, NumSegments?. Nonce,
     * Timestamp and the digests are left out for the unsecured key management orders (INI, HIA),
     * which are parsed leniently for the same reason.
     */
    public static class Initialisation extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private Nonce nonce;
        private TimeStamp timeStamp;
        private PartnerID partnerID;
        private UserID userID;
        private UserID systemID;
        private Product product;
        private OrderDetails orderDetails;
        /**
         * Not taken by the constructor; it and numSegments are set through their setters and
         * otherwise stay null.
         */
        private BankPubKeyDigests bankPubKeyDigests;
        private SecurityMedium securityMedium;
        private NumSegments numSegments;

        /**
         * Package-private, so only the choice creates an empty group for parsing.
         */
        Initialisation() {
        }

        public Initialisation(Nonce nonce, TimeStamp timeStamp, PartnerID partnerID, UserID userID, UserID systemID,
                Product product, OrderDetails orderDetails, SecurityMedium securityMedium) {
            this.nonce = nonce;
            this.timeStamp = timeStamp;
            this.partnerID = partnerID;
            this.userID = userID;
            this.systemID = systemID;
            this.product = product;
            this.orderDetails = orderDetails;
            this.securityMedium = securityMedium;
        }

        static boolean matches(String localName) {
            // Nonce and Timestamp are optional, so the group can begin with either of them or with
            // the mandatory PartnerID.
            return "Nonce".equals(localName) || "Timestamp".equals(localName) || "PartnerID".equals(localName);
        }

        public PartnerID getPartnerID() {
            return partnerID;
        }

        public UserID getUserID() {
            return userID;
        }

        public OrderDetails getOrderDetails() {
            return orderDetails;
        }

        public NumSegments getNumSegments() {
            return numSegments;
        }

        public void setNumSegments(NumSegments numSegments) {
            this.numSegments = numSegments;
        }

        public void setBankPubKeyDigests(BankPubKeyDigests bankPubKeyDigests) {
            this.bankPubKeyDigests = bankPubKeyDigests;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                switch (localName) {
                case "Nonce":
                    return parser.allowChild(0) ? nonce = new Nonce() : null;
                case "Timestamp":
                    // With two arguments, the first is the position of the nearest required
                    // predecessor (-1 for none) and the second the child's own; Timestamp at 1 may
                    // therefore come first, since Nonce is optional.
                    return parser.allowChild(-1, 1) ? timeStamp = new TimeStamp() : null;
                case "PartnerID":
                    return parser.allowChild(-1, 2) ? partnerID = new PartnerID() : null;
                case "UserID":
                    return parser.allowChild(3) ? userID = new UserID() : null;
                case "SystemID":
                    return parser.allowChild(4) ? systemID = new UserID() : null;
                case "Product":
                    // Example: Product, position 5, may follow UserID (3) directly, since SystemID
                    // at 4 is optional; OrderDetails (6) likewise needs only UserID before it.
                    return parser.allowChild(3, 5) ? product = new Product() : null;
                case "OrderDetails":
                    return parser.allowChild(3, 6) ? orderDetails = new OrderDetails() : null;
                case "BankPubKeyDigests":
                    return parser.allowChild(7) ? bankPubKeyDigests = new BankPubKeyDigests() : null;
                case "SecurityMedium":
                    // SecurityMedium at 8 needs OrderDetails (6) but not the BankPubKeyDigests at
                    // 7, which the unsecured key management orders leave out.
                    return parser.allowChild(6, 8) ? securityMedium = new SecurityMedium() : null;
                case "NumSegments":
                    return parser.allowChild(9) ? numSegments = new NumSegments() : null;
                default:
                    return null;
                }
            }
            // extensions of other namespaces at the end
            if (parser.allowOrIsChild(8, 10)) {
                return AnyElement.INSTANCE;
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // SecurityMedium, position 8, is the last mandatory entry; NumSegments after it stays
            // optional.
            parser.checkLastMandatory(8);
        }

        /**
         * A group has no tags of its own.
         */
        @Override
        public void printOut(String elementName, EbicsPrintStream ps) {
            // Writes the entries straight into the enclosing static element and ignores
            // elementName.
            printValue(ps);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            ps.printOut("Nonce", nonce);
            ps.printOut("Timestamp", timeStamp);
            // PartnerID, UserID, OrderDetails and SecurityMedium are printed through their own
            // printOut and must be set; the optional entries go through ps.printOut.
            partnerID.printOut("PartnerID", ps);
            userID.printOut("UserID", ps);
            ps.printOut("SystemID", systemID);
            ps.printOut("Product", product);
            orderDetails.printOut("OrderDetails", ps);
            ps.printOut("BankPubKeyDigests", bankPubKeyDigests);
            securityMedium.printOut("SecurityMedium", ps);
            ps.printOut("NumSegments", numSegments);
        }
    }
}
