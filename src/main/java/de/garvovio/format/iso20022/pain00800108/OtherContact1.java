/*
 * Describes a contact by a channel type of up to four characters and an identifier of up to 128
 * characters, read from the ChanlTp and Id tags and printed in that order.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OtherContact1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Has a getter but no setter, so it is set by the one-argument constructor or by parsing; id,
	 * by contrast, also has a setter.
	 */
	private Max4Text chanlTp;

	public Max4Text getChanlTp() {
		return this.chanlTp;
	}

	private Max128Text id;

	public Max128Text getId() {
		return this.id;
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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// ChanlTp is checked against slot 0 and Id against slot 1; any other tag or namespace
			// returns null.
			if (("ChanlTp".equals(localName)) && (parser.allowChild(0)))
				return this.chanlTp = new Max4Text();
			if (("Id".equals(localName)) && (parser.allowChild(1)))
				return this.id = new Max128Text();
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes slot 0, the ChanlTp slot, to checkLastMandatory when the element closes, where
		// NameAndAddress16 passes its later Adr slot.
		parser.checkLastMandatory(0);
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printed ChanlTp first, then Id, in the slot order used while parsing.
		ps.printElement(null, "ChanlTp", this.chanlTp);
		ps.printElement(null, "Id", this.id);
	}
}
