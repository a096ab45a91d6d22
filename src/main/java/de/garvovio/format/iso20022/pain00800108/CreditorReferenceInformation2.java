/*
 * Holds an optional reference type and an optional reference text for a creditor reference. It
 * maps the child tags Tp and Ref to fields while parsing and writes them back in that order.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformation2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private CreditorReferenceType2 tp;
	public CreditorReferenceType2 getTp() { return tp; }
	public void setTp(CreditorReferenceType2 tp) { this.tp = tp; }
	
	private Max35Text              ref;
	public Max35Text getRef() { return ref; }
	public void setRef(Max35Text ref) { this.ref = ref; }

	/**
	 * Tp is admitted at position 0 with the one-argument allowChild, and Ref at position 1 with -1
	 * as the first argument. Both fields also have setters, so an object built in code can leave
	 * either one null.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new CreditorReferenceType2();
			if ("Ref".equals(localName) && parser.allowChild(-1, 1)) return ref = new Max35Text();
		}
		return null;
	}

	

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);ps.printElement(null, "Ref", ref);
	}
}
