/*
 * Holds the amounts of one remittance item: a due payable, a credit note and a remitted amount
 * kept singly, along with lists of discounts, taxes and adjustments. Parsing fills these through
 * createChild, one child object per element name. printValue writes the six kinds back in a fixed
 * sequence, and the same order shows up in the numbers passed to the parser.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceAmount3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private ActiveOrHistoricCurrencyAndAmount duePyblAmt;
	public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() { return duePyblAmt; }
	public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt) { this.duePyblAmt = duePyblAmt; }
	/**
	 * Starts empty and is never reassigned. Each DscntApldAmt element adds one entry, and the
	 * getter hands out this same list, so callers add discounts through it.
	 */
	private List<DiscountAmountAndType1> dscntApldAmts /* = 0..* */ = new ArrayList<DiscountAmountAndType1>(0);
	private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;
	public List<DiscountAmountAndType1> getDscntApldAmts() { return dscntApldAmts; }
	public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt() { return cdtNoteAmt; }
	public void setCdtNoteAmt(ActiveOrHistoricCurrencyAndAmount cdtNoteAmt) { this.cdtNoteAmt = cdtNoteAmt; }
	private List<TaxAmountAndType1> taxAmts /* = 0..* */ = new ArrayList<TaxAmountAndType1>(0);
	public List<TaxAmountAndType1> getTaxAmts() { return taxAmts; }
	private List<DocumentAdjustment1> adjstmntAmtAndRsns /* = 0..* */ = new ArrayList<DocumentAdjustment1>(0);
	private ActiveOrHistoricCurrencyAndAmount rmtdAmt;
	public List<DocumentAdjustment1> getAdjstmntAmtAndRsns() { return adjstmntAmtAndRsns; }
	public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() { return rmtdAmt; }
	public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt) { this.rmtdAmt = rmtdAmt; }

	/**
	 * Runs for each child element start. It returns the freshly built child for the parser to
	 * populate. It returns null for a foreign namespace, an unknown name or a child the parser
	 * will not accept at this point. The final number in each parser call runs 0 to 5, following
	 * the order used by printValue.
	 */
	@Override protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		EbicsElement retval;
		if ( parser.isParentUri(uri) ) {
			// A single element seen twice overwrites the field, so only the last DuePyblAmt read
			// is kept.
			if ( "DuePyblAmt".equals(localName) && parser.allowChild(0) ) {
				duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
				retval = duePyblAmt;
			}
			else if ( "DscntApldAmt".equals(localName) && parser.allowOrIsChild(-1, 1) ) {
				// Repeatable kinds use allowOrIsChild and append. Three TaxAmt elements, for
				// instance, leave three entries in taxAmts in the order read.
				DiscountAmountAndType1 toReturn = new DiscountAmountAndType1();
				dscntApldAmts.add(toReturn);
				retval = toReturn;
			}
			else if ( "CdtNoteAmt".equals(localName) && parser.allowChild(-1, 2) ) {
				cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount();
				retval = cdtNoteAmt;
			}
			else if ( "TaxAmt".equals(localName) && parser.allowOrIsChild(-1, 3) ) {
				TaxAmountAndType1 toReturn = new TaxAmountAndType1();
				taxAmts.add(toReturn);
				retval = toReturn;
			}
			else if ( "AdjstmntAmtAndRsn".equals(localName) && parser.allowOrIsChild(-1, 4) ) {
				DocumentAdjustment1 toReturn = new DocumentAdjustment1();
				adjstmntAmtAndRsns.add(toReturn);
				retval = toReturn;
			}
			else if ( "RmtdAmt".equals(localName) && parser.allowChild(-1, 5) ) {
				rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
				retval = rmtdAmt;
			}
			else
				retval = null;
		}
		else {
			// Elements outside the parent's namespace leave every field unchanged.
			retval = null;
		}
		return retval;
	}
	/**
	 * Single values go through printElement and lists through printElements. The output order
	 * follows these lines, so reordering them reorders the XML.
	 */
	@Override protected void printValue(EbicsPrintStream ps) {
		{ ps.printElement(null, "DuePyblAmt", duePyblAmt); }
		{ ps.printElements(null, "DscntApldAmt", dscntApldAmts); }
		{ ps.printElement(null, "CdtNoteAmt", cdtNoteAmt); }
		{ ps.printElements(null, "TaxAmt", taxAmts); }
		{ ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns); }
		{ ps.printElement(null, "RmtdAmt", rmtdAmt); }
	}
}
