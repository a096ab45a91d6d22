/*
 * Element with a ChanlTp child set by the constructor and an Id child set through setId.
 * createChild stores ChanlTp at position 0 and Id at position 1 as they arrive. endElement passes
 * 0, the ChanlTp slot, to checkLastMandatory, and printValue writes ChanlTp and then Id.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OtherContact1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max4Text chanlTp;
	private Max128Text id;

	public Max4Text getChanlTp() {
		return chanlTp;
	}

	public Max128Text getId() {
		return id;
	}

	public void setId(Max128Text id) {
		this.id = id;
	}

	public OtherContact1(Max4Text chanlTp) {
		this.chanlTp = chanlTp;
	}

	public OtherContact1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("ChanlTp".equals(localName) && parser.allowChild(0)) {
				return this.chanlTp = new Max4Text();
			} else if ("Id".equals(localName) && parser.allowChild(1)) {
				return this.id = new Max128Text();
			}
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream output) {
		output.printElement(null, "ChanlTp", chanlTp);
		output.printElement(null, "Id", id);
	}
}
