/*
 * Holds an amount adjustment with an optional credit/debit indicator, reason and extra text.
 * createChild fills it one child at a time during parsing, and printValue writes the children back
 * in a fixed order. The no-argument constructor is the one parsing uses; the other sets only the
 * amount.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Anpassung, die für den Host veröffentlicht wird
 */
public class DocumentAdjustment1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The amount is the only field the one-argument constructor fills, and it is the child
	 * registered at position 0.
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;
	public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }
	
	/** Anzeige, ob die aktuelle Nachricht die Berichtsschleifenerhöhung (CRDT) oder -verminderung (DBIT) zur Folge hat */
	private CreditDebitCode cdtDbtInd;
	public CreditDebitCode getCdtDbtInd() { return cdtDbtInd; }
	public void setCdtDbtInd(CreditDebitCode value) { cdtDbtInd = value; }

	/** Grund der Berichtsschleifenerhöhung bzw. -verminderung aufgrund der Veröffentlichung der aktuellen Nachricht */
	private Max4Text rsn;
	public Max4Text getRsn() { return rsn; }
	public void setRsn(Max4Text value) { rsn = value; }

	/** Zusätzliche Informationen, die den Grund der Berichtsschleifenerhöhung bzw. -verminderung definieren */
	private Max140Text addtlInf;
	public Max140Text getAddtlInf() { return addtlInf; }
	public void setAddtlInf(Max140Text value) { addtlInf = value; }


	public DocumentAdjustment1(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}

	public DocumentAdjustment1() {
	}

	/**
	 * A child tag is matched only when its namespace equals the parent's and the parser's
	 * allowChild check passes for the listed positions. The new child is stored in its field and
	 * returned to be filled; any other tag yields null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser
			, String uri
			, String localName
			, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Amt".equals(localName) && parser.allowChild(0))
			return amt = new ActiveOrHistoricCurrencyAndAmount();
			if ("CdtDbtInd".equals(localName) && parser.allowChild(1))
			return cdtDbtInd = new CreditDebitCode();
			if ("Rsn".equals(localName) && parser.allowChild(0, 2))
			return rsn = new Max4Text();
			if ("AddtlInf".equals(localName) && parser.allowChild(0, 3))
			return addtlInf = new Max140Text();
		}
		return null;
	}

	/**
	 * Position 0 is the one Amt uses, so this end-of-element check refers to the amount.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * The output order is Amt, CdtDbtInd, Rsn, AddtlInf, the same order createChild numbers them,
	 * so reordering these calls changes the written element order.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "Rsn", rsn);
		ps.printElement(null, "AddtlInf", addtlInf);
	}

}
