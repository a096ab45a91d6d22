/*
 * Holds one tax entry made of a category description, a rate, a taxable base amount and an amount,
 * filled from XML parse events and written back out as XML. While parsing, createChild matches
 * each child in the parent's namespace by local name, stores a new typed element in the matching
 * field and returns that same object. printValue writes the four fields in the same order as the
 * position indexes 0 to 3 used during parsing.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxType extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text ctgyDesc;
	private PercentageRate rate;
	private CurrencyAndAmount taxblBaseAmt;
	private CurrencyAndAmount amt;

	public Max35Text getCtgyDesc() {
		return ctgyDesc;
	}

	public void setCtgyDesc(Max35Text ctgyDesc) {
		this.ctgyDesc = ctgyDesc;
	}

	public PercentageRate getRate() {
		return rate;
	}

	public void setRate(PercentageRate rate) {
		this.rate = rate;
	}

	public CurrencyAndAmount getTaxblBaseAmt() {
		return taxblBaseAmt;
	}

	public void setTaxblBaseAmt(CurrencyAndAmount taxblBaseAmt) {
		this.taxblBaseAmt = taxblBaseAmt;
	}

	public CurrencyAndAmount getAmt() {
		return amt;
	}

	public void setAmt(CurrencyAndAmount amt) {
		this.amt = amt;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Only the first child passes a bare index 0; each later one passes -1 with its slot,
			// giving CtgyDesc 0, Rate 1, TaxblBaseAmt 2 and Amt 3.
			if ("CtgyDesc".equals(localName) && parser.allowChild(0)) {
				return ctgyDesc = new Max35Text();
			}
			// The field and the returned value are one object, so content later set on it is
			// visible through getRate.
			if ("Rate".equals(localName) && parser.allowChild(-1, 1)) {
				return rate = new PercentageRate();
			}
			if ("TaxblBaseAmt".equals(localName) && parser.allowChild(-1, 2)) {
				return taxblBaseAmt = new CurrencyAndAmount();
			}
			if ("Amt".equals(localName) && parser.allowChild(-1, 3)) {
				return amt = new CurrencyAndAmount();
			}
		}
		// Null results for a foreign namespace, an unknown local name or a slot that allowChild
		// refuses.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The order of these calls must stay in step with the slot indexes in createChild.
		ps.printElement(null, "CtgyDesc", ctgyDesc);
		ps.printElement(null, "Rate", rate);
		ps.printElement(null, "TaxblBaseAmt", taxblBaseAmt);
		ps.printElement(null, "Amt", amt);
	}
}
