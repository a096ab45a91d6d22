/*
 * Pairs a type text Tp with a price Pric held as a currency-and-amount element. createChild fills
 * Tp at position 0 and Pric at position 1, endElement passes 1 to checkLastMandatory, and
 * printValue writes Tp then Pric. No setters exist, so values come from the constructor or from
 * parsing.
 */
package de.garvovio.format.iso20022.camt05200102;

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
		// DEFAULT constructor
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			if("Tp".equals(localName)&&parser.allowChild(0)){
				return tp = new Max35Text();
			}
			// Pric comes second, at position 1, which is also the index endElement passes to
			// checkLastMandatory.
			if("Pric".equals(localName)&&parser.allowChild(1)){
				return pric = new ActiveOrHistoricCurrencyAndAmount();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"Pric",pric);
	}

}
