/*
 * Couples a type text with a currency amount as the price. Tp and Pric are parsed at slots 0 and
 * 1, checked through slot 1 when the element closes, and printed in that order. Neither has a
 * setter, so only the constructor or the parser sets them.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryPrice2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text tp;
	private ActiveOrHistoricCurrencyAndAmount pric;

	public Max35Text getTp() { return tp; }

	public ActiveOrHistoricCurrencyAndAmount getPric() { return pric; }

	public ProprietaryPrice2(Max35Text tp, ActiveOrHistoricCurrencyAndAmount pric) {
		this.tp = tp;
		this.pric = pric;
	}
	public ProprietaryPrice2() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Tp".equals(localName) && parser.allowChild(0))
				return tp = new Max35Text();
			else if("Pric".equals(localName) && parser.allowChild(1))
				return pric = new ActiveOrHistoricCurrencyAndAmount();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passing 1 ties the check to Pric, the last of the two slots.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		// Output must stay Tp then Pric to match the slots used when parsing.
		ps.printElement(null, "Pric", pric);
	}
}
