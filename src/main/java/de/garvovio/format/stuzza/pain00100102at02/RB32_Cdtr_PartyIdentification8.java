/*
 * Creditor party made of a name, a postal address and an Id choice. The name is given only through
 * the constructor, while the address and the Id have setters. Parsing maps Nm, PstlAdr and Id to
 * the three fields, and printing writes them in that same order.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RB32_Cdtr_PartyIdentification8 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max70Text nm;

	public Max70Text getNm() {
		return nm;
	}

	private RB32_PostalAddress1 pstlAdr;

	public RB32_PostalAddress1 getPstlAdr() {
		return pstlAdr;
	}
	
	public void setPstlAdr(RB32_PostalAddress1 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}
	
	private Party2Choice id;

	public Party2Choice getId() {
		return id;
	}
	
	public void setId(Party2Choice id) {
		this.id = id;
	}
	
	public RB32_Cdtr_PartyIdentification8(Max70Text nm) {
		this.nm = nm;
	}

	public RB32_Cdtr_PartyIdentification8() {
	}

	/**
	 * Nm uses index 0 and PstlAdr uses index 1, but Id passes both 0 and 2 to allowChild; tags
	 * with other names or from another namespace give null, and endElement checks index 0 when the
	 * element closes.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				return nm = new Max70Text();
			}
			if ("PstlAdr".equals(localName) && parser.allowChild(1)) {
				return pstlAdr = new RB32_PostalAddress1();
			}
			if ("Id".equals(localName) && parser.allowChild(0, 2)) {
				return id = new Party2Choice();
			}
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
	}

}
