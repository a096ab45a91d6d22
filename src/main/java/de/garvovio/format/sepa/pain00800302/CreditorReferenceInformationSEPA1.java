/*
 * Models a creditor reference made of a Tp element followed by a Max35Text Ref, both mandatory and
 * set only through the constructor or by parsing. Children are created and stored as they appear,
 * and are printed back in the order Tp, Ref.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformationSEPA1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private CreditorReferenceTypeSEPA tp; // field 0
	private Max35Text ref; // field 1

	public CreditorReferenceTypeSEPA getTp() {
		return tp;
	}

	public Max35Text getRef() {
		return ref;
	}

	public CreditorReferenceInformationSEPA1(CreditorReferenceTypeSEPA tp, Max35Text ref) {
		this.tp = tp;
		this.ref = ref;
	}

	public CreditorReferenceInformationSEPA1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
		// Each child uses the one-argument allowChild form with its field index. Unmatched names
		// or foreign namespaces yield null.
		if (parser.isParentUri(namespaceURI)) {
			if ("Tp".equals(localName) && parser.allowChild(0))
				return tp = new CreditorReferenceTypeSEPA();
			if ("Ref".equals(localName) && parser.allowChild(1))
				return ref = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is passed because both fields are mandatory and Ref is the later one.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "Tp", tp);
		out.printElement(null, "Ref", ref);
	}
}
