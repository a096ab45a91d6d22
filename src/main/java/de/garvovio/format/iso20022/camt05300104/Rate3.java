/*
 * Parses and prints a rate made of a RateType4Choice Tp followed by a CurrencyAndAmountRange2
 * VldtyRg. Tp is set by the constructor, and VldtyRg can be added later with its setter.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Rate3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private RateType4Choice tp;
	private CurrencyAndAmountRange2 vldtyRg;
	public RateType4Choice getTp() {
		return tp;
	}
	public CurrencyAndAmountRange2 getVldtyRg() {
		return vldtyRg;
	}
	public void setVldtyRg(CurrencyAndAmountRange2 vldtyRg) {
		this.vldtyRg = vldtyRg;
	}
	public Rate3(RateType4Choice tp) {
		this.tp = tp;
	}
	public Rate3() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Tp takes index 0 and VldtyRg index 1, the order in which printValue writes them.
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return this.tp = new RateType4Choice();
			}
			if ("VldtyRg".equals(localName) && parser.allowChild(1)) {
				return this.vldtyRg = new CurrencyAndAmountRange2();
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 0, the index of Tp, which is the only child the constructor takes; VldtyRg sits
		// at index 1.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", this.tp);
		ps.printElement(null, "VldtyRg", this.vldtyRg);
	}
}
