/*
 * Attaches a type text to a party identification. createChild maps Tp and Pty tags from the parent
 * namespace to slots 0 and 1 and stores each new child in its field before returning it.
 * endElement passes slot 1 to the mandatory check, and printValue writes Tp then Pty.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryParty3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text tp;
	private PartyIdentification43 pty;

	public Max35Text getTp() { return tp; }

	public PartyIdentification43 getPty() { return pty; }

	public ProprietaryParty3(Max35Text tp, PartyIdentification43 pty) {
		this.tp = tp;
		this.pty = pty;
	}
	public ProprietaryParty3() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Tp".equals(localName) && parser.allowChild(0))
				return tp = new Max35Text();
			else if("Pty".equals(localName) && parser.allowChild(1))
				return pty = new PartyIdentification43();
		}
		// Tags from another namespace, unknown names, and tags that allowChild refuses all end
		// here.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Pty", pty);
	}
}
