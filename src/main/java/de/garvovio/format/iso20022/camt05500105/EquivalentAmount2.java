/*
 * Models an element with two children, Amt and CcyOfTrf, which are set either through the
 * two-argument constructor or by the parser calling createChild. printValue writes them back out
 * in that same order.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class EquivalentAmount2  extends EbicsElement { 
	private static final long serialVersionUID = 1L;
	
	
	private ActiveOrHistoricCurrencyAndAmount amt;	public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }
	private ActiveOrHistoricCurrencyCode ccyOfTrf;	public ActiveOrHistoricCurrencyCode getCcyOfTrf() { return ccyOfTrf; }
	
	public EquivalentAmount2 (ActiveOrHistoricCurrencyAndAmount amt, ActiveOrHistoricCurrencyCode ccyOfTrf) {
		this.amt = amt;
		this.ccyOfTrf = ccyOfTrf;
	}
	
	public EquivalentAmount2 () {
	}
	
	/**
	 * A child is created and stored only when its namespace matches the parent's and allowChild
	 * accepts its position, 0 for Amt and 1 for CcyOfTrf; any other child gives null.
	 */
	@Override protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)){
			if ("Amt".equals(localName) && parser.allowChild(0)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount(); 
			} else
			if ("CcyOfTrf".equals(localName) && parser.allowChild(1)) {
				return ccyOfTrf = new ActiveOrHistoricCurrencyCode(); 
			} 
			
		}
		return null;
	}
	
	/**
	 * Index 1 is the position that createChild uses for CcyOfTrf, the last child.
	 */
	@Override protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}
	
	@Override protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CcyOfTrf", ccyOfTrf);
		
	}
	
}
