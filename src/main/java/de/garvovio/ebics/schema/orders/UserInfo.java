/*
 * Reads and writes one user entry: a StatusUserID at position 0, an optional Name at 1, repeated
 * Permission entries at 2 appended in document order, and foreign elements at 3. endElement checks
 * that the mandatory Permission position was reached, and printValue writes the children back in
 * the same order.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.UserID;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * User data of HTD and HKD: the user ID with its status, the name and the permissions.
 */
public class UserInfo extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private StatusUserID userID;
    private SimpleStringElement name;
    private final List<UserPermission> permissions = new ArrayList<UserPermission>();

    public StatusUserID getUserID() {
        return userID;
    }

    public SimpleStringElement getName() {
        return name;
    }

    public List<UserPermission> getPermissions() {
        return permissions;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("UserID".equals(localName) && parser.allowChild(0)) {
                // StatusUserID reads the user ID together with its mandatory Status attribute.
                return userID = new StatusUserID();
            }
            if ("Name".equals(localName) && parser.allowChild(1)) {
                return name = new SimpleStringElement();
            }
            // Permission at 2 may follow UserID directly when there is no Name, and it repeats.
            if ("Permission".equals(localName) && parser.allowOrIsChild(0, 2)) {
                UserPermission toReturn = new UserPermission();
                permissions.add(toReturn);
                return toReturn;
            }
            return null;
        }
        return parser.allowOrIsChild(2, 3) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 2 marks Permission as the last mandatory position.
        parser.checkLastMandatory(2);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // userID must be set because printOut is called on it; Name and the permissions go through
        // the stream's printOut.
        userID.printOut("UserID", ps);
        ps.printOut("Name", name);
        ps.printOut("Permission", permissions);
    }

    /**
     * A user ID with the user's status at the bank.
     */
    public static class StatusUserID extends UserID {

        private static final long serialVersionUID = 1L;

        private String status;

        public String getStatus() {
            return status;
        }

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            ps.addAttribute("Status", status);
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            // Status is read as the raw string of a mandatory attribute and written back unchanged
            // by addAttributes.
            status = attributes.getMandatoryValue("Status");
        }
    }
}
