/*
 * Holds one remittance amount block and moves it between XML and objects: the parser calls
 * createChild for each child element to get a new object to fill, and printValue writes the fields
 * back out. Each of the six fields maps to one child element name. Three are single optional
 * amounts with setters. The other three are repeatable lists, filled by appending during parsing
 * and reachable only through their getters.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Type for RemittanceAmount2
 */
public class RemittanceAmount2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private ActiveOrHistoricCurrencyAndAmount duePyblAmt; // No. 1, Card. 0..1
    public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() {
        return duePyblAmt;
    }
    public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt) {
        this.duePyblAmt = duePyblAmt;
    }

    /**
     * Repeatable children have no setter: callers add to the list returned by the getter, because
     * it is the same list that parsing fills and printing reads. It starts empty with zero
     * capacity.
     */
    private List<DiscountAmountAndType1> dscntApldAmts = new ArrayList<>(0); // No. 2, Card. 0..*
    public List<DiscountAmountAndType1> getDscntApldAmts() {
        return dscntApldAmts;
    }

    private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt; // No. 3, Card. 0..1
    public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt() {
        return cdtNoteAmt;
    }
    public void setCdtNoteAmt(ActiveOrHistoricCurrencyAndAmount cdtNoteAmt) {
        this.cdtNoteAmt = cdtNoteAmt;
    }

    private List<TaxAmountAndType1> taxAmts = new ArrayList<>(0); // No. 4, Card. 0..*
    public List<TaxAmountAndType1> getTaxAmts() {
        return taxAmts;
    }

    private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<>( 0); // No. 5, Card. 0..*
    public List<DocumentAdjustment1> getAdjstmntAmtAndRsns() {
        return adjstmntAmtAndRsns;
    }

    private ActiveOrHistoricCurrencyAndAmount rmtdAmt; // No. 6, Card. 0..1
    public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() {
        return rmtdAmt;
    }
    public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt) {
        this.rmtdAmt = rmtdAmt;
    }

    /**
     * Matches the child by local name within the parent's namespace. The index passed to the
     * parser is the field's "No." minus one, so DuePyblAmt is 0 and RmtdAmt is 5. List children
     * use allowOrIsChild, single children use allowChild. On a match it creates the object, stores
     * it or appends it, and returns it for the parser to fill. If nothing matches it returns null,
     * so the element is not taken by this class.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("DuePyblAmt".equals(localName) && parser.allowChild(0)) {
                // The assignment and the return happen together. A second DuePyblAmt that gets
                // through the check replaces the earlier object and does not add to it.
                return duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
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
     * The order of the print calls sets the output order. It follows the field numbering 1 to 6,
     * the same order createChild indexes.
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
