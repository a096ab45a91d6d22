/*
 * Holds the HVT response order data: a count element followed by any number of OrderInfo entries,
 * each describing one transaction with format or message name, accounts, execution date, amount
 * and descriptions. Each nested type follows the same cycle. createChild checks a child name
 * against a position index, creates and stores the element, and returns it for filling. endElement
 * passes the last mandatory index to the parser, and printValue writes the stored children in
 * index order. Account, Amount and Description also read and write their XML attributes.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.IntegerElement;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.Token;
import de.garvovio.ebics.schema.h005.MessageType;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.XMLDate;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Order data of HVT with completeOrderData="false": the single transactions of an order of the
 * distributed signature.
 */
public class HVTResponseOrderData extends EbicsRootElement {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "HVTResponseOrderData";

    private final ProtocolVersion version;
    /**
     * Kept as the parsed element, so it is not checked against the number of entries in
     * orderInfos.
     */
    private IntegerElement numOrderInfos;
    private final List<OrderInfo> orderInfos = new ArrayList<OrderInfo>();

    public HVTResponseOrderData(ProtocolVersion version) {
        this.version = version;
    }

    public IntegerElement getNumOrderInfos() {
        return numOrderInfos;
    }

    public List<OrderInfo> getOrderInfos() {
        return orderInfos;
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public String namespace() {
        return version.getNamespace();
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
        ps.addNamespaceDecl("", version.getNamespace());
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("NumOrderInfos".equals(localName) && parser.allowChild(0)) {
                return numOrderInfos = new IntegerElement();
            }
            // OrderInfo goes through allowOrIsChild at position 1 because it may repeat. Each
            // occurrence is appended, so the list keeps document order.
            if ("OrderInfo".equals(localName) && parser.allowOrIsChild(1)) {
                OrderInfo toReturn = new OrderInfo();
                orderInfos.add(toReturn);
                return toReturn;
            }
            return null;
        }
        // Foreign-namespace elements are accepted at position 2, after the OrderInfo entries, and
        // are not stored.
        return parser.allowOrIsChild(1, 2) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        numOrderInfos.printOut("NumOrderInfos", ps);
        // numOrderInfos is dereferenced and must be set; the OrderInfo list is passed whole to the
        // print stream.
        ps.printOut("OrderInfo", orderInfos);
    }

    /**
     * A single transaction: format (H004) or message name (H005), two or three accounts, execution
     * date, amount and descriptions.
     */
    public static class OrderInfo extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private Token orderFormat;
        private MessageType msgName;
        /**
         * Capacity 3 matches the cap on AccountInfo elements that createChild enforces.
         */
        private final List<Account> accounts = new ArrayList<Account>(3);
        private XMLDate executionDate;
        private Amount amount;
        private final List<Description> descriptions = new ArrayList<Description>(1);

        public Token getOrderFormat() {
            return orderFormat;
        }

        public MessageType getMsgName() {
            return msgName;
        }

        public List<Account> getAccounts() {
            return accounts;
        }

        public XMLDate getExecutionDate() {
            return executionDate;
        }

        public Amount getAmount() {
            return amount;
        }

        public List<Description> getDescriptions() {
            return descriptions;
        }

        @Override
        @SuppressWarnings("deprecation")
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            // OrderFormat and MsgName share position 0 as alternatives. AccountInfo is 1,
            // ExecutionDate 2, Amount 3 and Description 4. The deprecation warning is suppressed
            // for this method as a whole.
            if (parser.isParentUri(uri)) {
                switch (localName) {
                case "OrderFormat":
                    return parser.allowChild(0) ? orderFormat = new Token() : null;
                case "MsgName":
                    return parser.allowChild(0) ? msgName = new MessageType() : null;
                case "AccountInfo":
                    // The size test runs first, so once three accounts are held a fourth
                    // AccountInfo yields null without the parser being asked. For example, with
                    // sizes 0, 1 and 2 accepted, the next test sees 3 < 3 and fails.
                    if (accounts.size() < 3 && parser.allowOrIsChild(-1, 1)) {
                        Account toReturn = new Account();
                        accounts.add(toReturn);
                        return toReturn;
                    }
                    return null;
                case "ExecutionDate":
                    // ExecutionDate is optional in effect, because Amount passes 1 as a lower
                    // position and printValue sends executionDate through the print stream instead
                    // of dereferencing it.
                    return parser.allowChild(2) ? executionDate = new XMLDate() : null;
                case "Amount":
                    // Amount is tried at position 3, with 1 as the position it may directly
                    // follow, so it can come right after the accounts when ExecutionDate is
                    // absent.
                    return parser.allowChild(1, 3) ? amount = new Amount() : null;
                case "Description":
                    // Descriptions are capped at four in the same way as accounts: a fifth is
                    // refused by the size test before the parser is consulted.
                    if (descriptions.size() < 4 && parser.allowOrIsChild(3, 4)) {
                        Description toReturn = new Description();
                        descriptions.add(toReturn);
                        return toReturn;
                    }
                    return null;
                default:
                    return null;
                }
            }
            // Foreign-namespace elements are accepted from after Amount (3) up to position 5, past
            // the descriptions, and are dropped.
            return parser.allowOrIsChild(3, 5) ? AnyElement.INSTANCE : null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Position 3 is Amount, the last child printValue dereferences directly.
            parser.checkLastMandatory(3);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            // Only amount is dereferenced. The other children, possibly null or empty, go through
            // the print stream, which receives each one with its element name.
            ps.printOut("OrderFormat", orderFormat);
            ps.printOut("MsgName", msgName);
            ps.printOut("AccountInfo", accounts);
            ps.printOut("ExecutionDate", executionDate);
            amount.printOut("Amount", ps);
            ps.printOut("Description", descriptions);
        }
    }

    /**
     * An account with its role in the transaction: account numbers, bank codes and the holder,
     * each with a Role attribute.
     */
    public static class Account extends EbicsElement {

        private static final long serialVersionUID = 1L;

        /**
         * Both attributes are read with getValue rather than getMandatoryValue, so either may stay
         * null.
         */
        private String currency;
        private String description;
        /**
         * Holds every code element in document order, together with its own element name, so one
         * list can carry all the element kinds.
         */
        private final List<AccountInfo.Code> codes = new ArrayList<AccountInfo.Code>(4);

        public String getCurrency() {
            return currency;
        }

        public String getDescription() {
            return description;
        }

        /**
         * AccountNumber, NationalAccountNumber, BankCode, NationalBankCode and AccountHolder
         * elements in document order.
         */
        public List<AccountInfo.Code> getCodes() {
            return codes;
        }

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            ps.addAttribute("Currency", currency);
            ps.addAttribute("Description", description);
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            currency = attributes.getValue("Currency");
            description = attributes.getValue("Description");
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                // The position is chosen by suffix. NationalAccountNumber and AccountNumber both
                // give 0, NationalBankCode and BankCode give 1, AccountHolder gives 2, and any
                // other name gives -1 and yields null. For example, "NationalBankCode" ends with
                // "BankCode", so it gets position 1.
                int position = localName.endsWith("AccountNumber") ? 0
                        : localName.endsWith("BankCode") ? 1 : "AccountHolder".equals(localName) ? 2 : -1;
                // Positions 0 and 1 go through allowOrIsChild, so several numbers or bank codes
                // are allowed, while AccountHolder at 2 goes through allowChild. Elements of other
                // namespaces always yield null here.
                if (position >= 0 && (position == 2 ? parser.allowChild(2) : parser.allowOrIsChild(position))) {
                    AccountInfo.Code toReturn = new AccountInfo.Code(localName);
                    codes.add(toReturn);
                    return toReturn;
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Position 1 is the bank-code group. Account numbers and bank codes have to appear
            // before the element may close.
            parser.checkLastMandatory(1);
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            // Each code is written under the name it was parsed with, so national and
            // international variants keep their original element names.
            for (AccountInfo.Code code : codes) {
                code.printOut(code.getElementName(), ps);
            }
        }
    }

    /**
     * Amount of the transaction; isCredit tells credit from debit.
     */
    public static class Amount extends DecimalElement {

        private static final long serialVersionUID = 1L;

        private String isCredit;
        private String currency;

        public String getIsCredit() {
            return isCredit;
        }

        public String getCurrency() {
            return currency;
        }

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            ps.addAttribute("isCredit", isCredit);
            ps.addAttribute("Currency", currency);
        }

        /**
         * Both attributes are optional here: getValue leaves the field null when the attribute is
         * absent.
         */
        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            isCredit = attributes.getValue("isCredit");
            currency = attributes.getValue("Currency");
        }
    }

    /**
     * A description of the transaction of a given Type (Purpose, Details, Comment).
     */
    public static class Description extends SimpleStringElement {

        private static final long serialVersionUID = 1L;

        private String type;

        public String getType() {
            return type;
        }

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            ps.addAttribute("Type", type);
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            // Type is read with getMandatoryValue, unlike the other attributes in this file, so a
            // Description without Type goes to that method's handling of a missing value.
            type = attributes.getMandatoryValue("Type");
        }
    }
}
