/*
 * Reads and writes the customer data block: AddressInfo at position 0, BankInfo at 1, repeated
 * AccountInfo at 2 and repeated OrderInfo at 3, each created in createChild and then filled by the
 * parser. Repeated children are appended to lists in document order. endElement checks that the
 * mandatory OrderInfo position was reached, and printValue writes everything back in the same
 * order. The nested BankInfo handles the host ID and its parameters the same way.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.HostID;
import de.garvovio.ebics.schema.types.Parameter;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Customer data of HTD and HKD: address, bank access, accounts and the order types the customer
 * may use.
 */
public class PartnerInfo extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private AddressInfo addressInfo;
    private BankInfo bankInfo;
    /**
     * Both lists are live, are filled during parsing, and are returned directly by their getters.
     */
    private final List<AccountInfo> accounts = new ArrayList<AccountInfo>();
    private final List<OrderInfo> orders = new ArrayList<OrderInfo>();

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public BankInfo getBankInfo() {
        return bankInfo;
    }

    public List<AccountInfo> getAccounts() {
        return accounts;
    }

    public List<OrderInfo> getOrders() {
        return orders;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            switch (localName) {
            case "AddressInfo":
                return parser.allowChild(0) ? addressInfo = new AddressInfo() : null;
            case "BankInfo":
                return parser.allowChild(1) ? bankInfo = new BankInfo() : null;
            case "AccountInfo":
                // The OrIs form lets position 2 repeat, adding one AccountInfo per element.
                if (parser.allowOrIsChild(2)) {
                    AccountInfo toReturn = new AccountInfo();
                    accounts.add(toReturn);
                    return toReturn;
                }
                return null;
            case "OrderInfo":
                // OrderInfo at 3 may follow BankInfo at 1 directly when the customer has no
                // AccountInfo, and it repeats.
                if (parser.allowOrIsChild(1, 3)) {
                    OrderInfo toReturn = new OrderInfo();
                    orders.add(toReturn);
                    return toReturn;
                }
                return null;
            default:
                return null;
            }
        }
        // No foreign-namespace element is accepted here; each one gets null.
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 3 marks OrderInfo as the last mandatory position.
        parser.checkLastMandatory(3);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // addressInfo and bankInfo must be set, because printOut is called on them.
        addressInfo.printOut("AddressInfo", ps);
        bankInfo.printOut("BankInfo", ps);
        ps.printOut("AccountInfo", accounts);
        ps.printOut("OrderInfo", orders);
    }

    /**
     * The bank access of the customer: host ID and generic parameters.
     */
    public static class BankInfo extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private HostID hostID;
        private final List<Parameter> parameters = new ArrayList<Parameter>(0);

        public HostID getHostID() {
            return hostID;
        }

        public List<Parameter> getParameters() {
            return parameters;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("HostID".equals(localName) && parser.allowChild(0)) {
                    // HostID at 0 is the only mandatory child, matching checkLastMandatory(0)
                    // below.
                    return hostID = new HostID();
                }
                // Parameter at 1 repeats and may follow HostID directly; each one is appended to
                // parameters in document order.
                if ("Parameter".equals(localName) && parser.allowOrIsChild(0, 1)) {
                    Parameter toReturn = new Parameter();
                    parameters.add(toReturn);
                    return toReturn;
                }
                return null;
            }
            // Foreign elements are read over after HostID or the parameters and are not stored.
            return parser.allowOrIsChild(0, 2) ? AnyElement.INSTANCE : null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            // hostID must be set because printOut is called on it.
            hostID.printOut("HostID", ps);
            ps.printOut("Parameter", parameters);
        }
    }
}
