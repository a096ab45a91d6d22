/*
 * Models a set of remittance amounts: single due-payable, credit-note and remitted amounts, plus
 * lists of discounts, taxes and adjustments. Each child name maps to one of slots 0 to 5 in
 * createChild, in the order DuePyblAmt, DscntApldAmt, CdtNoteAmt, TaxAmt, AdjstmntAmtAndRsn,
 * RmtdAmt. Single children go into fields and repeated ones into lists. printValue writes
 * everything in the same slot order, and without an endElement override nothing is checked when
 * the element closes.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceAmount3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
		
	
	private ActiveOrHistoricCurrencyAndAmount duePyblAmt;

	public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() {
		return duePyblAmt;
	}

	public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt) {
		this.duePyblAmt = duePyblAmt;
	}
	/**
	 * Starts empty; the getter returns this list itself, so callers add discounts to it directly
	 * before printing.
	 */
	private List<DiscountAmountAndType1> dscntApldAmts=new ArrayList<DiscountAmountAndType1>(0);

	
	public List<DiscountAmountAndType1> getDscntApldAmts() {
		return dscntApldAmts;
	}
	private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;

	public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt() {
		return cdtNoteAmt;
	}

	public void setCdtNoteAmt(ActiveOrHistoricCurrencyAndAmount cdtNoteAmt) {
		this.cdtNoteAmt = cdtNoteAmt;
	}
	private List<TaxAmountAndType1> taxAmts=new ArrayList<TaxAmountAndType1>(0);

	
	public List<TaxAmountAndType1> getTaxAmts() {
		return taxAmts;
	}
	/**
	 * Holds adjustments in the order they were parsed or added; printed as one AdjstmntAmtAndRsn
	 * element per entry.
	 */
	private List<DocumentAdjustment1> adjstmntAmtAndRsns=new ArrayList<DocumentAdjustment1>(0);

	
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
	 * A child name that matches but is refused by the parser, or comes in a foreign namespace,
	 * falls through to null; single fields are replaced on a repeat, while list entries
	 * accumulate.
	 */
	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {	
			if ("DuePyblAmt".equals(localName) && parser.allowChild(0)) {
					return (duePyblAmt = new ActiveOrHistoricCurrencyAndAmount());
			}
			

			if ("DscntApldAmt".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				DiscountAmountAndType1 toReturn = new DiscountAmountAndType1();
				dscntApldAmts.add(toReturn);
				return (toReturn);
									
			}
			

			if ("CdtNoteAmt".equals(localName) && parser.allowChild(-1, 2)) {
					return (cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount());
			}
			

			// Each TaxAmt occurrence appends a new instance, so entry order in taxAmts follows the
			// order of the input.
			if ("TaxAmt".equals(localName) && parser.allowOrIsChild(-1, 3)) {
				TaxAmountAndType1 toReturn = new TaxAmountAndType1();
				taxAmts.add(toReturn);
				return (toReturn);
									
			}
			

			if ("AdjstmntAmtAndRsn".equals(localName) && parser.allowOrIsChild(-1, 4)) {
				DocumentAdjustment1 toReturn = new DocumentAdjustment1();
				adjstmntAmtAndRsns.add(toReturn);
				return (toReturn);
									
			}
			

			// Slot 5 closes the sequence; the same order is used when printing.
			if ("RmtdAmt".equals(localName) && parser.allowChild(-1, 5)) {
					return (rmtdAmt = new ActiveOrHistoricCurrencyAndAmount());
			}
			
		}
		return null;
	}
	


	/**
	 * Writes the six children in slot order; for the lists, printElements writes one element per
	 * entry, in list order.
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
