/*
 * Holds exchange rate details: a rate type choice (Tp) and an optional currency amount range
 * (VldtyRg). These can be parsed from SAX events or built in code. The constructor takes only Tp,
 * and VldtyRg is added through its setter. endElement checks mandatory children at index 0, the
 * position createChild gives Tp. printValue writes Tp then VldtyRg, the same order as the parser
 * indices.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides the currency exchange rate details.
 */
public class Rate3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private RateType4Choice tp;
	private CurrencyAndAmountRange2 vldtyRg;
	public RateType4Choice getTp() { return tp; } 

	public CurrencyAndAmountRange2 getVldtyRg() { return vldtyRg; } 

	public void setVldtyRg(CurrencyAndAmountRange2 vldtyRg) {
		this.vldtyRg = vldtyRg;
	}

	public Rate3(RateType4Choice tp) { 
		this.tp = tp;
	}

	public Rate3() { }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String prefixedName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new RateType4Choice();
			}
			// VldtyRg is at index 1, after Tp at 0.
			if ("VldtyRg".equals(localName) && parser.allowChild(1)) {
				return vldtyRg = new CurrencyAndAmountRange2();
			}
		} 
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Only index 0, the position of Tp, is passed here.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "VldtyRg", vldtyRg);
	}
}
