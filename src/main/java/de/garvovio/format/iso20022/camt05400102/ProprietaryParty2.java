/*
 * Represents a pair of a free-text type of up to 35 characters (Tp) and a party identification
 * (Pty), which can be parsed from SAX events and printed back. createChild creates the empty child
 * for a recognised name and keeps it in its field. endElement has the parser check mandatory
 * children up to index 1. printValue emits Tp before Pty, the same order the indices follow.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Proprietary defined party that is involved in the transaction. More than one occurence can be used if multiple parties are included into the TechnicalInputChannel/Type structure.
 */
public class ProprietaryParty2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text tp;
	private PartyIdentification32 pty;
	public Max35Text getTp() { return tp; } 

	public PartyIdentification32 getPty() { return pty; }

	public ProprietaryParty2(Max35Text tp, PartyIdentification32 pty) { 
		this.tp = tp;
		this.pty = pty;
	}

	public ProprietaryParty2() { }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String prefixedName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new Max35Text();
			}
			// Pty takes index 1, one past Tp, and that is the index endElement passes to
			// checkLastMandatory.
			if ("Pty".equals(localName) && parser.allowChild(1)) {
				return pty = new PartyIdentification32();
			}
		} 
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
