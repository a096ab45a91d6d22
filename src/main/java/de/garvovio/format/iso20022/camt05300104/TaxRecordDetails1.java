/*
 * Pairs an amount with a tax period for parsing and printing. createChild fills prd or amt as
 * their elements arrive, endElement checks the mandatory child, and printValue writes Prd and then
 * Amt.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecordDetails1 extends de.garvovio.ebics.schema.EbicsElement {

    private static final long serialVersionUID = 1L;

    public TaxPeriod1 getPrd() {
		return prd;
	}

	public void setPrd(TaxPeriod1 value) {
		this.prd = value;
	}

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}
	/**
	 * amt has no setter, so outside parsing this constructor is the only way to give it a value.
	 */
	public TaxRecordDetails1(ActiveOrHistoricCurrencyAndAmount amt) {
		super();
		this.amt = amt;
	}
	public TaxRecordDetails1() {
		super();
	}


    private TaxPeriod1 prd;
	
    private ActiveOrHistoricCurrencyAndAmount amt;

	@Override
	protected de.garvovio.ebics.schema.EbicsElement createChild(
			ElementParser parser, String uri, String localName,
			String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Prd".equals(localName) && parser.allowChild(0))
				return prd = new TaxPeriod1();
			else if("Amt".equals(localName) && parser.allowChild(-1, 1))
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 1 is the index that createChild gives Amt, so this names Amt as the last mandatory
		// child.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Prd", prd);
		ps.printElement(null, "Amt", amt);
	}
	

}
