/*
 * Describes a credit line by a TrueFalseIndicator named Incl and an optional amount. Incl is set
 * by the constructor or by parsing and has no setter, while Amt has both a getter and a setter.
 * createChild fills the fields from Incl and Amt tags, endElement passes 0 to checkLastMandatory,
 * and printValue writes Incl then Amt.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditLine2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private TrueFalseIndicator incl;
	private ActiveOrHistoricCurrencyAndAmount amt;


	public TrueFalseIndicator getIncl() {
		return this.incl;
	}



	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return this.amt;
	}

	public void setAmt(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}


	public CreditLine2(TrueFalseIndicator incl) {
		this.incl = incl;
	}

	public CreditLine2() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
	throws SAXException {
		if(!parser.isParentUri(uri))return null;

		// Incl and Amt pass the single allowChild arguments 0 and 1.
		if("Incl".equals(localName) && parser.allowChild(0))
			return this.incl=new TrueFalseIndicator();
		if("Amt".equals(localName) && parser.allowChild(1))
			return this.amt=new ActiveOrHistoricCurrencyAndAmount();
		return null;
	}


	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"Incl",this.incl);
		ps.printElement(null,"Amt",this.amt);
	}
}
