/*
 * Holds a creditor reference made of a type element and a reference text. It is filled either
 * through the two-argument constructor or by the parser calling createChild as child tags arrive,
 * and printValue writes it back out. The child positions 0 and 1 given to the parser match the
 * Tp-then-Ref order that printValue writes.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformationSEPA1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private CreditorReferenceTypeSEPA tp;
	private Max35Text ref;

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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
	throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0))
				return tp = new CreditorReferenceTypeSEPA();
			if ("Ref".equals(localName) && parser.allowChild(1))
				return ref = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser)
	throws SAXException {
		// Position 1 is Ref, so the end check reaches both children, which are also the only two
		// constructor parameters.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ref", ref);
	}

}
