/*
 * Element whose Id and Tp are set by the constructor, while Sfx is set through setSfx. createChild
 * stores Id, Sfx and Tp at positions 0, 1 and 2 as they are parsed. endElement passes 2, the Tp
 * slot, to checkLastMandatory, because Tp is the last constructor-set child. printValue writes Id,
 * Sfx and Tp in that order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OtherIdentification1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text id;
	private Max16Text sfx;
	private IdentificationSource3Choice tp;

	public Max35Text getId() {
		return id;
	}

	public Max16Text getSfx() {
		return sfx;
	}

	public void setSfx(Max16Text sfx) {
		this.sfx = sfx;
	}

	public IdentificationSource3Choice getTp() {
		return tp;
	}

	public OtherIdentification1(Max35Text id, IdentificationSource3Choice tp) {
		this.id = id;
		this.tp = tp;
	}

	public OtherIdentification1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return this.id = new Max35Text();
			} else if ("Sfx".equals(localName) && parser.allowChild(1)) {
				return this.sfx = new Max16Text();
			} else if ("Tp".equals(localName) && parser.allowChild(0, 2)) {
				return this.tp = new IdentificationSource3Choice();
			}
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(2);
	}

	@Override
	protected void printValue(EbicsPrintStream output) {
		output.printElement(null, "Id", id);
		output.printElement(null, "Sfx", sfx);
		output.printElement(null, "Tp", tp);
	}
}
