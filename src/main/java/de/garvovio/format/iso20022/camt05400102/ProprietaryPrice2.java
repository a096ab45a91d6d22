/*
 * Represents a pair of a free-text type of up to 35 characters (Tp) and an amount with its
 * currency (Pric), which can be parsed from SAX events and printed back. createChild creates an
 * empty value for the recognised child and stores it in the field. endElement has the parser check
 * mandatory children up to index 1. printValue writes Tp and then Pric.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Price with its associated proprietary type. More than one occurrence can be used if multiple prices are included into the TechnicalInputChannel/Type structure.
 */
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

	public ProprietaryPrice2() { }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String prefixedName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new Max35Text();
			}
			// Pric sits at index 1 after Tp at 0, and endElement passes that same index to
			// checkLastMandatory.
			if ("Pric".equals(localName) && parser.allowChild(1)) {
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
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Pric", pric);
	}
}
