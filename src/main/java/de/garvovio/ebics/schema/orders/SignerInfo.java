/*
 * Reads and writes one signer entry of the distributed signature. createChild fills a field for
 * each child at the positions PartnerID 0, UserID 1, Name 2, Timestamp 3, Permission 4 and foreign
 * elements 5. endElement checks that the mandatory Permission was reached, and printValue writes
 * the fields back in the same order. The nested Permission holds the authorisation level, carried
 * as an attribute of an empty element.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.EmptyElement;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.TimeStamp;
import de.garvovio.ebics.schema.types.UserID;

import org.xml.sax.SAXException;

/**
 * A user who signed an order of the distributed signature (HVU, HVZ, HVD).
 */
public class SignerInfo extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private PartnerID partnerID;
    private UserID userID;
    private SimpleStringElement name;
    private TimeStamp timestamp;
    private Permission permission;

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

    public Permission getPermission() {
        return permission;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            switch (localName) {
            case "PartnerID":
                return parser.allowChild(0) ? partnerID = new PartnerID() : null;
            case "UserID":
                return parser.allowChild(1) ? userID = new UserID() : null;
            case "Name":
                return parser.allowChild(2) ? name = new SimpleStringElement() : null;
            case "Timestamp":
                // Timestamp at 3 may follow UserID at 1 directly because Name at 2 is optional.
                return parser.allowChild(1, 3) ? timestamp = new TimeStamp() : null;
            case "Permission":
                return parser.allowChild(4) ? permission = new Permission() : null;
            default:
                return null;
            }
        }
        // Foreign elements are accepted only after Permission and are not stored.
        return parser.allowOrIsChild(4, 5) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 4 marks Permission as the last mandatory position.
        parser.checkLastMandatory(4);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Every field except name is written by calling printOut on it, so partnerID, userID,
        // timestamp and permission must be non-null.
        partnerID.printOut("PartnerID", ps);
        userID.printOut("UserID", ps);
        ps.printOut("Name", name);
        timestamp.printOut("Timestamp", ps);
        permission.printOut("Permission", ps);
    }

    /**
     * The authorisation level (E, A, B, T) the signer signed with.
     */
    public static class Permission extends EmptyElement {

        private static final long serialVersionUID = 1L;

        private String authorisationLevel;

        public String getAuthorisationLevel() {
            return authorisationLevel;
        }

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            ps.addAttribute("AuthorisationLevel", authorisationLevel);
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            // Reads the level as a plain string from the mandatory attribute; addAttributes writes
            // the same string back.
            authorisationLevel = attributes.getMandatoryValue("AuthorisationLevel");
        }
    }
}
