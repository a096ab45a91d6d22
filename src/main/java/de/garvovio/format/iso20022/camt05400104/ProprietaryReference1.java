/*
 * Holds a reference string with its type text, both Max35Text and neither with a setter. Tp and
 * Ref tags from the parent namespace fill slots 0 and 1, endElement hands slot 1 to the parser's
 * mandatory check, and printValue emits them in that same order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryReference1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text tp;
	private Max35Text ref;

	public Max35Text getTp() { return tp; }

	public Max35Text getRef() { return ref; }

	public ProprietaryReference1(Max35Text tp, Max35Text ref) {
		this.tp = tp;
		this.ref = ref;
	}
	public ProprietaryReference1() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Tp".equals(localName) && parser.allowChild(0))
				return tp = new Max35Text();
			else if("Ref".equals(localName) && parser.allowChild(1))
				return ref = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Reordering these calls would change the written order relative to the parse slots.
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ref", ref);
	}
}
