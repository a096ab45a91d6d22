/*
 * Represents a pair of texts of up to 35 characters: a type (Tp) and a quantity (Qty), which can
 * be parsed from SAX events and printed back. Both are held as text, so the quantity is not read
 * as a number. createChild stores each new child in its field before returning it. endElement has
 * the parser check mandatory children up to index 1. printValue writes Tp and then Qty.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Quantity with its associated proprietary type. Multiple occurrence can be used if multiple quantities are included into the TechnicalInputChannel/Type structure.
 */
public class ProprietaryQuantity1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text tp;
	private Max35Text qty;
	public Max35Text getTp() { return tp; } 

	public Max35Text getQty() { return qty; }

	public ProprietaryQuantity1(Max35Text tp, Max35Text qty) { 
		this.tp = tp;
		this.qty = qty;
	}

	public ProprietaryQuantity1() { }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String prefixedName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new Max35Text();
			}
			// Qty uses index 1, after Tp at 0, in the order printValue follows.
			if ("Qty".equals(localName) && parser.allowChild(1)) {
				return qty = new Max35Text();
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
		ps.printElement(null, "Qty", qty);
	}
}
