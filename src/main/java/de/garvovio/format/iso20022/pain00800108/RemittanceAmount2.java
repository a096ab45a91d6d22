/*
 * Models a set of remittance amounts: single due-payable, credit-note and remitted amounts, plus
 * lists of discounts, taxes and adjustments. createChild fills a single field or appends to a list
 * according to the child's name, using slots 0 to 5 in order: DuePyblAmt, DscntApldAmt,
 * CdtNoteAmt, TaxAmt, AdjstmntAmtAndRsn, RmtdAmt. printValue writes the children in that same
 * order, so output follows the slot order. No endElement override exists, so no slot is checked
 * when the element closes.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceAmount2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
		
	
	private ActiveOrHistoricCurrencyAndAmount duePyblAmt;

	public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() {
		return duePyblAmt;
	}

	public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt) {
		this.duePyblAmt = duePyblAmt;
	}
	/**
	 * Empty list from construction; the getter hands out this list itself, so adding to it is how
	 * callers supply discounts for output.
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
	/**
	 * Same pattern as the discount list: starts empty, filled by parsing or by callers through the
	 * returned list.
	 */
	private List<TaxAmountAndType1> taxAmts=new ArrayList<TaxAmountAndType1>(0);

	
	public List<TaxAmountAndType1> getTaxAmts() {
		return taxAmts;
	}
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
	 * Single fields use allowChild and are overwritten on a repeat; list fields use allowOrIsChild
	 * and gain one entry per occurrence, so two TaxAmt elements give two list entries in document
	 * order.
	 */
	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {	
			if ("DuePyblAmt".equals(localName) && parser.allowChild(0)) {
					return (duePyblAmt = new ActiveOrHistoricCurrencyAndAmount());
			}
			

			// Slot 1 repeats; each DscntApldAmt builds a new instance, adds it to the list and
			// then returns it so the parser fills it in.
			if ("DscntApldAmt".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				DiscountAmountAndType1 toReturn = new DiscountAmountAndType1();
				dscntApldAmts.add(toReturn);
				return (toReturn);
									
			}
			

			if ("CdtNoteAmt".equals(localName) && parser.allowChild(-1, 2)) {
					return (cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount());
			}
			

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
			

			// Slot 5 is the last one, so RmtdAmt ends the sequence in both parsing and printing.
			if ("RmtdAmt".equals(localName) && parser.allowChild(-1, 5)) {
					return (rmtdAmt = new ActiveOrHistoricCurrencyAndAmount());
			}
			
		}
		return null;
	}
	


	/**
	 * Writes fields and lists in slot order 0 to 5; printElements writes one element per list
	 * entry.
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
