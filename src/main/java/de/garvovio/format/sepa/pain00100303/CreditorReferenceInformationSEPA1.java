/*
 * Models an XML element with two children, Tp and Ref. It is filled either through the constructor
 * or, during parsing, by createChild storing a new child object each time a matching start tag
 * arrives. printValue writes the two children back in the same order, Tp before Ref, that the
 * allowChild indices 0 and 1 follow.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformationSEPA1
extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private CreditorReferenceTypeSEPA tp;
	public CreditorReferenceTypeSEPA getTp() { return tp; }
	private Max35Text ref;
	public Max35Text getRef() { return ref; }
	public CreditorReferenceInformationSEPA1(CreditorReferenceTypeSEPA tp, Max35Text ref) { this.tp = tp; this.ref = ref; }
	public CreditorReferenceInformationSEPA1() { }
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// A child in any namespace other than the parent's is rejected here by returning null
		// before any name is compared.
		if (!parser.isParentUri(uri)) return null;
		if ("Tp".equals(localName) && parser.allowChild(0))
			return tp = new CreditorReferenceTypeSEPA();
		if ("Ref".equals(localName) && parser.allowChild(1))
			return ref = new Max35Text();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The argument 1 is the same index that createChild passes to allowChild for Ref, the
		// second and last child.
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ref", ref);
	}
}
