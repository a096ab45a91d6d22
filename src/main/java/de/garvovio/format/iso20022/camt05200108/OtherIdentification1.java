/*
 * Parses and prints an identification made of an Id, an optional suffix and a type choice. For
 * each nested element, createChild builds the matching field object for the parser to fill. When
 * the element closes, endElement checks the mandatory children. printValue writes Id, Sfx and Tp
 * in the order of their indices 0 to 2.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OtherIdentification1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text id;

	public Max35Text getId() {
		return id;
	}

	private Max16Text sfx;

	public Max16Text getSfx() {
		return sfx;
	}

	public void setSfx(Max16Text sfx) {
		this.sfx = sfx;
	}

	private IdentificationSource3Choice tp;

	public IdentificationSource3Choice getTp() {
		return tp;
	}

	/**
	 * Id and Tp are taken here because they have no setters; Sfx is set separately through setSfx.
	 */
	public OtherIdentification1(Max35Text id, IdentificationSource3Choice tp) {
		this.id = id;
		this.tp = tp;
	}

	public OtherIdentification1() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return (id = new Max35Text());
			} else if ("Sfx".equals(localName) && parser.allowChild(1)) {
				return (sfx = new Max16Text());
			} else if ("Tp".equals(localName) && parser.allowChild(0, 2)) {
				return (tp = new IdentificationSource3Choice());
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 2 is Tp, the last of the children the argument constructor requires.
		parser.checkLastMandatory(2);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Sfx", sfx);
		ps.printElement(null, "Tp", tp);
	}

}
