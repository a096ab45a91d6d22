/*
 * Holds the amounts tied to one remittance: due amount, discounts, credit-note amount, taxes,
 * adjustments and the remitted amount. Three of these repeat and live in lists that are created
 * empty in the constructor and exposed only through getters. The other three are single fields
 * with getters and setters. createChild matches each child tag, stores or appends a new empty node
 * and returns it for the parser to fill. printValue writes everything back in the fixed order
 * DuePyblAmt, DscntApldAmt, CdtNoteAmt, TaxAmt, AdjstmntAmtAndRsn, RmtdAmt.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceAmount2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Amount due for payment.
	 */
	private de.garvovio.format.dk31.camt02900106.ActiveOrHistoricCurrencyAndAmount duePyblAmt;

	public de.garvovio.format.dk31.camt02900106.ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() {
		return duePyblAmt;
	}

	public void setDuePyblAmt(
			de.garvovio.format.dk31.camt02900106.ActiveOrHistoricCurrencyAndAmount duePyblAmt) {
		this.duePyblAmt = duePyblAmt;
	}

	/**
	 * Discount applied to the related document.
	 */
	private List<de.garvovio.format.dk31.camt02900106.DiscountAmountAndType1> dscntApldAmts;

	/**
	 * Returns the list field itself; callers append discounts to it, as there is no setter.
	 */
	public List<de.garvovio.format.dk31.camt02900106.DiscountAmountAndType1> getDscntApldAmts() {
		return dscntApldAmts;
	}

	/**
	 * Amount of credit applied to the transfer.
	 */
	private de.garvovio.format.dk31.camt02900106.ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;

	public de.garvovio.format.dk31.camt02900106.ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt() {
		return cdtNoteAmt;
	}

	public void setCdtNoteAmt(
			de.garvovio.format.dk31.camt02900106.ActiveOrHistoricCurrencyAndAmount cdtNoteAmt) {
		this.cdtNoteAmt = cdtNoteAmt;
	}

	/**
	 * Amount of money withheld from the transfer to settle one or more tax obligations pertaining to the related document.
	 */
	private List<de.garvovio.format.dk31.camt02900106.TaxAmountAndType1> taxAmts;

	/**
	 * Also returns the list field itself, so tax entries are added through it.
	 */
	public List<de.garvovio.format.dk31.camt02900106.TaxAmountAndType1> getTaxAmts() {
		return taxAmts;
	}

	/**
	 * Amount and reason for adjusting the value of the related remittance advice.
	 */
	private List<de.garvovio.format.dk31.camt02900106.DocumentAdjustment1> adjstmntAmtAndRsns;

	public List<de.garvovio.format.dk31.camt02900106.DocumentAdjustment1> getAdjstmntAmtAndRsns() {
		return adjstmntAmtAndRsns;
	}

	/**
	 * Remitted amount in this remittance advice.
	 */
	private de.garvovio.format.dk31.camt02900106.ActiveOrHistoricCurrencyAndAmount rmtdAmt;

	public de.garvovio.format.dk31.camt02900106.ActiveOrHistoricCurrencyAndAmount getRmtdAmt() {
		return rmtdAmt;
	}

	public void setRmtdAmt(
			de.garvovio.format.dk31.camt02900106.ActiveOrHistoricCurrencyAndAmount rmtdAmt) {
		this.rmtdAmt = rmtdAmt;
	}

	/**
	 * All three lists start empty with zero capacity and are never reassigned, so their getters
	 * never return null and printValue always receives a list.
	 */
	public RemittanceAmount2() {
		dscntApldAmts = new ArrayList<de.garvovio.format.dk31.camt02900106.DiscountAmountAndType1>(0);
		taxAmts = new ArrayList<de.garvovio.format.dk31.camt02900106.TaxAmountAndType1>(0);
		adjstmntAmtAndRsns = new ArrayList<de.garvovio.format.dk31.camt02900106.DocumentAdjustment1>(0);
	}

	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Positions run from 0 to 5 in output order. List-valued children use allowOrIsChild,
			// and single ones use allowChild.
			if ("DuePyblAmt".equals(localName) && parser.allowChild(0)) {
				return duePyblAmt = new de.garvovio.format.dk31.camt02900106.ActiveOrHistoricCurrencyAndAmount();
			}
			// Each DscntApldAmt tag adds one more entry, so two discount tags give a list of two
			// in the order they appeared.
			if ("DscntApldAmt".equals(localName)
					&& parser.allowOrIsChild(-1, 1)) {
				de.garvovio.format.dk31.camt02900106.DiscountAmountAndType1 toReturn = new de.garvovio.format.dk31.camt02900106.DiscountAmountAndType1();
				this.dscntApldAmts.add(toReturn);
				return toReturn;
			}
			if ("CdtNoteAmt".equals(localName) && parser.allowChild(-1, 2)) {
				return cdtNoteAmt = new de.garvovio.format.dk31.camt02900106.ActiveOrHistoricCurrencyAndAmount();
			}
			if ("TaxAmt".equals(localName) && parser.allowOrIsChild(-1, 3)) {
				de.garvovio.format.dk31.camt02900106.TaxAmountAndType1 toReturn = new de.garvovio.format.dk31.camt02900106.TaxAmountAndType1();
				this.taxAmts.add(toReturn);
				return toReturn;
			}
			if ("AdjstmntAmtAndRsn".equals(localName)
					&& parser.allowOrIsChild(-1, 4)) {
				de.garvovio.format.dk31.camt02900106.DocumentAdjustment1 toReturn = new de.garvovio.format.dk31.camt02900106.DocumentAdjustment1();
				this.adjstmntAmtAndRsns.add(toReturn);
				return toReturn;
			}
			// If the parser accepts a second RmtdAmt, the new node replaces the first one in the
			// field.
			if ("RmtdAmt".equals(localName) && parser.allowChild(-1, 5)) {
				return rmtdAmt = new de.garvovio.format.dk31.camt02900106.ActiveOrHistoricCurrencyAndAmount();
			}
		}
		return null;
	}

	/**
	 * The call order fixes the XML output order and matches the positions given in createChild.
	 * Lists and single fields alternate, so a new field must go in its schema position in both
	 * methods.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "DuePyblAmt", duePyblAmt);
		ps.printElements(null, "DscntApldAmt", dscntApldAmts);
		ps.printElement(null, "CdtNoteAmt", cdtNoteAmt);
		ps.printElements(null, "TaxAmt", taxAmts);
		ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns);
		ps.printElement(null, "RmtdAmt", rmtdAmt);
	}
}
