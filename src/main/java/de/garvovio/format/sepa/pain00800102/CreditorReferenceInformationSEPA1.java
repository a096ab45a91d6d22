/*
 * Holds a creditor reference made of a type part and a reference text, filled from XML through
 * createChild and written back through printValue in the same Tp, Ref order. Neither part has a
 * setter, so both come only from the full constructor or from parsing.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformationSEPA1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private CreditorReferenceTypeSEPA tp;
	public CreditorReferenceTypeSEPA getTp() { return tp; }
	
	private Max35Text ref;
	public Max35Text getRef() { return ref; }
	
	public CreditorReferenceInformationSEPA1(CreditorReferenceTypeSEPA tp, Max35Text ref) {
		super();
		this.tp = tp;
		this.ref = ref;
	}
	
	public CreditorReferenceInformationSEPA1() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Tp is accepted at position 0 and Ref at position 1, the same order printValue uses;
			// any other name or namespace yields null and leaves both fields as they were.
			if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new CreditorReferenceTypeSEPA(); 
			else if ("Ref".equals(localName) && parser.allowChild(1)) return ref = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 1 is Ref, the last of the two children the full constructor requires.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ref", ref);
	}

}
