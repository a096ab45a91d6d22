/*
 * Same six-part amount breakdown as RemittanceAmount2, with the same fields, parse indices and
 * print order. createChild receives each child tag from the parser, creates the matching object,
 * and either stores it in a single field or adds it to a list before returning it to be filled.
 * printValue writes the children back in the order the indices encode.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceAmount3 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Null until parsed or set; the other two single amounts, CdtNoteAmt and RmtdAmt, behave the
     * same way.
     */
    private ActiveOrHistoricCurrencyAndAmount duePyblAmt; // [0..1]

    public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() {
        return duePyblAmt;
    }

    public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt) {
        this.duePyblAmt = duePyblAmt;
    }

    /**
     * Filled by the parser or by callers through the getter; like the other two lists it is
     * created empty and has no setter, so it is never null.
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
        // Unrecognized names and other namespaces yield null and leave the tag to be handled
        // outside this class.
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
        // Written in the same order as the indices checked in createChild; a new child needs a
        // slot in both places.
        ps.printElement(null, "DuePyblAmt", duePyblAmt);
        ps.printElements(null, "DscntApldAmt", dscntApldAmts);
        ps.printElement(null, "CdtNoteAmt", cdtNoteAmt);
        ps.printElements(null, "TaxAmt", taxAmts);
        ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns);
        ps.printElement(null, "RmtdAmt", rmtdAmt);
    }
}
