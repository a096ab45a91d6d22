package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO 20022 document camt.053.001.08
 * Type: Rate4
 */
public class Rate4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private RateType4Choice tp;

	public RateType4Choice getTp() {
		return tp;
	}

	private ActiveOrHistoricCurrencyAndAmountRange2 vldtyRg;

	public ActiveOrHistoricCurrencyAndAmountRange2 getVldtyRg() {
		return vldtyRg;
	}

	/**
	 * Range within which an amount is considered applicable. The rate refers to amounts from this lower bound to an upper bound
at which point a new rate comes into play. To cover all rates, multiple instances of rate ranges can be specified.
	 */
	public void setVldtyRg(ActiveOrHistoricCurrencyAndAmountRange2 vldtyRg) {
		this.vldtyRg = vldtyRg;
	}

	// --- Constructor for Parser ---
	public Rate4() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException {

		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				// Tp is slot 0 and VldtyRg slot 1, so VldtyRg is accepted only after Tp.
				return tp = new RateType4Choice();
			}
			if ("VldtyRg".equals(localName) && parser.allowChild(1)) {
				return vldtyRg = new ActiveOrHistoricCurrencyAndAmountRange2();
			}
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {

		// Tp is required; a Rate4 without it fails when the element closes.
		parser.checkLastMandatory(0);

	}

	// --- Printing ---
	@Override
	protected void printValue(EbicsPrintStream ps) {

		// Output order matches the slot order the parser enforces: Tp, then VldtyRg.
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "VldtyRg", vldtyRg);

	}

	public Rate4(RateType4Choice tp) {
		super();
		this.tp = tp;
	}
}
