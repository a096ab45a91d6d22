/*
 * Parses and prints a typed quantity as two text children, Tp then Qty. The quantity is kept as
 * Max35Text rather than as a number, so this class stores and writes it back as text. Both values
 * come only through the constructor or the parser.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryQuantity1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text tp;
	private Max35Text qty;
	public Max35Text getTp() {
		return tp;
	}
	public Max35Text getQty() {
		return qty;
	}
	public ProprietaryQuantity1(Max35Text tp, Max35Text qty) {
		this.tp = tp;
		this.qty = qty;
	}
	public ProprietaryQuantity1() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return this.tp = new Max35Text();
			}
			if ("Qty".equals(localName) && parser.allowChild(1)) {
				return this.qty = new Max35Text();
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 1, the index of Qty, which is the later of the two children the constructor
		// takes.
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", this.tp);
		ps.printElement(null, "Qty", this.qty);
	}
}
