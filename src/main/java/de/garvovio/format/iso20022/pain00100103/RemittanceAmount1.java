/*
 * Carries the amounts of a remittance: due, discount, credit note, tax, a list of adjustments and
 * the remitted amount. createChild turns each recognised start tag into a fresh holder, storing
 * single values in their fields and appending adjustments to the list. printValue writes
 * everything back in slot order 0 to 5. When adding a child, keep its slot index in createChild
 * aligned with its place in printValue.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceAmount1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ActiveOrHistoricCurrencyAndAmount duePyblAmt;

       /**
     * Returns a {@link ActiveOrHistoricCurrencyAndAmount} object. 
     *
     * @return a {@link ActiveOrHistoricCurrencyAndAmount} object. 
     */
    public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() {
        return duePyblAmt;
    }
    
public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt) {
        this.duePyblAmt = duePyblAmt;
    }

    private ActiveOrHistoricCurrencyAndAmount dscntApldAmt;

       /**
     * Returns a {@link ActiveOrHistoricCurrencyAndAmount} object. 
     *
     * @return a {@link ActiveOrHistoricCurrencyAndAmount} object. 
     */
    public ActiveOrHistoricCurrencyAndAmount getDscntApldAmt() {
        return dscntApldAmt;
    }
    
public void setDscntApldAmt(ActiveOrHistoricCurrencyAndAmount dscntApldAmt) {
        this.dscntApldAmt = dscntApldAmt;
    }

    private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;

       /**
     * Returns a {@link ActiveOrHistoricCurrencyAndAmount} object. 
     *
     * @return a {@link ActiveOrHistoricCurrencyAndAmount} object. 
     */
    public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt() {
        return cdtNoteAmt;
    }
    
public void setCdtNoteAmt(ActiveOrHistoricCurrencyAndAmount cdtNoteAmt) {
        this.cdtNoteAmt = cdtNoteAmt;
    }

    private ActiveOrHistoricCurrencyAndAmount taxAmt;

       /**
     * Returns a {@link ActiveOrHistoricCurrencyAndAmount} object. 
     *
     * @return a {@link ActiveOrHistoricCurrencyAndAmount} object. 
     */
    public ActiveOrHistoricCurrencyAndAmount getTaxAmt() {
        return taxAmt;
    }
    
public void setTaxAmt(ActiveOrHistoricCurrencyAndAmount taxAmt) {
        this.taxAmt = taxAmt;
    }

    /**
     * Never reassigned. getAdjstmntAmtAndRsns hands out this same list, so adding to it is how
     * callers build adjustments.
     */
    private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<DocumentAdjustment1>(0);

       /**
     * Returns a {@link List} of {@link DocumentAdjustment1} objects. 
     *
     * @return a {@link List} of {@link DocumentAdjustment1} objects. 
     */
    public List<DocumentAdjustment1> getAdjstmntAmtAndRsns() {
        return adjstmntAmtAndRsns;
    }
    
/**
 * The remitted amount occupies slot 5, after the adjustment list, and printValue writes it last.
 */
private ActiveOrHistoricCurrencyAndAmount rmtdAmt;

       /**
     * Returns a {@link ActiveOrHistoricCurrencyAndAmount} object. 
     *
     * @return a {@link ActiveOrHistoricCurrencyAndAmount} object. 
     */
    public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() {
        return rmtdAmt;
    }
    
public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt) {
        this.rmtdAmt = rmtdAmt;
    }

    /**
     * Creates a new {@link RemittanceAmount1} object.
     */
    public RemittanceAmount1() {}
    
    /** {@inheritDoc} */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
           // DuePyblAmt alone uses the single-argument allowChild(0), as the first slot of the
           // sequence.
           if ("DuePyblAmt".equals(localName) && parser.allowChild(0)) {
                return duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
           // Each single-value branch assigns and returns in one step, so the parser fills the
           // object the field already holds. A later occurrence, if admitted, replaces the earlier
           // object.
           if ("DscntApldAmt".equals(localName) && parser.allowChild(-1,1)) {
               return dscntApldAmt = new ActiveOrHistoricCurrencyAndAmount();
           }
           if ("CdtNoteAmt".equals(localName) && parser.allowChild(-1,2)) {
               return cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount();
           }
           if ("TaxAmt".equals(localName) && parser.allowChild(-1,3)) {
               return taxAmt = new ActiveOrHistoricCurrencyAndAmount();
           }
           // For example, three AdjstmntAmtAndRsn elements produce three DocumentAdjustment1
           // entries, in document order.
           if ("AdjstmntAmtAndRsn".equals(localName) && parser.allowOrIsChild(-1,4)) {
               DocumentAdjustment1 toReturn = new DocumentAdjustment1();
               adjstmntAmtAndRsns.add(toReturn);
               return toReturn;
           }
           if ("RmtdAmt".equals(localName) && parser.allowChild(-1,5)) {
               return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
           }
        }
        // Unmatched names and foreign namespaces return null, and no field changes.
        return null;
    }
    

	@Override
	protected void printValue(EbicsPrintStream ps) {
        // Fields are written in slot order, regardless of the order in which the setters were
        // called.
        ps.printElement(null, "DuePyblAmt", duePyblAmt);
        ps.printElement(null, "DscntApldAmt", dscntApldAmt);
        ps.printElement(null, "CdtNoteAmt", cdtNoteAmt);
        ps.printElement(null, "TaxAmt", taxAmt);
        ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns);
        ps.printElement(null, "RmtdAmt", rmtdAmt);
	}


    
}
