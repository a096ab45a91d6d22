/*
 * Collects the amounts for one remittance entry: due, discount, credit note, tax and remitted
 * amounts, plus a list of adjustments. Each single amount is an ActiveOrHistoricCurrencyAndAmount
 * with its own getter and setter. The adjustments sit in a list that grows as AdjstmntAmtAndRsn
 * children are read. createChild and printValue share one fixed child order, and that order is
 * what keeps a parsed document and a printed one aligned.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceAmount1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ActiveOrHistoricCurrencyAndAmount duePyblAmt;

    public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() {
        return duePyblAmt;
    }

    public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt) {
        this.duePyblAmt = duePyblAmt;
    }

    private ActiveOrHistoricCurrencyAndAmount dscntApldAmt;

    public ActiveOrHistoricCurrencyAndAmount getDscntApldAmt() {
        return dscntApldAmt;
    }

    public void setDscntApldAmt(ActiveOrHistoricCurrencyAndAmount dscntApldAmt) {
        this.dscntApldAmt = dscntApldAmt;
    }

    private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;

    public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt() {
        return cdtNoteAmt;
    }

    public void setCdtNoteAmt(ActiveOrHistoricCurrencyAndAmount cdtNoteAmt) {
        this.cdtNoteAmt = cdtNoteAmt;
    }

    private ActiveOrHistoricCurrencyAndAmount taxAmt;

    public ActiveOrHistoricCurrencyAndAmount getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(ActiveOrHistoricCurrencyAndAmount taxAmt) {
        this.taxAmt = taxAmt;
    }

    /**
     * Starts as an empty list with no setter. The getter returns the live list, so code that
     * builds a document adds adjustments to it directly.
     */
    private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<DocumentAdjustment1>(0);

    public List<DocumentAdjustment1> getAdjstmntAmtAndRsns() {
        return adjstmntAmtAndRsns;
    }

    private ActiveOrHistoricCurrencyAndAmount rmtdAmt;

    public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() {
        return rmtdAmt;
    }

    public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt) {
        this.rmtdAmt = rmtdAmt;
    }


    /**
     * The positions 0 to 5 passed to the parser follow the element order DuePyblAmt, DscntApldAmt,
     * CdtNoteAmt, TaxAmt, AdjstmntAmtAndRsn, RmtdAmt. A name in the parent's namespace that is not
     * in this list falls through to null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("DuePyblAmt".equals(localName) && parser.allowChild(0)) {
                return duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("DscntApldAmt".equals(localName) && parser.allowChild(-1, 1)) {
                return dscntApldAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("CdtNoteAmt".equals(localName) && parser.allowChild(-1, 2)) {
                return cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("TaxAmt".equals(localName) && parser.allowChild(-1, 3)) {
                return taxAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            // The only repeatable child, so it uses allowOrIsChild at position 4. Each occurrence
            // appends a new DocumentAdjustment1 to the list and returns it to be filled.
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
     * Output order must stay the same as the positions in createChild. The adjustment list is
     * written as one AdjstmntAmtAndRsn element per entry, between TaxAmt and RmtdAmt.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "DuePyblAmt", duePyblAmt);
        ps.printElement(null, "DscntApldAmt", dscntApldAmt);
        ps.printElement(null, "CdtNoteAmt", cdtNoteAmt);
        ps.printElement(null, "TaxAmt", taxAmt);
        ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns);
        ps.printElement(null, "RmtdAmt", rmtdAmt);
    }

}
