/*
 * Ultimate creditor party holding a name, an AT_PostalAddress1 address and an Id choice, all set
 * through setters and none through a constructor. Unlike the creditor party, it has no endElement
 * check.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RB32_Cdtr_Ultimate_PartyIdentification8 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max70Text nm;
	
	public Max70Text getNm() {
		return nm;
	}
	
	public void setNm(Max70Text nm) {
		this.nm = nm;
	}

	private AT_PostalAddress1 pstlAdr;

	public AT_PostalAddress1 getPstlAdr() {
		return pstlAdr;
	}

	public void setPstlAdr(AT_PostalAddress1 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	private Party2Choice id;

	public Party2Choice getId() {
		return id;
	}

	public void setId(Party2Choice id) {
		this.id = id;
	}

	/**
	 * Nm passes index 0, while PstlAdr and Id pass -1 with positions 1 and 2; any other name, or a
	 * tag outside the parent's namespace, gives null.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				return nm = new Max70Text();
			}
			if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1)) {
				return pstlAdr = new AT_PostalAddress1();
			}
			if ("Id".equals(localName) && parser.allowChild(-1, 2)) {
				return id = new Party2Choice();
			}
		}
		return null;
	}

	/**
	 * Printed in the same order as it is parsed: Nm, then PstlAdr, then Id.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
	}

}
