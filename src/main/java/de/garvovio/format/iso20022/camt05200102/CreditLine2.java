/*
 * Pairs a required indicator with an optional amount. The constructor sets only the indicator,
 * which has no setter, and parsing or setAmt supplies the amount.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditLine2 extends EbicsElement {

private static final long serialVersionUID=1L;

	private TrueFalseIndicator incl;
	private ActiveOrHistoricCurrencyAndAmount amt;

	public TrueFalseIndicator getIncl() {
		return incl;
	}

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	public void setAmt(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt=amt;
	}

	public CreditLine2(TrueFalseIndicator incl) {
		this.incl=incl;
	}

	public CreditLine2() {
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Incl".equals(localName) && parser.allowChild(0)) 
			    return incl=new TrueFalseIndicator();
			// Amt is checked with allowChild(1), and endElement passes 0, the position of Incl, to
			// checkLastMandatory, matching the single constructor argument.
			if("Amt".equals(localName) && parser.allowChild(1)) 
			    return amt=new ActiveOrHistoricCurrencyAndAmount();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}	

	/**
	 * Incl is printed before Amt, the same order createChild checks.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Incl", incl);
		ps.printElement(null, "Amt", amt);
	}

}
