/*
 * Parses and prints a typed price: a type text Tp followed by an ActiveOrHistoricCurrencyAndAmount
 * Pric. Both values come from the constructor or from parsing, and no setter changes them
 * afterwards.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryPrice2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text tp;
	private ActiveOrHistoricCurrencyAndAmount pric;
	public Max35Text getTp() {
		return tp;
	}
	public ActiveOrHistoricCurrencyAndAmount getPric() {
		return pric;
	}
	public ProprietaryPrice2(Max35Text tp, ActiveOrHistoricCurrencyAndAmount pric) {
		this.tp = tp;
		this.pric = pric;
	}
	public ProprietaryPrice2() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Tp takes index 0 and Pric index 1, the same order printValue uses.
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return this.tp = new Max35Text();
			}
			if ("Pric".equals(localName) && parser.allowChild(1)) {
				return this.pric = new ActiveOrHistoricCurrencyAndAmount();
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 1, the position of Pric in createChild, which is the second of the two children
		// the constructor takes.
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", this.tp);
		ps.printElement(null, "Pric", this.pric);
	}
}
