/*
 * Identifies a member of a clearing system by an optional clearing-system choice and a member id
 * text. createChild fills the two fields from ClrSysId and MmbId tags, endElement passes 1 to
 * checkLastMandatory, and printValue writes the two in the same order.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemMemberIdentification2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private ClearingSystemIdentification2Choice clrSysId;
	/**
	 * Set only by the constructor or by parsing MmbId; there is no setter.
	 */
	private Max35Text mmbId;


	public ClearingSystemIdentification2Choice getClrSysId() {
		return this.clrSysId;
	}

	public void setClrSysId(ClearingSystemIdentification2Choice clrSysId) {
		this.clrSysId = clrSysId;
	}


	public Max35Text getMmbId() {
		return this.mmbId;
	}


	public ClearingSystemMemberIdentification2(Max35Text mmbId) {
		this.mmbId = mmbId;
	}

	public ClearingSystemMemberIdentification2() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
	throws SAXException {
		if(!parser.isParentUri(uri))return null;

		if("ClrSysId".equals(localName) && parser.allowChild(0))
			return this.clrSysId=new ClearingSystemIdentification2Choice();
		// MmbId passes -1 and 1 to allowChild, unlike ClrSysId, which passes the single argument
		// 0.
		if("MmbId".equals(localName) && parser.allowChild(-1,1))
			return this.mmbId=new Max35Text();
		return null;
	}


	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"ClrSysId",this.clrSysId);
		ps.printElement(null,"MmbId",this.mmbId);
	}
}
