/*
 * Pairs a reference type with a reference text. Parsing fills the two fields through createChild,
 * and printValue writes them back as Tp then Ref. No end-of-element check is overridden, so
 * nothing here insists that either child was present.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformation2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private CreditorReferenceType2 tp;
	private Max35Text ref;
	public CreditorReferenceType2 getTp() {
		return tp;
	}
	public void setTp(CreditorReferenceType2 tp) {
		this.tp = tp;
	}
	public Max35Text getRef() {
		return ref;
	}
	public void setRef(Max35Text ref) {
		this.ref = ref;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Tp is tried with allowChild(0) and Ref with allowChild(-1, 1). A name outside these two,
		// or a child from another namespace, returns null.
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0))
				return tp = new CreditorReferenceType2();
			if ("Ref".equals(localName) && parser.allowChild(-1, 1))
				return ref = new Max35Text();
		}
		return null;
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ref", ref);
	}
}
