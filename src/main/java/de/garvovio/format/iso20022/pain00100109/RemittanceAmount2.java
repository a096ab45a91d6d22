package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Remittance amount.
 * 
 */
public class RemittanceAmount2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Amount of money due for payment.
	 */
	private ActiveOrHistoricCurrencyAndAmount duePyblAmt;

	public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() {
		return duePyblAmt;
	}

	public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt) {
		this.duePyblAmt = duePyblAmt;
	}

	/**
	 * Total amount of discount applied to the payment for the remittance
	 * information.
	 */
	private List<DiscountAmountAndType1> dscntApldAmts = new ArrayList<DiscountAmountAndType1>(0);

	public List<DiscountAmountAndType1> getDscntApldAmts() {
		return dscntApldAmts;
	}

	/**
	 * Total amount of credit granted for settlement by the creditor for the
	 * remittance information.
	 */
	private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;

	public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt() {
		return cdtNoteAmt;
	}

	public void setCdtNoteAmt(ActiveOrHistoricCurrencyAndAmount cdtNoteAmt) {
		this.cdtNoteAmt = cdtNoteAmt;
	}

	/**
	 * Total amount of money withheld from the transaction for settlement of
	 * obligations to or on behalf of a government.
	 */
	private List<TaxAmountAndType1> taxAmts = new ArrayList<TaxAmountAndType1>(0);

	public List<TaxAmountAndType1> getTaxAmts() {
		return taxAmts;
	}

	/**
	 * Total adjustment to the amount payable for the remittance information provided.
	 */
	private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<DocumentAdjustment1>(0);

	public List<DocumentAdjustment1> getAdjstmntAmtAndRsns() {
		return adjstmntAmtAndRsns;
	}

	/**
	 * Amount of money remitted.
	 */
	private ActiveOrHistoricCurrencyAndAmount rmtdAmt;

	public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() {
		return rmtdAmt;
	}

	public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt) {
		this.rmtdAmt = rmtdAmt;
	}

	/**
	 * Positions 0 to 5 mirror printValue's order; single children use allowChild, while the three
	 * list children use allowOrIsChild so they may repeat.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("DuePyblAmt".equals(localName) && parser.allowChild(0)) {
				return duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
			// Each repeated DscntApldAmt gets a fresh object added to dscntApldAmts, so order in
			// the list matches order in the document.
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
			// RmtdAmt is the last position, 5; a later duplicate of an earlier single child is
			// rejected by the parser's position check.
			if ("RmtdAmt".equals(localName) && parser.allowChild(-1, 5)) {
				return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
		}
		return null;
	}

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
