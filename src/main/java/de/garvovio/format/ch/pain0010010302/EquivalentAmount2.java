/*
 * Pairs an amount with the currency of transfer. While parsing, createChild matches Amt at index 0
 * and CcyOfTrf at index 1 in the parent namespace, storing and returning each new child for the
 * parser to fill; other names yield null. endElement hands index 1 to the mandatory check, and
 * printValue writes Amt, then CcyOfTrf.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class EquivalentAmount2 extends EbicsElement{

	private static final long serialVersionUID=1L;

	private ActiveOrHistoricCurrencyAndAmount amt;
	public ActiveOrHistoricCurrencyAndAmount getAmt(){ return amt; }

	private ActiveOrHistoricCurrencyCode ccyOfTrf;
	public ActiveOrHistoricCurrencyCode getCcyOfTrf(){ return ccyOfTrf; }

	/**
	 * Neither field has a setter, so outside parsing this constructor is the only way to give them
	 * values.
	 */
	public EquivalentAmount2(ActiveOrHistoricCurrencyAndAmount amt,ActiveOrHistoricCurrencyCode ccyOfTrf){
		this.amt=amt;
		this.ccyOfTrf=ccyOfTrf;
	}

	public EquivalentAmount2(){	}

	@Override
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String name) throws SAXException{
		if(parser.isParentUri(uri)){
			if("Amt".equals(localName) && parser.allowChild(0))
				return amt=new ActiveOrHistoricCurrencyAndAmount();
			if("CcyOfTrf".equals(localName) && parser.allowChild(1))
				return ccyOfTrf=new ActiveOrHistoricCurrencyCode();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException{
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null,"Amt",amt);
		ps.printElement(null,"CcyOfTrf",ccyOfTrf);
	}
}
