/*
 * Pairs a party identification with its signature data, both required. They are parsed in the
 * order Pty then Sgntr and printed in the same order.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyAndSignature2 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private PartyIdentification43 pty;
	public PartyIdentification43 getPty() {
		return pty;
	}
	
	private ProprietaryData3 sgntr;
	public ProprietaryData3 getSgntr() {
		return sgntr;
	}
	
	public PartyAndSignature2(PartyIdentification43 pty, ProprietaryData3 sgntr) {
		this.pty = pty;
		this.sgntr = sgntr;
	}
	public PartyAndSignature2() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Pty is slot 0 and Sgntr slot 1. Each new child is stored in its field and returned
			// for the parser to fill.
			if ("Pty".equals(localName) && parser.allowChild(0))
				return pty = new PartyIdentification43();
			if ("Sgntr".equals(localName) && parser.allowChild(1))
				return sgntr = new ProprietaryData3();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Slot 1, Sgntr, is named as the last required child.
		parser.checkLastMandatory(1);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Pty", pty);
		ps.printElement(null, "Sgntr", sgntr);
	}
	
}
