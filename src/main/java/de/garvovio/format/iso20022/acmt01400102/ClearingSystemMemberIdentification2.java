/*
 * Holds a clearing system member identification as a small XML element tree: a clearing system
 * identification choice and a member id text. During parsing, the parser calls createChild for
 * each child element, which builds the matching child object, stores it in its field and returns
 * it to be filled. At the closing tag endElement runs the mandatory-child check, and printValue
 * writes both children back in the same order.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemMemberIdentification2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	
	/** -use #getClrSysId */
	private ClearingSystemIdentification2Choice clrSysId;

	public ClearingSystemIdentification2Choice getClrSysId() {
		return clrSysId;
	}
	public void setClrSysId(ClearingSystemIdentification2Choice clrSysId) {
		this.clrSysId = clrSysId;
	}

	
	/** -use #getMmbId */
	private Max35Text mmbId;

	public Max35Text getMmbId() {
		return mmbId;
	}

	/**
	 * Sets only the member id; clrSysId stays null until setClrSysId is called or a ClrSysId
	 * element is parsed.
	 */
	public ClearingSystemMemberIdentification2(Max35Text mmbId) {
		this.mmbId = mmbId;
	}
	public ClearingSystemMemberIdentification2() {}

	/**
	 * An element outside the parent's namespace, an unknown name or one the parser does not allow
	 * yields null.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String elementName, String qname) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("ClrSysId".equals(elementName) && parser.allowChild(0)) {
				return clrSysId = new ClearingSystemIdentification2Choice();
			} else if ("MmbId".equals(elementName) && parser.allowChild(-1, 1)) {
				return mmbId = new Max35Text();
			}
		}
		return null;
	}


	protected void endElement(ElementParser parser) throws SAXException {
		// The 1 here is the same number passed to allowChild for MmbId in createChild.
		parser.checkLastMandatory(1);
	}


	/**
	 * The call order fixes the output order, ClrSysId before MmbId, matching the order createChild
	 * accepts them.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "ClrSysId", clrSysId);
		ps.printElement(null, "MmbId", mmbId);
	}

}
