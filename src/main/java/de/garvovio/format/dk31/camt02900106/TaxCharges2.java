/*
 * Holds one tax charge: an identifier, a percentage rate and an amount. While parsing, createChild
 * maps each child tag in the parent's namespace to one of three fields at positions 0, 1 and 2. It
 * returns the new object for the parser to fill. printValue writes the fields back in the same
 * order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//R: Set of elements used to provide details on the charges.
public class TaxCharges2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text id;

	public Max35Text getId() {
		return id;
	}

	public void setId(Max35Text id) {
		this.id = id;
	}

	private PercentageRate rate;

	public PercentageRate getRate() {
		return rate;
	}

	public void setRate(PercentageRate rate) {
		this.rate = rate;
	}

	private ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	public void setAmt(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// A second occurrence of the same tag, if the parser allows it, replaces the earlier
			// object, since each field holds one value. Unknown or refused tags return null.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new Max35Text();
			}
			if ("Rate".equals(localName) && parser.allowChild(-1, 1)) {
				return rate = new PercentageRate();
			}
			if ("Amt".equals(localName) && parser.allowChild(-1, 2)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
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
