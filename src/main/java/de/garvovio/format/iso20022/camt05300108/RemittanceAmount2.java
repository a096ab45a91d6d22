/*
 * Collects the amounts of a remittance: the amount due, applied discounts, a credit note amount,
 * taxes, adjustments with reasons, and the remitted total. createChild turns each recognised child
 * tag into a new object. It stores single-valued children in their field, appends repeatable ones
 * to their list, and returns the object so the parser can fill it. The position arguments 0 to 5
 * follow the same order in which printValue writes the tags back.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * ISO 20022 document camt.053.001.08
 * Type: RemittanceAmount2
 */
public class RemittanceAmount2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyAndAmount duePyblAmt;

	public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() {
		return duePyblAmt;
	}

	/**
	 * Amount of money due for payment.
	 */
	public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt) {
		this.duePyblAmt = duePyblAmt;
	}

	/**
	 * Each list starts empty rather than null, so parsing can append straight away. The getters
	 * hand out the live lists, so callers add entries to them directly.
	 */
	private List<DiscountAmountAndType1> dscntApldAmts = new ArrayList<>(0);

	public List<DiscountAmountAndType1> getDscntApldAmts() {
		return dscntApldAmts;
	}

	private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;

	public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt() {
		return cdtNoteAmt;
	}

	/**
	 * Amount of money to be credited to the debtor as a result of a previously unapplied credit note, return or refund.
	 */
	public void setCdtNoteAmt(ActiveOrHistoricCurrencyAndAmount cdtNoteAmt) {
		this.cdtNoteAmt = cdtNoteAmt;
	}

	private List<TaxAmountAndType1> taxAmts = new ArrayList<>(0);

	public List<TaxAmountAndType1> getTaxAmts() {
		return taxAmts;
	}

	private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<>(0);

	public List<DocumentAdjustment1> getAdjstmntAmtAndRsns() {
		return adjstmntAmtAndRsns;
	}

	private ActiveOrHistoricCurrencyAndAmount rmtdAmt;

	public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() {
		return rmtdAmt;
	}

	/**
	 * Total amount of money remitted by the creditor to the debtor.
	 */
	public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt) {
		this.rmtdAmt = rmtdAmt;
	}

	// --- Constructor for Parser ---
	public RemittanceAmount2() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException {

		if (parser.isParentUri(uri)) {
			if ("DuePyblAmt".equals(localName) && parser.allowChild(0)) {
				return duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
			// Single-valued children use allowChild and repeatable ones use allowOrIsChild. In
			// both cases -1 is passed together with the slot number.
			if ("DscntApldAmt".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				// Every DscntApldAmt tag yields a new element appended to the list. For example,
				// three discount tags leave three entries in document order.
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
			// RmtdAmt is the last slot, position 5. Like the other single fields, a repeated tag
			// would replace the stored value with a new instance.
			if ("RmtdAmt".equals(localName) && parser.allowChild(-1, 5)) {
				return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
		}

		// Returns null for unknown tags, for foreign namespaces, or for tags the parser refuses at
		// their position.
		return null;
	}

	// --- Printing ---
	@Override
	protected void printValue(EbicsPrintStream ps) {

		// Writes the tags in parsing order, so parsed output and printed output list the children
		// the same way.
		ps.printElement(null, "DuePyblAmt", duePyblAmt);
		ps.printElements(null, "DscntApldAmt", dscntApldAmts);
		ps.printElement(null, "CdtNoteAmt", cdtNoteAmt);
		ps.printElements(null, "TaxAmt", taxAmts);
		ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns);
		ps.printElement(null, "RmtdAmt", rmtdAmt);

	}

}
