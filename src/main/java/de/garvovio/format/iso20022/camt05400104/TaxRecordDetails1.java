/*
 * Maps a tax-details XML element, with an optional period (Prd) and an amount (Amt), onto two
 * fields. As each tag is parsed, createChild builds the matching child, stores it in its field and
 * returns it. endElement runs a parser check when the tag closes, and printValue writes Prd and
 * then Amt, the same order the parser indexes use.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * TaxRecordDetails1
 */
public class TaxRecordDetails1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Prd: Period, TaxPeriod1
	 * Information on the period to which the tax details apply.
	 */
	private TaxPeriod1 prd;
	public TaxPeriod1 getPrd() { return prd; }
	public void setPrd(TaxPeriod1 prd) { this.prd = prd; }
	
	/**
	 * Amt: Amount, ActiveOrHistoricCurrencyAndAmount
	 * Amount of money paid.
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;
	/**
	 * Amt has no setter, so outside parsing it can only be supplied through the one-argument
	 * constructor.
	 */
	public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }
	
	/**
	 * constructor
	 */
	public TaxRecordDetails1(ActiveOrHistoricCurrencyAndAmount amt) {
		super();
		this.amt = amt;
	}
	
	/**
	 * constructor
	 */
	public TaxRecordDetails1() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
		if (parser.isParentUri(namespaceURI)) {
			if ("Prd".equals(localName) && parser.allowChild(0))
				return prd = new TaxPeriod1();
			// Index 1 is Amt's place after Prd, and it is the same index endElement passes to
			// checkLastMandatory when the tag closes.
			if ("Amt".equals(localName) && parser.allowChild(-1, 1))
				return amt = new ActiveOrHistoricCurrencyAndAmount();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Prd", prd);
		ps.printElement(null, "Amt", amt);
	}
}
