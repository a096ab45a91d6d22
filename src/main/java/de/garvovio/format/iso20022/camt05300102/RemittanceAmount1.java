/*
 * Holds the amounts of one remittance item as a node that is built while XML is parsed and written
 * back out by printValue. For each child start tag the parser calls createChild, which makes the
 * matching child object, stores it in its field and returns it so the parser can fill it. The one
 * repeatable child, AdjstmntAmtAndRsn, is appended to a list instead. printValue writes the
 * children in the same order as the indexes 0 to 5 that createChild passes to the parser.
 */
package de.garvovio.format.iso20022.camt05300102;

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
     * Starts empty and has no setter. The getter hands out this live list, so callers add
     * adjustments through it, and parsing appends one element for each AdjstmntAmtAndRsn tag.
     */
    private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<>(0);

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


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String raw) throws SAXException {
        // A child in another namespace, an unknown name, or a name the parser refuses at the
        // current position falls through to the null return.
        if (parser.isParentUri(uri)) {
            // The integer arguments follow the order of the children as printValue writes them. If
            // the parser accepts a repeated single-valued tag, the new object replaces the earlier
            // one in its field.
            if ("DuePyblAmt".equals(localName) && parser.allowChild(0)) {
                return this.duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("DscntApldAmt".equals(localName) && parser.allowChild(-1, 1)) {
                return this.dscntApldAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("CdtNoteAmt".equals(localName) && parser.allowChild(-1, 2)) {
                return this.cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("TaxAmt".equals(localName) && parser.allowChild(-1, 3)) {
                return this.taxAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            // Only this list child uses allowOrIsChild. Because it is appended rather than
            // assigned, every occurrence adds a new DocumentAdjustment1 and none is overwritten.
            if ("AdjstmntAmtAndRsn".equals(localName) && parser.allowOrIsChild(-1, 4)) {
                DocumentAdjustment1 toReturn = new DocumentAdjustment1();
                this.adjstmntAmtAndRsns.add(toReturn);
                return toReturn;
            }
            if ("RmtdAmt".equals(localName) && parser.allowChild(-1, 5)) {
                return this.rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
        }
        return null;
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The order of these calls matches the indexes 0 to 5 used in createChild, so any
        // reordering must be made in both places.
        ps.printElement(null, "DuePyblAmt", duePyblAmt);
        ps.printElement(null, "DscntApldAmt", dscntApldAmt);
        ps.printElement(null, "CdtNoteAmt", cdtNoteAmt);
        ps.printElement(null, "TaxAmt", taxAmt);
        ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns);
        ps.printElement(null, "RmtdAmt", rmtdAmt);
    }
}
