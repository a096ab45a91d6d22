/*
 * Pairs an amount with a transfer currency code, kept as two child elements, Amt at slot 0 and
 * CcyOfTrf at slot 1. Parsing fills the fields through createChild, and endElement runs the slot
 * check when the element closes. printValue writes both children in the same slot order, so
 * printed output parses back into the same fields.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class EquivalentAmount2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyAndAmount amt;
	public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }

	private ActiveOrHistoricCurrencyCode ccyOfTrf;
	public ActiveOrHistoricCurrencyCode getCcyOfTrf() { return ccyOfTrf; }

	public EquivalentAmount2(ActiveOrHistoricCurrencyAndAmount amt, ActiveOrHistoricCurrencyCode ccyOfTrf) {
		this.amt = amt;
		this.ccyOfTrf = ccyOfTrf;
	}
	
	public EquivalentAmount2() {
	}
	
	/**
	 * Each branch matches a child name in the parent's namespace and the slot index given to
	 * allowChild. The new object is stored and returned for the parser to fill, and an unmatched
	 * element yields null.
	 */
	@Override protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Amt".equals(localName) && parser.allowChild(0)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			}
			// CcyOfTrf takes slot 1, after Amt at slot 0.
			if ("CcyOfTrf".equals(localName) && parser.allowChild(1)) {
				return ccyOfTrf = new ActiveOrHistoricCurrencyCode();
			}
		}
		return null;
	}
	
	@Override protected void endElement(ElementParser parser) throws SAXException {
		// The argument 1 is the index of the last slot, CcyOfTrf.
		parser.checkLastMandatory(1);
	}
	
	/**
	 * The output order, Amt then CcyOfTrf, follows the slot indices used when parsing.
	 */
	@Override protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CcyOfTrf", ccyOfTrf);
	}

}
