/*
 * Holds an identification made of an Id text, an optional Sfx text and a Tp choice, built either
 * by the two-argument constructor or child by child during parsing. While parsing, createChild
 * maps each recognised child name in the parent's namespace to a new value object, stores it in
 * the matching field and returns it. endElement then runs the parser's mandatory check with 2.
 * printValue writes the three fields back in Id, Sfx, Tp order.
 */
package de.garvovio.format.iso20022.camt05400104;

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

	public OtherIdentification1(Max35Text id, IdentificationSource3Choice tp) {
		this.id = id;
		this.tp = tp;
	}

	public OtherIdentification1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Elements from another namespace, and names other than Id, Sfx or Tp, fall through to the
		// null return.
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return this.id = new Max35Text();
			}
			if ("Sfx".equals(localName) && parser.allowChild(1)) {
				return this.sfx = new Max16Text();
			}
			if ("Tp".equals(localName) && parser.allowChild(0, 2)) {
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
	protected void printValue(EbicsPrintStream ps) {
		// Output follows the same order as the position numbers 0, 1 and 2 used in createChild;
		// sfx stays null unless it was set or parsed.
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "Sfx", this.sfx);
		ps.printElement(null, "Tp", this.tp);
	}

}
