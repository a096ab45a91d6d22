/*
 * Pairs a mandatory CSCMgmt code with an optional CSCVal and converts them to and from XML.
 * createChild builds each child, endElement checks the mandatory one when the element closes, and
 * printValue writes both in that order.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Card security information.
 */
public class CardSecurityInformation1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	/**
	 * This field has no setter, so it is set only by the one-argument constructor or by parsing.
	 */
	private CSCManagement1Code cSCMgmt; // 1..1
	private Min3Max4NumericText cSCVal; // 0..1

	public CSCManagement1Code getCSCMgmt() {
		return cSCMgmt;
	}

	public Min3Max4NumericText getCSCVal() {
		return cSCVal;
	}

	public void setCSCVal(Min3Max4NumericText cSCVal) {
		this.cSCVal = cSCVal;
	}

	public CardSecurityInformation1(CSCManagement1Code cSCMgmt) {
		this.cSCMgmt = cSCMgmt;
	}

	public CardSecurityInformation1() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// CSCMgmt takes place 0 and CSCVal takes place 1 in the allowChild calls.
			if ("CSCMgmt".equals(localName) && parser.allowChild(0)) {
				return cSCMgmt = new CSCManagement1Code();
			} else if ("CSCVal".equals(localName) && parser.allowChild(1)) {
				return cSCVal = new Min3Max4NumericText();
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 0 is CSCMgmt, the only field marked 1..1.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CSCMgmt", cSCMgmt);
		ps.printElement(null, "CSCVal", cSCVal);
	}

}
