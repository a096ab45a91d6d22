/*
 * Extends the order details parsed for HVU with the HVZ fields: data digest, availability flags,
 * payment totals, currency and first ordering party. createChild handles both the inherited
 * children, assigning inherited fields or calling addSigner, and the new ones, all in one position
 * sequence from 0 to 14. printValue writes the inherited order part, then the HVZ fields, then the
 * inherited signing part. The nested types hold the total amount and the first ordering party's
 * account codes.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.BooleanElement;
import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.IntegerElement;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.Token;
import de.garvovio.ebics.schema.h003.FileFormat;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.h005.String255Type;
import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.types.DataDigest;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * An order of the distributed signature with additional information (HVZ): besides the HVU data
 * the digest of the order data, whether data and details can be fetched, and for payments the
 * totals and the first ordering party.
 */
public class HVZOrderDetails extends OrderDetails {

    private static final long serialVersionUID = 1L;

    private DataDigest dataDigest;
    private BooleanElement orderDataAvailable;
    private BooleanElement orderDetailsAvailable;
    private IntegerElement totalOrders;
    private TotalAmount totalAmount;
    private Token currency;
    private FirstOrderInfo firstOrderInfo;

    public HVZOrderDetails() {
    }

    public DataDigest getDataDigest() {
        return dataDigest;
    }

    public BooleanElement getOrderDataAvailable() {
        return orderDataAvailable;
    }

    public BooleanElement getOrderDetailsAvailable() {
        return orderDetailsAvailable;
    }

    public IntegerElement getTotalOrders() {
        return totalOrders;
    }

    public TotalAmount getTotalAmount() {
        return totalAmount;
    }

    public Token getCurrency() {
        return currency;
    }

    public FirstOrderInfo getFirstOrderInfo() {
        return firstOrderInfo;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            switch (localName) {
            case "OrderType":
                // OrderType and Service share position 0 as alternatives.
                return parser.allowChild(0) ? orderType = new OrderType() : null;
            case "Service":
                return parser.allowChild(0) ? service = new RestrictedServiceType() : null;
            case "FileFormat":
                // A FileFormat is only taken after an OrderType was read. After a Service it
                // yields null whatever the parser would allow.
                return orderType != null && parser.allowChild(1) ? fileFormat = new FileFormat() : null;
            case "OrderID":
                // OrderID is at position 2 and passes 0 as well, so it can directly follow
                // OrderType or Service when FileFormat is missing.
                return parser.allowChild(0, 2) ? orderID = new OrderID() : null;
            case "DataDigest":
                return parser.allowChild(3) ? dataDigest = new DataDigest() : null;
            case "OrderDataAvailable":
                return parser.allowChild(4) ? orderDataAvailable = new BooleanElement() : null;
            case "OrderDataSize":
                return parser.allowChild(5) ? orderDataSize = new IntegerElement() : null;
            case "OrderDetailsAvailable":
                return parser.allowChild(6) ? orderDetailsAvailable = new BooleanElement() : null;
            case "TotalOrders":
                return parser.allowChild(7) ? totalOrders = new IntegerElement() : null;
            case "TotalAmount":
                // TotalAmount, Currency, FirstOrderInfo and SigningInfo all pass 6,
                // OrderDetailsAvailable, as a lower position. They can come right after it when
                // the optional children before them are missing. For example, Currency (9) may
                // follow OrderDetailsAvailable (6) with no TotalOrders or TotalAmount.
                return parser.allowChild(6, 8) ? totalAmount = new TotalAmount() : null;
            case "Currency":
                return parser.allowChild(6, 9) ? currency = new Token() : null;
            case "FirstOrderInfo":
                return parser.allowChild(6, 10) ? firstOrderInfo = new FirstOrderInfo() : null;
            case "SigningInfo":
                return parser.allowChild(6, 11) ? signingInfo = new SigningInfo() : null;
            case "SignerInfo":
                // SignerInfo at 12 may repeat and may follow position 11 directly. Each occurrence
                // goes to the inherited addSigner, whose return value is handed to the parser.
                return parser.allowOrIsChild(11, 12) ? addSigner() : null;
            case "OriginatorInfo":
                // OriginatorInfo at 13 passes 11 as well, so it can follow SigningInfo even when
                // there is no SignerInfo.
                return parser.allowChild(11, 13) ? originatorInfo = new HVUOriginatorInfo() : null;
            case "AdditionalOrderInfo":
                return parser.allowChild(14) ? additionalOrderInfo = new String255Type() : null;
            default:
                return null;
            }
        }
        // Foreign-namespace elements are accepted from after OriginatorInfo (13) up to position
        // 15, past AdditionalOrderInfo, and are dropped.
        return parser.allowOrIsChild(13, 15) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 13 is OriginatorInfo, so the element cannot close before the originator has
        // been read.
        parser.checkLastMandatory(13);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        printOrder(ps);
        // The digest, both flags and the data size are dereferenced and must be set. The payment
        // fields from TotalOrders to FirstOrderInfo go through the print stream and may be null.
        dataDigest.printOut("DataDigest", ps);
        orderDataAvailable.printOut("OrderDataAvailable", ps);
        orderDataSize.printOut("OrderDataSize", ps);
        orderDetailsAvailable.printOut("OrderDetailsAvailable", ps);
        ps.printOut("TotalOrders", totalOrders);
        ps.printOut("TotalAmount", totalAmount);
        ps.printOut("Currency", currency);
        ps.printOut("FirstOrderInfo", firstOrderInfo);
        printSigning(ps);
    }

    /**
     * Sum of the payments; isCredit tells whether all are credits or all debits.
     */
    public static class TotalAmount extends DecimalElement {

        private static final long serialVersionUID = 1L;

        private String isCredit;

        public String getIsCredit() {
            return isCredit;
        }

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            ps.addAttribute("isCredit", isCredit);
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            // isCredit is optional: getValue leaves it null when the attribute is missing, and it
            // is written back as is.
            isCredit = attributes.getValue("isCredit");
        }
    }

    /**
     * Ordering party and first account from the display file of the first logical file.
     */
    public static class FirstOrderInfo extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private SimpleStringElement orderPartyInfo;
        private Account accountInfo;

        public SimpleStringElement getOrderPartyInfo() {
            return orderPartyInfo;
        }

        public Account getAccountInfo() {
            return accountInfo;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("OrderPartyInfo".equals(localName) && parser.allowChild(0)) {
                    return orderPartyInfo = new SimpleStringElement();
                }
                // AccountInfo is at position 1 and passes -1, so it is allowed with or without a
                // preceding OrderPartyInfo. A second AccountInfo would replace the field, not be
                // added.
                if ("AccountInfo".equals(localName) && parser.allowChild(-1, 1)) {
                    return accountInfo = new Account();
                }
            }
            return null;
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            ps.printOut("OrderPartyInfo", orderPartyInfo);
            ps.printOut("AccountInfo", accountInfo);
        }
    }

    /**
     * Account numbers and bank codes of an account (without further data).
     */
    public static class Account extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private final List<AccountInfo.Code> codes = new ArrayList<AccountInfo.Code>(4);

        public List<AccountInfo.Code> getCodes() {
            return codes;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                // Only account numbers (0) and bank codes (1) are recognised by suffix. An account
                // holder gives -1 and is refused here, unlike the Account of HVTResponseOrderData.
                int position = localName.endsWith("AccountNumber") ? 0 : localName.endsWith("BankCode") ? 1 : -1;
                // The call passes position - 1 and position, -1 and 0 for a number, 0 and 1 for a
                // bank code. Numbers may repeat and open the list, and bank codes may repeat after
                // them. The order is kept in codes and written back as it was read.
                if (position >= 0 && parser.allowOrIsChild(position - 1, position)) {
                    AccountInfo.Code toReturn = new AccountInfo.Code(localName);
                    codes.add(toReturn);
                    return toReturn;
                }
            }
            return null;
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            for (AccountInfo.Code code : codes) {
                code.printOut(code.getElementName(), ps);
            }
        }
    }
}
