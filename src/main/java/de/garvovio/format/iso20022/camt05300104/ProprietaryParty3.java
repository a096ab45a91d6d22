/*
 * Parses and prints a typed party pair: a type text Tp and a PartyIdentification43 Pty, in that
 * order. Both are set only through the constructor or during parsing, since neither has a setter.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryParty3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text tp;
	private PartyIdentification43 pty;
	public Max35Text getTp() {
		return tp;
	}
	public PartyIdentification43 getPty() {
		return pty;
	}
	public ProprietaryParty3(Max35Text tp, PartyIdentification43 pty) {
		this.tp = tp;
		this.pty = pty;
	}
	public ProprietaryParty3() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Tp takes index 0 and Pty index 1, following the print order.
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return this.tp = new Max35Text();
			}
			if ("Pty".equals(localName) && parser.allowChild(1)) {
				return this.pty = new PartyIdentification43();
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 1, the index createChild gives Pty, which is the later of the two children the
		// constructor requires.
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", this.tp);
		ps.printElement(null, "Pty", this.pty);
	}
}
