/*
 * Element with a name (Nm) and a postal address (Adr) child, and the full constructor takes both.
 * During parsing, createChild creates and stores each child when it is met. When the element
 * closes, endElement passes position 1, the Adr slot, to checkLastMandatory, and printValue writes
 * Nm and then Adr.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NameAndAddress16 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max140Text nm;
	private PostalAddress24 adr;

	public Max140Text getNm() {
		return nm;
	}

	public PostalAddress24 getAdr() {
		return adr;
	}

	public NameAndAddress16(Max140Text nm, PostalAddress24 adr) {
		this.nm = nm;
		this.adr = adr;
	}

	public NameAndAddress16() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Only names in the parent's namespace are considered, and any other name or namespace
		// makes this return null.
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				return this.nm = new Max140Text();
			} else if ("Adr".equals(localName) && parser.allowChild(1)) {
				return this.adr = new PostalAddress24();
			}
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream output) {
		output.printElement(null, "Nm", nm);
		output.printElement(null, "Adr", adr);
	}
}
