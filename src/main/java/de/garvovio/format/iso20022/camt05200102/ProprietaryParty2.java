/*
 * Pairs a type text Tp with a party identification Pty. createChild fills Tp at position 0 and Pty
 * at position 1, endElement passes 1 to checkLastMandatory, and printValue writes Tp then Pty.
 * Values come only from the two-argument constructor or from parsing.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryParty2 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private Max35Text tp;
	private PartyIdentification32 pty;
	
	public Max35Text getTp() {
		return tp;
	}
	
	public PartyIdentification32 getPty() {
		return pty;
	}
	
	public ProprietaryParty2(Max35Text tp, PartyIdentification32 pty) {
		this.tp = tp;
		this.pty = pty;
	}
	
	public ProprietaryParty2() {
		// DEFAULT constructor
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			if("Tp".equals(localName)&&parser.allowChild(0)){
				return tp = new Max35Text();
			}
			// Pty is created empty here and stored in the field before being returned, so getPty
			// sees it even while its content is still being parsed.
			if("Pty".equals(localName)&&parser.allowChild(1)){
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
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"Pty",pty);
	}

}
