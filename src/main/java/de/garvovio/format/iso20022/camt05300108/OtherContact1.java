/*
 * Holds a contact given as a channel type with an optional identifier. createChild fills ChanlTp
 * and Id while parsing, and printValue writes them in that order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identifies a contact through a specified channel and associated coordinate.
 */
public class OtherContact1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max4Text chanlTp;
	public Max4Text getChanlTp() { return chanlTp; }
	private Max128Text id;
	public Max128Text getId() { return id; }
	public void setId(Max128Text element) { this.id = element; }
	
	/**
	 * The channel type is set only here, while Id is set afterwards through setId.
	 */
	public OtherContact1(Max4Text chanlTp) {
		this.chanlTp = chanlTp;
	}
	
	public OtherContact1() { }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("ChanlTp".equals(localName) && parser.allowChild(0)) return chanlTp = new Max4Text();
			// Id is checked with index 1, which follows ChanlTp at index 0 in the same order
			// printValue uses.
			if ("Id".equals(localName) && parser.allowChild(1)) return id = new Max128Text();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes index 0, the index createChild uses for ChanlTp.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "ChanlTp", chanlTp);
		ps.printElement(null, "Id", id);
	}
}
