/*
 * Describes a rate by its type choice and an optional validity range. Tp comes only from the
 * constructor or from parsing, while VldtyRg also has a setter. Parsing fills them at slots 0 and
 * 1, endElement passes slot 0 to the mandatory check, and printValue writes Tp before VldtyRg.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Rate3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private RateType4Choice tp;
	private CurrencyAndAmountRange2 vldtyRg;

	public RateType4Choice getTp() { return tp; }

	public CurrencyAndAmountRange2 getVldtyRg() { return vldtyRg; }
	public void setVldtyRg(CurrencyAndAmountRange2 vldtyRg) { this.vldtyRg = vldtyRg; }

	public Rate3(RateType4Choice tp) {
		this.tp = tp;
	}
	public Rate3() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Tp becomes a RateType4Choice, whose own createChild then chooses between its
			// alternatives.
			if("Tp".equals(localName) && parser.allowChild(0))
				return tp = new RateType4Choice();
			else if("VldtyRg".equals(localName) && parser.allowChild(1))
				return vldtyRg = new CurrencyAndAmountRange2();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "VldtyRg", vldtyRg);
	}
}
