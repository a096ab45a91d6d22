/*
 * Collects the money amounts for one remittance: due payable, discount applied, credit note, tax,
 * any number of adjustments, and the remitted amount. Scalar amounts sit in fields with getters
 * and setters. The adjustments sit in a list that grows both while parsing and when callers add to
 * the list returned by the getter. createChild maps each tag name to its sequence position 0 to 5
 * and stores the new child. printValue writes the fields in that same order, with the list printed
 * as repeated AdjstmntAmtAndRsn elements.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

// Schema Type
public class RemittanceAmount1 extends EbicsElement {

    private static final long serialVersionUID = 1L;


    private ActiveOrHistoricCurrencyAndAmount duePyblAmt;

    /**
     * @return the duePyblAmt
     */
    public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() {
        return duePyblAmt;
    }

    /**
     * @param duePyblAmt the duePyblAmt to set
     */
    public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt) {
        this.duePyblAmt = duePyblAmt;
    }


    private ActiveOrHistoricCurrencyAndAmount dscntApldAmt;

    /**
     * @return the dscntApldAmt
     */
    public ActiveOrHistoricCurrencyAndAmount getDscntApldAmt() {
        return dscntApldAmt;
    }

    /**
     * @param dscntApldAmt the dscntApldAmt to set
     */
    public void setDscntApldAmt(ActiveOrHistoricCurrencyAndAmount dscntApldAmt) {
        this.dscntApldAmt = dscntApldAmt;
    }


    private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;

    /**
     * @return the cdtNoteAmt
     */
    public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt() {
        return cdtNoteAmt;
    }

    /**
     * @param cdtNoteAmt the cdtNoteAmt to set
     */
    public void setCdtNoteAmt(ActiveOrHistoricCurrencyAndAmount cdtNoteAmt) {
        this.cdtNoteAmt = cdtNoteAmt;
    }


    private ActiveOrHistoricCurrencyAndAmount taxAmt;

    /**
     * @return the taxAmt
     */
    public ActiveOrHistoricCurrencyAndAmount getTaxAmt() {
        return taxAmt;
    }

    /**
     * @param taxAmt the taxAmt to set
     */
    public void setTaxAmt(ActiveOrHistoricCurrencyAndAmount taxAmt) {
        this.taxAmt = taxAmt;
    }


    /**
     * The getter returns this list itself, so adding to it is the only way to supply adjustments,
     * since there is no setter. The initial capacity of 0 only delays allocation until the first
     * add.
     */
    private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<DocumentAdjustment1>(0);

    /**
     * @return the adjstmntAmtAndRsns
     */
    public List<DocumentAdjustment1> getAdjstmntAmtAndRsns() {
        return adjstmntAmtAndRsns;
    }


    private ActiveOrHistoricCurrencyAndAmount rmtdAmt;

    /**
     * @return the rmtdAmt
     */
    public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() {
        return rmtdAmt;
    }

    /**
     * @param rmtdAmt the rmtdAmt to set
     */
    public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt) {
        this.rmtdAmt = rmtdAmt;
    }





    /**
     * Allocate a RemittanceAmount1
     */
    public RemittanceAmount1() {
        super();
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    	if (parser.isParentUri(uri)) {
    		// DuePyblAmt is position 0 and uses the single-argument allowChild. Every later child
    		// passes -1 together with its own position.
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
    		// allowOrIsChild, unlike allowChild, is used for the one repeatable child. For
    		// example, three AdjstmntAmtAndRsn tags in a row each pass this test and each appends
    		// a new entry, giving a list of size 3 in document order.
    		if ("AdjstmntAmtAndRsn".equals(localName) && parser.allowOrIsChild(-1, 4)) {
    			DocumentAdjustment1 toReturn = new DocumentAdjustment1();
    			adjstmntAmtAndRsns.add(toReturn);
    			return toReturn;
    		}
    		// RmtdAmt is position 5, after the adjustments, which matches the order in printValue.
    		if ("RmtdAmt".equals(localName) && parser.allowChild(-1, 5)) {
    			return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
    		}
    	}
        // There is no endElement override here, so unlike ReferredDocumentType2 this class makes
        // no mandatory-child check of its own.
        return null;
    }
        
    protected void printValue(EbicsPrintStream ps) {
    	ps.printElement(null, "DuePyblAmt", duePyblAmt);
    	ps.printElement(null, "DscntApldAmt", dscntApldAmt);
    	ps.printElement(null, "CdtNoteAmt", cdtNoteAmt);
    	ps.printElement(null, "TaxAmt", taxAmt);
    	// printElements writes one AdjstmntAmtAndRsn element for each list entry, in list order,
    	// between TaxAmt and RmtdAmt.
    	ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns);
    	ps.printElement(null, "RmtdAmt", rmtdAmt);
    }

}
