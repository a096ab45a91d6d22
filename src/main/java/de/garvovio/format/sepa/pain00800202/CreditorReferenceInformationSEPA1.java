/*
 * Creditor reference element made of a type child Tp at position 0 and a reference text Ref at
 * position 1. Both are set either through the constructor or through createChild while parsing,
 * and they are written back in that order.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformationSEPA1 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private CreditorReferenceTypeSEPA tp;
	public  CreditorReferenceTypeSEPA getTp() { return tp; }

	private Max35Text ref;
	public  Max35Text getRef() { return ref; }

	public CreditorReferenceInformationSEPA1(CreditorReferenceTypeSEPA tp,
			Max35Text ref) {
		this.tp = tp;
		this.ref = ref;
	}
	public CreditorReferenceInformationSEPA1() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return (tp = new CreditorReferenceTypeSEPA());
			}
			// Ref is accepted through allowChild(1), one position after Tp, and Tp uses index 0.
			if ("Ref".equals(localName) && parser.allowChild(1)) {
				return (ref = new Max35Text());
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is passed, one higher than in the single-child sibling types, so the check
		// reaches the Ref position as the last mandatory child.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ref", ref);
	}
}
