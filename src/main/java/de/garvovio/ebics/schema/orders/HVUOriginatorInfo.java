/*
 * Holds who submitted a distributed-signature order: partner ID, user ID, an optional name and the
 * submission timestamp. It is filled either by the four-argument constructor or by the parser
 * through createChild, which assigns each known child by its position. printValue writes the
 * fields back in the same order.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.TimeStamp;
import de.garvovio.ebics.schema.types.UserID;

import org.xml.sax.SAXException;

/**
 * The user who submitted an order of the distributed signature.
 */
public class HVUOriginatorInfo extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private PartnerID partnerID;
    private UserID userID;
    private SimpleStringElement name;
    private TimeStamp timestamp;

    public HVUOriginatorInfo() {
    }

    /**
     * The arguments are stored as given. printValue dereferences partnerID, userID and timestamp,
     * so these three must be non-null before writing, while name may be null.
     */
    public HVUOriginatorInfo(PartnerID partnerID, UserID userID, SimpleStringElement name, TimeStamp timestamp) {
        this.partnerID = partnerID;
        this.userID = userID;
        this.name = name;
        this.timestamp = timestamp;
    }

    public PartnerID getPartnerID() {
        return partnerID;
    }

    public UserID getUserID() {
        return userID;
    }

    public SimpleStringElement getName() {
        return name;
    }

    public TimeStamp getTimestamp() {
        return timestamp;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // Positions are PartnerID 0, UserID 1, Name 2 and Timestamp 3. Timestamp passes 1 as well,
        // so it can directly follow UserID when Name is absent.
        if (parser.isParentUri(uri)) {
            switch (localName) {
            case "PartnerID":
                return parser.allowChild(0) ? partnerID = new PartnerID() : null;
            case "UserID":
                return parser.allowChild(1) ? userID = new UserID() : null;
            case "Name":
                return parser.allowChild(2) ? name = new SimpleStringElement() : null;
            case "Timestamp":
                return parser.allowChild(1, 3) ? timestamp = new TimeStamp() : null;
            default:
                // further elements of the namespace are allowed at the end
                return parser.allowOrIsChild(3, 4) ? AnyElement.INSTANCE : null;
            }
        }
        // Unlike the response roots, elements from a foreign namespace are refused here: only
        // unknown names of the parent's own namespace can become AnyElement.
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 3 is Timestamp, so the element may only close after the timestamp has been
        // read.
        parser.checkLastMandatory(3);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        partnerID.printOut("PartnerID", ps);
        userID.printOut("UserID", ps);
        // Name is the one optional field, so it goes through the print stream rather than being
        // dereferenced.
        ps.printOut("Name", name);
        timestamp.printOut("Timestamp", ps);
    }
}
