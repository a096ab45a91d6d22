/*
 * Holds one customer account entry, read from or written to XML. Account numbers and bank codes
 * each collect at most two Code entries. Every Code remembers its element name, so the national or
 * international form is written back exactly as read. The ID attribute is mandatory, while
 * Currency and Description are optional, and getCurrency falls back to EUR. The class of the
 * UsageOrderTypes child depends on whether the namespace ends in H005; children from other
 * namespaces go to AnyElement.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.Token;
import de.garvovio.ebics.schema.h005.UsageOrderType;
import de.garvovio.ebics.schema.types.OrderTListType;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * An account of the customer (HTD, HKD): one or two account numbers (AccountNumber or
 * NationalAccountNumber), one or two bank codes (BankCode or NationalBankCode), the holder and the
 * order types the account is restricted to (H004: a list of order types, H005: UsageOrderType).
 */
public class AccountInfo extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private String id;
    private String currency;
    private String description;
    /**
     * Capacity 2 matches the limit of two entries enforced in createChild; the list order is
     * document order.
     */
    private final List<Code> accountNumbers = new ArrayList<Code>(2);
    private final List<Code> bankCodes = new ArrayList<Code>(2);
    private SimpleStringElement accountHolder;
    /**
     * Typed as EbicsElement because it holds either a UsageOrderType or an OrderTListType,
     * depending on the namespace.
     */
    private EbicsElement usageOrderTypes;

    public String getID() {
        return id;
    }

    /**
     * @return the currency code, EUR if none is given
     */
    public String getCurrency() {
        // For example, an account parsed without a Currency attribute reports EUR, but printing
        // still passes the null field to addAttribute.
        return currency == null ? "EUR" : currency;
    }

    public String getDescription() {
        return description;
    }

    public Code getAccountNumber() {
        // The first account number in document order, whichever of the two element names it came
        // from.
        return accountNumbers.isEmpty() ? null : accountNumbers.get(0);
    }

    public Code getAccountNumber2() {
        return accountNumbers.size() < 2 ? null : accountNumbers.get(1);
    }

    public Code getBankCode() {
        return bankCodes.isEmpty() ? null : bankCodes.get(0);
    }

    public Code getBankCode2() {
        return bankCodes.size() < 2 ? null : bankCodes.get(1);
    }

    public SimpleStringElement getAccountHolder() {
        return accountHolder;
    }

    /**
     * @return an OrderTListType (up to H004) or a UsageOrderType (H005), null if unrestricted
     */
    public EbicsElement getUsageOrderTypes() {
        return usageOrderTypes;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        ps.addAttribute("Currency", currency);
        ps.addAttribute("Description", description);
        ps.addAttribute("ID", id);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // ID is read as mandatory, while the other two attributes may be absent and then stay as
        // getValue returns them.
        id = attributes.getMandatoryValue("ID");
        currency = attributes.getValue("Currency");
        description = attributes.getValue("Description");
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            switch (localName) {
            case "AccountNumber":
            case "NationalAccountNumber":
                // Both names share position 0. With the size check, the sequence AccountNumber,
                // NationalAccountNumber, AccountNumber accepts the first two entries and refuses
                // the third with null.
                return accountNumbers.size() < 2 && parser.allowOrIsChild(0) ? add(accountNumbers, localName) : null;
            case "BankCode":
            case "NationalBankCode":
                // Bank codes use the same rule at position 1: at most two entries, under either
                // element name.
                return bankCodes.size() < 2 && parser.allowOrIsChild(1) ? add(bankCodes, localName) : null;
            case "AccountHolder":
                return parser.allowChild(2) ? accountHolder = new SimpleStringElement() : null;
            case "UsageOrderTypes":
                if (parser.allowChild(1, 3)) {
                    // For example, a namespace URI ending in H005 gives a UsageOrderType, while
                    // any other URI, such as one ending in H004, gives an OrderTListType.
                    return usageOrderTypes = uri.endsWith("H005") ? new UsageOrderType() : new OrderTListType();
                }
                return null;
            default:
                return null;
            }
        }
        // Children from another namespace are accepted only with positions 1 and 4 and are
        // discarded through AnyElement.
        return parser.allowOrIsChild(1, 4) ? AnyElement.INSTANCE : null;
    }

    private static Code add(List<Code> codes, String elementName) {
        Code toReturn = new Code(elementName);
        codes.add(toReturn);
        return toReturn;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 1 is the bank codes, the last position this element requires.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        for (Code code : accountNumbers) {
            // Each entry is written under the element name it was created with, so a
            // NationalAccountNumber stays national.
            code.printOut(code.elementName, ps);
        }
        for (Code code : bankCodes) {
            code.printOut(code.elementName, ps);
        }
        ps.printOut("AccountHolder", accountHolder);
        ps.printOut("UsageOrderTypes", usageOrderTypes);
    }

    /**
     * An account number or bank code with the attributes its element has (international, Prefix,
     * format; in HVT also Role and Description). Knows the element it was read from.
     */
    public static class Code extends Token {

        private static final long serialVersionUID = 1L;

        /**
         * Fixed order; attributeValues stores the value of ATTRIBUTES[i] at the same index i.
         */
        private static final String[] ATTRIBUTES = { "international", "Prefix", "format", "Role", "Description" };

        private final String elementName;
        private final String[] attributeValues = new String[ATTRIBUTES.length];

        public Code(String elementName) {
            this.elementName = elementName;
        }

        public String getElementName() {
            return elementName;
        }

        /**
         * @return the value of one of the attributes, null if not given
         */
        public String getAttribute(String name) {
            // A linear, case-sensitive search; a name not in the list returns null, just as an
            // attribute that was not given does.
            for (int i = 0; i < ATTRIBUTES.length; i++) {
                if (ATTRIBUTES[i].equals(name)) {
                    return attributeValues[i];
                }
            }
            return null;
        }

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            // All five names are passed on every print, including the ones that are null.
            for (int i = 0; i < ATTRIBUTES.length; i++) {
                ps.addAttribute(ATTRIBUTES[i], attributeValues[i]);
            }
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            for (int i = 0; i < ATTRIBUTES.length; i++) {
                // Every known attribute is read, so values from an earlier parse of the same Code
                // are overwritten.
                attributeValues[i] = attributes.getValue(ATTRIBUTES[i]);
            }
        }
    }
}
