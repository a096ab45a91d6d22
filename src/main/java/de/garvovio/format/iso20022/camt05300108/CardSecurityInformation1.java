/*
 * Carries a card security code management code and a code value. createChild fills the two fields
 * as CSCMgmt and CSCVal elements arrive, endElement has the parser check slot 0, and printValue
 * writes them back in that same order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Information on the security validation of the card.
 *
 */
public class CardSecurityInformation1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/** Card security code (CSC) management. */
	private CSCManagement1Code cSCMgmt;
	
	/** Card security code value. */
	private Min3Max4NumericText cSCVal;

	public CSCManagement1Code getCSCMgmt() {
		return cSCMgmt;
	}

	public Min3Max4NumericText getCSCVal() {
		return cSCVal;
	}

	public void setCSCVal(Min3Max4NumericText cSCVal) {
		this.cSCVal = cSCVal;
	}

	/**
	 * CSCMgmt has no setter, so outside parsing this constructor is the only way to set it.
	 */
	public CardSecurityInformation1(CSCManagement1Code cSCMgmt) {
		this.cSCMgmt = cSCMgmt;
	}

	public CardSecurityInformation1() {
	}

	protected EbicsElement createChild(ElementParser parser, String uri,	String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("CSCMgmt".equals(localName) && parser.allowChild(0))
				return (cSCMgmt = new CSCManagement1Code());
			// Uses slot 1, directly after CSCMgmt in slot 0.
			if ("CSCVal".equals(localName) && parser.allowChild(1))
				return (cSCVal = new Min3Max4NumericText());
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CSCMgmt", cSCMgmt);
		ps.printElement(null, "CSCVal", cSCVal);
	}

}
