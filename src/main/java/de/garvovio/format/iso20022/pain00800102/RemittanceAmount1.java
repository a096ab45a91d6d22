/*
 * Holds the amounts of one remittance: due payable, discount applied, credit note, tax and
 * remitted amount, plus any number of adjustment entries. While XML is read, createChild matches
 * each child tag in the parent namespace, creates the matching object, stores it in its field or
 * appends it to the list, and returns it. printValue writes the same parts back as child elements
 * in the same fixed order. Each amount field starts null, while the adjustment list starts empty.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceAmount1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private ActiveOrHistoricCurrencyAndAmount duePyblAmt;

	public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt() {
		return duePyblAmt;
	}

	public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt) {
		this.duePyblAmt = duePyblAmt;
	}

	private ActiveOrHistoricCurrencyAndAmount dscntApldAmt;

	public ActiveOrHistoricCurrencyAndAmount getDscntApldAmt() {
		return dscntApldAmt;
	}

	public void setDscntApldAmt(ActiveOrHistoricCurrencyAndAmount dscntApldAmt) {
		this.dscntApldAmt = dscntApldAmt;
	}

	private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;

	public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt() {
		return cdtNoteAmt;
	}

	public void setCdtNoteAmt(ActiveOrHistoricCurrencyAndAmount cdtNoteAmt) {
		this.cdtNoteAmt = cdtNoteAmt;
	}

	private ActiveOrHistoricCurrencyAndAmount taxAmt;

	public ActiveOrHistoricCurrencyAndAmount getTaxAmt() {
		return taxAmt;
	}

	public void setTaxAmt(ActiveOrHistoricCurrencyAndAmount taxAmt) {
		this.taxAmt = taxAmt;
	}

	/**
	 * There is no setter for this list. The getter returns the field itself, so callers add
	 * adjustments through it.
	 */
	private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<DocumentAdjustment1>(0);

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
	 * Each branch passes the parser the tag's position, 0 to 5, which matches the order printValue
	 * writes in. The first branch omits the -1 that the others pass. A tag that fails its check,
	 * or whose namespace is not the parent's, falls through to null.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
		throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("DuePyblAmt".equals(localName) && parser.allowChild(0))
				return duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
			if ("DscntApldAmt".equals(localName) && parser.allowChild(-1, 1))
				return dscntApldAmt = new ActiveOrHistoricCurrencyAndAmount();
			if ("CdtNoteAmt".equals(localName) && parser.allowChild(-1, 2))
				return cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount();
			if ("TaxAmt".equals(localName) && parser.allowChild(-1, 3))
				return taxAmt = new ActiveOrHistoricCurrencyAndAmount();
			// Unlike the single amounts, each AdjstmntAmtAndRsn is appended rather than assigned,
			// and its branch checks with allowOrIsChild. Three such tags therefore give a list of
			// three entries in document order.
			if ("AdjstmntAmtAndRsn".equals(localName) && parser.allowOrIsChild(-1, 4)) {
				DocumentAdjustment1 toReturn = new DocumentAdjustment1();
				adjstmntAmtAndRsns.add(toReturn);
				return toReturn;
			}
			if ("RmtdAmt".equals(localName) && parser.allowChild(-1, 5))
				return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
		}
		return null;
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "DuePyblAmt", duePyblAmt);
		ps.printElement(null, "DscntApldAmt", dscntApldAmt);
		ps.printElement(null, "CdtNoteAmt", cdtNoteAmt);
		ps.printElement(null, "TaxAmt", taxAmt);
		ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns);
		ps.printElement(null, "RmtdAmt", rmtdAmt);
	}

}
