/*
 * Holds a CtgyDesc text, a PercentageRate and two CurrencyAndAmount values, read from XML and
 * written back. createChild admits CtgyDesc, Rate, TaxblBaseAmt and Amt at positions 0 to 3 in the
 * parent's namespace, stores a new value object in the matching field and returns it to be filled.
 * printValue writes them in the same order. endElement is not overridden, so nothing is checked
 * when the element closes.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxType extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public de.garvovio.format.iso20022.pain00100102.Max35Text getCtgyDesc() {
		return ctgyDesc;
	}

	public void setCtgyDesc(de.garvovio.format.iso20022.pain00100102.Max35Text ctgyDesc) {
		this.ctgyDesc = ctgyDesc;
	}

	public de.garvovio.format.iso20022.pain00100102.PercentageRate getRate() {
		return rate;
	}

	public void setRate(de.garvovio.format.iso20022.pain00100102.PercentageRate rate) {
		this.rate = rate;
	}

	public de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount getTaxblBaseAmt() {
		return taxblBaseAmt;
	}

	public void setTaxblBaseAmt(de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount taxblBaseAmt) {
		this.taxblBaseAmt = taxblBaseAmt;
	}

	public de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount getAmt() {
		return amt;
	}

	public void setAmt(de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount amt) {
		this.amt = amt;
	}

	private de.garvovio.format.iso20022.pain00100102.Max35Text ctgyDesc;
	private de.garvovio.format.iso20022.pain00100102.PercentageRate rate;
	private de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount taxblBaseAmt;
	private de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount amt;

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// A tag outside the parent's namespace skips all four checks and yields null, as does
			// an unknown name.
			if ("CtgyDesc".equals(localName) && parser.allowChild(0)) {
				return ctgyDesc = new de.garvovio.format.iso20022.pain00100102.Max35Text();
			}
			if ("Rate".equals(localName) && parser.allowChild(-1, 1)) {
				return rate = new de.garvovio.format.iso20022.pain00100102.PercentageRate();
			}
			// TaxblBaseAmt and Amt share CurrencyAndAmount, so only the tag name and position 2 or
			// 3 decide which field is filled; swapping the strings would swap the values with no
			// type error.
			if ("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 2)) {
				return taxblBaseAmt = new de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount();
			}
			if ("Amt".equals(localName) && parser.allowChild(-1, 3)) {
				return amt = new de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CtgyDesc", ctgyDesc);
		ps.printElement(null, "Rate", rate);
		ps.printElement(null, "TaxblBaseAmt", taxblBaseAmt);
		ps.printElement(null, "Amt", amt);
	}

}
