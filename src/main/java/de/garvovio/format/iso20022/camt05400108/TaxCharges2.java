/*
 * Describes a tax charge as an identifier, a rate and an amount, each with a setter and none
 * checked as mandatory. createChild accepts them at positions 0, 1 and 2, and printValue writes
 * them in the same order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxCharges2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text id;
	public Max35Text getId() {
		return id;
	}
	public void setId(Max35Text id){
		this.id=id;
	}
	private PercentageRate rate;
	public PercentageRate getRate() {
		return rate;
	}
	public void setRate(PercentageRate rate){
		this.rate=rate;
	}
	private ActiveOrHistoricCurrencyAndAmount amt;
	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}
	public void setAmt(ActiveOrHistoricCurrencyAndAmount amt){
		this.amt=amt;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
			// As in the sibling elements, positions after the first go through the two-argument
			// allowChild with -1 first. Keep each index equal to the field's print position.
			if("Rate".equals(localName) && parser.allowChild(-1, 1)) return rate = new PercentageRate();
			if("Amt".equals(localName) && parser.allowChild(-1, 2)) return amt = new ActiveOrHistoricCurrencyAndAmount();
		}
		return null;
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Rate", rate);
		ps.printElement(null, "Amt", amt);
	}
}
