/*
 * Binds the Id, Rate and Amt children of one XML element to three fields. createChild creates and
 * stores the object for a matching child so the parser can fill it, and printValue emits the
 * fields again in the same order.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxCharges2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text id;
	public Max35Text getId() { return id; }
	public void setId(Max35Text value) { this.id = value; }
	private PercentageRate rate;
	public PercentageRate getRate() { return rate; }
	public void setRate(PercentageRate value) { this.rate = value; }
	private ActiveOrHistoricCurrencyAndAmount amt;
	public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }
	public void setAmt(ActiveOrHistoricCurrencyAndAmount value) { this.amt = value; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
			String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Id is checked with slot 0, and later children use allowChild(-1, n) where n is 1 for
			// Rate and 2 for Amt, matching their position in printValue.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				id = new Max35Text();
				return id;
			} else if ("Rate".equals(localName) && parser.allowChild(-1, 1)) {
				rate = new PercentageRate();
				return rate;
			} else if ("Amt".equals(localName) && parser.allowChild(-1, 2)) {
				amt = new ActiveOrHistoricCurrencyAndAmount();
				return amt;
			}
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
