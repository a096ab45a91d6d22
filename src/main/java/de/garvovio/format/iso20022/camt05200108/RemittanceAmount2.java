/*
 * Collects the amounts of a remittance: due payable amount, discounts, credit note amount, taxes,
 * adjustments and remitted amount. Single amounts sit in fields with setters. Repeated ones go
 * into lists that start empty and are reached only through their getters. createChild turns each
 * incoming child name into a new object, and printValue writes them in the order of the positions
 * 0 to 5 given to the parser. The class does not override endElement, so it makes no
 * checkLastMandatory call.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * RemittanceAmount2.
 */
public class RemittanceAmount2 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    
    /**
     * Amount of money to be paid.
     */
    private ActiveOrHistoricCurrencyAndAmount duePyblAmt;

    public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() {
        return duePyblAmt;
    }
    public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt) {
        this.duePyblAmt = duePyblAmt;
    }

    /**
     * Amount of discount to be applied to the amount to be paid.
     */
    private List<DiscountAmountAndType1> dscntApldAmts = new ArrayList<DiscountAmountAndType1>(0);

    /**
     * The list is never reassigned and has no setter, so discount entries are added to the list
     * this returns.
     */
    public List<DiscountAmountAndType1> getDscntApldAmts() {
        return dscntApldAmts;
    }

    /**
     * Unambiguous reference to the deducted amount, payable to the beneficiary party.
     */
    private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;

    public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt() {
        return cdtNoteAmt;
    }
    public void setCdtNoteAmt(ActiveOrHistoricCurrencyAndAmount cdtNoteAmt) {
        this.cdtNoteAmt = cdtNoteAmt;
    }

    /**
     * Amount of money to be paid to the tax authorities with respect to the underlying interbank transfer.
     */
    private List<TaxAmountAndType1> taxAmts = new ArrayList<TaxAmountAndType1>(0);

    public List<TaxAmountAndType1> getTaxAmts() {
        return taxAmts;
    }

    /**
     * Specifies the financial adjustment to be applied to the amount to be paid.
     */
    private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<DocumentAdjustment1>(0);

    public List<DocumentAdjustment1> getAdjstmntAmtAndRsns() {
        return adjstmntAmtAndRsns;
    }

    /**
     * Amount of money remitted. 
     */
    private ActiveOrHistoricCurrencyAndAmount rmtdAmt;

    public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() {
        return rmtdAmt;
    }
    public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt) {
        this.rmtdAmt = rmtdAmt;
    }
    
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // DuePyblAmt passes only position 0, while every later child passes -1 followed by its
            // position. The positions follow the print order below.
            if ("DuePyblAmt".equals(localName) && parser.allowChild(0)) return duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
            // Repeating children go through allowOrIsChild, and each occurrence appends a new
            // object to its list, so several DscntApldAmt elements keep their document order.
            if ("DscntApldAmt".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                DiscountAmountAndType1 toReturn = new DiscountAmountAndType1();
                dscntApldAmts.add(toReturn);
                return toReturn;
            }
            // Single children are assigned, not appended. If a second CdtNoteAmt were accepted, it
            // would replace the first.
            if ("CdtNoteAmt".equals(localName) && parser.allowChild(-1, 2)) return cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount();
            if ("TaxAmt".equals(localName) && parser.allowOrIsChild(-1, 3)) {
                TaxAmountAndType1 toReturn = new TaxAmountAndType1();
                taxAmts.add(toReturn);
                return toReturn;
            }
            if ("AdjstmntAmtAndRsn".equals(localName) && parser.allowOrIsChild(-1, 4)) {
                DocumentAdjustment1 toReturn = new DocumentAdjustment1();
                adjstmntAmtAndRsns.add(toReturn);
                return toReturn;
            }
            // RmtdAmt takes the last position, 5, and is printed last as well.
            if ("RmtdAmt".equals(localName) && parser.allowChild(-1, 5)) return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
        }
        return null;
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The order of these calls sets the element order in the output, and it must stay in step
        // with the positions used in createChild.
        ps.printElement(null, "DuePyblAmt", duePyblAmt);
        ps.printElements(null, "DscntApldAmt", dscntApldAmts);
        ps.printElement(null, "CdtNoteAmt", cdtNoteAmt);
        ps.printElements(null, "TaxAmt", taxAmts);
        ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns);
        ps.printElement(null, "RmtdAmt", rmtdAmt);
    }

}
