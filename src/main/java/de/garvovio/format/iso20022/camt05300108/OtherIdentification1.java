/*
 * Holds an identifier with an optional suffix and a source type. createChild fills Id, Sfx and Tp
 * during parsing, and printValue writes them back in that order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identification with optional suffix and the source of the identification.
 */
public class OtherIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text id;
	public Max35Text getId() { return id; }
	private Max16Text sfx;
	public Max16Text getSfx() { return sfx; }
	public void setSfx(Max16Text element) { this.sfx = element; }
	private IdentificationSource3Choice tp;
	public IdentificationSource3Choice getTp() { return tp; }
	
	/**
	 * Id and Tp have no setters and are supplied here. Sfx is added afterwards through setSfx.
	 */
	public OtherIdentification1(Max35Text id, IdentificationSource3Choice tp) {
		this.id = id;
		this.tp = tp;
	}
	
	public OtherIdentification1() { }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
			if ("Sfx".equals(localName) && parser.allowChild(1)) return sfx = new Max16Text();
			// Tp passes 0 together with its position 2, unlike the one-argument checks for Id and
			// Sfx.
			if ("Tp".equals(localName) && parser.allowChild(0, 2)) return tp = new IdentificationSource3Choice();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 2, the position createChild gives Tp, the last child.
		parser.checkLastMandatory(2);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Sfx", sfx);
		ps.printElement(null, "Tp", tp);
	}
}
