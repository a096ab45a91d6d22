package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Reference of the entry payment, which is relevant to the future processing of the item. More than one occurence can be used if multiple references are included into the TechnicalInputChannel/Type structure.
 */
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

	public ProprietaryReference1() { }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String prefixedName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new Max35Text();
			}
			// Ref must follow Tp, and another order is refused by the slot check.
			if ("Ref".equals(localName) && parser.allowChild(1)) {
				return ref = new Max35Text();
			}
		} 
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Checks that slot 1 (Ref) was reached, so a reference without Ref is rejected.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ref", ref);
	}
}
