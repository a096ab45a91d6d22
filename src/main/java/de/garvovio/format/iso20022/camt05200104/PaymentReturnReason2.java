/*
 * Holds return details: the original bank transaction code, the originator, the reason choice and
 * any number of additional information texts. createChild creates and stores one value object for
 * each of the first three child names, while every AddtlInf child adds a new text to a list.
 * printValue writes the three single fields and then the whole list. The list is created empty
 * with the object and has no setter.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Complex type "PaymentReturnReason2"
 */
public class PaymentReturnReason2 extends EbicsElement {

    // -------------------------------------------------------------------------
    private static final long serialVersionUID = 1;

    /**
     * Element OrgnlBkTxCd
     */
    private BankTransactionCodeStructure4 orgnlBkTxCd;

    public BankTransactionCodeStructure4 getOrgnlBkTxCd() {
        return orgnlBkTxCd;
    }

    public void setOrgnlBkTxCd(final BankTransactionCodeStructure4 orgnlBkTxCd) {
        this.orgnlBkTxCd = orgnlBkTxCd;
    }

    // -------------------------------------------------------------------------
    /**
     * Element Orgtr
     */
    private PartyIdentification43 orgtr;

    public PartyIdentification43 getOrgtr() {
        return orgtr;
    }

    public void setOrgtr(final PartyIdentification43 orgtr) {
        this.orgtr = orgtr;
    }

    // -------------------------------------------------------------------------
    /**
     * Element Rsn
     */
    private ReturnReason5Choice rsn;

    public ReturnReason5Choice getRsn() {
        return rsn;
    }

    public void setRsn(final ReturnReason5Choice rsn) {
        this.rsn = rsn;
    }

    // -------------------------------------------------------------------------
    /**
     * Elements AddtlInf
     */
    private List<Max105Text> addtlInfs = new ArrayList<Max105Text>(0);

    /**
     * Returns the live list, not a copy: the same list is filled during parsing and printed by
     * printValue, and callers add entries to it in place.
     */
    public List<Max105Text> getAddtlInfs() {
        return addtlInfs;
    }

    // -------------------------------------------------------------------------
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("OrgnlBkTxCd".equals(localName) && parser.allowChild(0)) {
                return orgnlBkTxCd = new BankTransactionCodeStructure4();
            }
            if ("Orgtr".equals(localName) && parser.allowChild(-1, 1)) {
                return orgtr = new PartyIdentification43();
            }
            if ("Rsn".equals(localName) && parser.allowChild(-1, 2)) {
                return rsn = new ReturnReason5Choice();
            }
            // Uses allowOrIsChild instead of allowChild, and each match appends a new element, so
            // three AddtlInf tags give three list entries in document order.
            if ("AddtlInf".equals(localName) && parser.allowOrIsChild(-1, 3)) {
                final Max105Text toReturn = new Max105Text();
                addtlInfs.add(toReturn);
                return toReturn;
            }
        }
        // Unmatched names and other namespaces produce null.
        return null;
    }

    // -------------------------------------------------------------------------
    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "OrgnlBkTxCd", orgnlBkTxCd);
        ps.printElement(null, "Orgtr", orgtr);
        ps.printElement(null, "Rsn", rsn);
        // printElements takes the whole list and writes one AddtlInf per entry.
        ps.printElements(null, "AddtlInf", addtlInfs);
    }

}
