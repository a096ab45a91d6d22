/*
 * Keeps a quantity as free text next to its type text, both as Max35Text. Tags named Tp and Qty in
 * the parent namespace become slots 0 and 1. Closing the element passes slot 1 to the parser's
 * mandatory check, and printing writes Tp before Qty.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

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
	public ProprietaryQuantity1() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Because && short-circuits, allowChild is only called for tags whose name already
			// matches.
			if("Tp".equals(localName) && parser.allowChild(0))
				return tp = new Max35Text();
			else if("Qty".equals(localName) && parser.allowChild(1))
				return qty = new Max35Text();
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
