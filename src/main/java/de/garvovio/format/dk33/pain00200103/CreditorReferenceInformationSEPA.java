/*
 * Maps a creditor reference element with two optional children, Tp and Ref, between XML and
 * objects. While parsing, createChild builds the matching child and stores it in its field, and
 * printValue writes both fields back out in Tp-then-Ref order.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformationSEPA extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private CreditorReferenceTypeSEPA Tp;

	public CreditorReferenceTypeSEPA getTp() {
		return this.Tp;
	}

	public void setTp(CreditorReferenceTypeSEPA Tp) {
		this.Tp = Tp;
	}

	private Max35Text Ref;

	public Max35Text getRef() {
		return this.Ref;
	}

	public void setRef(Max35Text Ref) {
		this.Ref = Ref;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		// Children from another namespace or with any other name get null here.
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0))
				return this.Tp = new CreditorReferenceTypeSEPA();
			if ("Ref".equals(localName) && parser.allowChild(-1, 1))
				return this.Ref = new Max35Text();
		}
		return null;
	}

	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "Tp", this.Tp);
		out.printElement(null, "Ref", this.Ref);
	}

}
