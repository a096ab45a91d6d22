/*
 * Represents a set of remittance amounts: three single amounts (DuePyblAmt, CdtNoteAmt, RmtdAmt)
 * interleaved with three repeatable groups (DscntApldAmt, TaxAmt, AdjstmntAmtAndRsn). Single
 * amounts sit in fields with setters. Repeatable groups sit in lists that start empty and are
 * changed only through the list a getter returns. During parsing, createChild makes a fresh child
 * for each tag, appends repeated ones to their list and hands the child back to be filled.
 * printValue writes everything in the order of the slot numbers 0 to 5 used in createChild.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceAmount2
        extends EbicsElement {

    private static final long serialVersionUID = 1L;
    private ActiveOrHistoricCurrencyAndAmount duePyblAmt;

    public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() {
        return duePyblAmt;
    }

    public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt) {
        this.duePyblAmt = duePyblAmt;
    }
    /**
     * The lists start empty with capacity 0, and no code here reassigns them, so callers add
     * entries to the list the getter returns. printElements writes one tag per entry.
     */
    private List<DiscountAmountAndType1> dscntApldAmts = new ArrayList<DiscountAmountAndType1>(0);
    private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;

    public List<DiscountAmountAndType1> getDscntApldAmts() {
        return dscntApldAmts;
    }

    public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt() {
        return cdtNoteAmt;
    }

    public void setCdtNoteAmt(ActiveOrHistoricCurrencyAndAmount cdtNoteAmt) {
        this.cdtNoteAmt = cdtNoteAmt;
    }
    private List<TaxAmountAndType1> taxAmts = new ArrayList<TaxAmountAndType1>(0);

    public List<TaxAmountAndType1> getTaxAmts() {
        return taxAmts;
    }
    private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<DocumentAdjustment1>(0);
    private ActiveOrHistoricCurrencyAndAmount rmtdAmt;

    public List<DocumentAdjustment1> getAdjstmntAmtAndRsns() {
        return adjstmntAmtAndRsns;
    }

    public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() {
        return rmtdAmt;
    }

    public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt) {
        this.rmtdAmt = rmtdAmt;
    }

    /**
     * Repeatable tags are checked with allowOrIsChild and appended to their list, while single
     * tags are checked with allowChild and assigned to their field. For input DuePyblAmt,
     * DscntApldAmt, DscntApldAmt, RmtdAmt, if the parser accepts each tag, the result is
     * duePyblAmt set, a two-entry dscntApldAmts and rmtdAmt set.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("DuePyblAmt".equals(localName) && parser.allowChild(0)) {
                return duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            // The new object is added to the list before its content is parsed, so the list holds
            // the very instance the parser goes on to fill.
            if ("DscntApldAmt".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                DiscountAmountAndType1 toReturn = new DiscountAmountAndType1();
                dscntApldAmts.add(toReturn);
                return toReturn;
            }
            if ("CdtNoteAmt".equals(localName) && parser.allowChild(-1, 2)) {
                return cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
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
            if ("RmtdAmt".equals(localName) && parser.allowChild(-1, 5)) {
                return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
        }
        return null;
    }

    /**
     * This order must match the slot numbers in createChild, since XML written here is read back
     * by that method.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "DuePyblAmt", duePyblAmt);
        ps.printElements(null, "DscntApldAmt", dscntApldAmts);
        ps.printElement(null, "CdtNoteAmt", cdtNoteAmt);
        ps.printElements(null, "TaxAmt", taxAmts);
        ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns);
        ps.printElement(null, "RmtdAmt", rmtdAmt);
    }
}
