/*
 * Holds the amount breakdown of a remittance block and converts it between XML and objects. While
 * reading, the parser calls createChild for each child tag. A recognized name gets a fresh object,
 * which is stored in its field or appended to its list and returned so the parser can fill it
 * next. printValue writes the same six children back in a fixed order. That order matches the
 * index arguments handed to the parser during reading, so reading and writing agree on the layout.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceAmount2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until a DuePyblAmt tag is parsed or the setter is called; the same holds for
     * CdtNoteAmt and RmtdAmt below.
     */
    private ActiveOrHistoricCurrencyAndAmount duePyblAmt; // [0..1]

    public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() {
        return duePyblAmt;
    }

    public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt) {
        this.duePyblAmt = duePyblAmt;
    }

    /**
     * Repeatable child with no setter: callers add to the live list the getter returns, and the
     * parser appends here as each DscntApldAmt tag arrives. The list starts empty and is never
     * reassigned, so the getter never returns null.
     */
    private List<DiscountAmountAndType1> dscntApldAmts = new ArrayList<DiscountAmountAndType1>(0); // [0..n]

    public List<DiscountAmountAndType1> getDscntApldAmts() {
        return dscntApldAmts;
    }

    private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt; // [0..1]

    public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt() {
        return cdtNoteAmt;
    }

    public void setCdtNoteAmt(ActiveOrHistoricCurrencyAndAmount cdtNoteAmt) {
        this.cdtNoteAmt = cdtNoteAmt;
    }

    private List<TaxAmountAndType1> taxAmts = new ArrayList<TaxAmountAndType1>(0); // [0..n]

    public List<TaxAmountAndType1> getTaxAmts() {
        return taxAmts;
    }

    private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<DocumentAdjustment1>(0); // [0..n]

    public List<DocumentAdjustment1> getAdjstmntAmtAndRsns() {
        return adjstmntAmtAndRsns;
    }

    private ActiveOrHistoricCurrencyAndAmount rmtdAmt; // [0..1]

    public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() {
        return rmtdAmt;
    }

    public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt) {
        this.rmtdAmt = rmtdAmt;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Only tags in the parent's namespace are considered; any other tag, or a known name the
        // parser's allow check refuses, falls through to null.
        if (parser.isParentUri(uri)) {
            if ("DuePyblAmt".equals(localName) && parser.allowChild(0)) {
                return duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
            } else if ("DscntApldAmt".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                DiscountAmountAndType1 toReturn = new DiscountAmountAndType1();
                dscntApldAmts.add(toReturn);
                return toReturn;
            } else if ("CdtNoteAmt".equals(localName) && parser.allowChild(-1, 2)) {
                return cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount();
            } else if ("TaxAmt".equals(localName) && parser.allowOrIsChild(-1, 3)) {
                TaxAmountAndType1 toReturn = new TaxAmountAndType1();
                taxAmts.add(toReturn);
                return toReturn;
            } else if ("AdjstmntAmtAndRsn".equals(localName) && parser.allowOrIsChild(-1, 4)) {
                DocumentAdjustment1 toReturn = new DocumentAdjustment1();
                adjstmntAmtAndRsns.add(toReturn);
                return toReturn;
            } else if ("RmtdAmt".equals(localName) && parser.allowChild(-1, 5)) {
                return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
        }

        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Keep this order in step with the indices in createChild, so output from this method
        // parses back into the same fields.
        ps.printElement(null, "DuePyblAmt", duePyblAmt);
        ps.printElements(null, "DscntApldAmt", dscntApldAmts);
        ps.printElement(null, "CdtNoteAmt", cdtNoteAmt);
        ps.printElements(null, "TaxAmt", taxAmts);
        ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns);
        ps.printElement(null, "RmtdAmt", rmtdAmt);
    }
}
