/*
 * Collects the amounts of a remittance: due payable, discounts applied, credit note, taxes,
 * adjustments and the remitted amount. createChild matches each child by local name in the parent
 * namespace, asks the parser whether its slot is allowed, and then either assigns a new empty
 * element to a single-valued field or appends it to a list before returning it for parsing.
 * printValue emits the same six children in slot order 0 to 5, so the two methods must be kept in
 * step.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

public class RemittanceAmount3 extends EbicsElement {

	private static final long serialVersionUID =1L;

	private ActiveOrHistoricCurrencyAndAmount duePyblAmt;

	public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt () {return duePyblAmt;}

	public void setDuePyblAmt (ActiveOrHistoricCurrencyAndAmount duePyblAmt) {
		this.duePyblAmt = duePyblAmt;
	}

	/**
	 * Lists are created empty and never reassigned, so getters never return null and entries are
	 * added through the returned list.
	 */
	private List<DiscountAmountAndType1> dscntApldAmts = new ArrayList<DiscountAmountAndType1>(0);

	public List<DiscountAmountAndType1> getDscntApldAmts () {return dscntApldAmts;}

	private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;

	public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt () {return cdtNoteAmt;}

	public void setCdtNoteAmt (ActiveOrHistoricCurrencyAndAmount cdtNoteAmt) {
		this.cdtNoteAmt = cdtNoteAmt;
	}

	private List<TaxAmountAndType1> taxAmts = new ArrayList<TaxAmountAndType1>(0);

	public List<TaxAmountAndType1> getTaxAmts () {return taxAmts;}

	private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<DocumentAdjustment1>(0);

	public List<DocumentAdjustment1> getAdjstmntAmtAndRsns () {return adjstmntAmtAndRsns;}

	private ActiveOrHistoricCurrencyAndAmount rmtdAmt;

	public ActiveOrHistoricCurrencyAndAmount getRmtdAmt () {return rmtdAmt;}

	public void setRmtdAmt (ActiveOrHistoricCurrencyAndAmount rmtdAmt) {
		this.rmtdAmt = rmtdAmt;
	}

	public RemittanceAmount3 () {
	}

	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		if (parser.isParentUri(uri)) {
			// Each accepted single-valued child overwrites whatever the field held before.
			if ("DuePyblAmt".equals(localName) && parser.allowChild(0)) return duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
			// A repeatable child is appended first and returned afterwards, so it stays in the
			// list while its content is still being parsed.
			if ("DscntApldAmt".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				DiscountAmountAndType1 toReturn = new DiscountAmountAndType1();
				dscntApldAmts.add(toReturn);
				return toReturn;
			}
			if ("CdtNoteAmt".equals(localName) && parser.allowChild(-1, 2)) return cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount();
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
			if ("RmtdAmt".equals(localName) && parser.allowChild(-1, 5)) return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
		}
		// Reached for a foreign namespace, an unknown name or a slot the parser refused.
		return null;
	}

	@Override
	protected void printValue (EbicsPrintStream ps) {
		// Order here matches the slot numbers in createChild.
		ps.printElement(null, "DuePyblAmt", duePyblAmt);
		ps.printElements(null, "DscntApldAmt", dscntApldAmts);
		ps.printElement(null, "CdtNoteAmt", cdtNoteAmt);
		ps.printElements(null, "TaxAmt", taxAmts);
		ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns);
		ps.printElement(null, "RmtdAmt", rmtdAmt);
	}
}
