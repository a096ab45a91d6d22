/*
 * Maps an XML element holding a channel type and an optional identifier to and from Java objects.
 * During parsing, createChild builds the field object for each nested element, endElement runs the
 * mandatory check when the element closes, and printValue writes both children back in the same
 * order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OtherContact1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max4Text chanlTp;

	public Max4Text getChanlTp() {
		return chanlTp;
	}

	private Max128Text id;

	public Max128Text getId() {
		return id;
	}

	public void setId(Max128Text id) {
		this.id = id;
	}

	/**
	 * Builds an instance in code with the channel type, the one child that has no setter.
	 */
	public OtherContact1(Max4Text chanlTp) {
		this.chanlTp = chanlTp;
	}

	public OtherContact1() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Only children in the parent's namespace are recognised; any other name or namespace
		// returns null.
		if (parser.isParentUri(uri)) {
			if ("ChanlTp".equals(localName) && parser.allowChild(0)) {
				// The new object is stored in the field and also returned, so the parser fills
				// that same object from the element's content.
				return (chanlTp = new Max4Text());
			} else if ("Id".equals(localName) && parser.allowChild(1)) {
				return (id = new Max128Text());
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is ChanlTp, the child the argument constructor requires.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "ChanlTp", chanlTp);
		ps.printElement(null, "Id", id);
	}

}
