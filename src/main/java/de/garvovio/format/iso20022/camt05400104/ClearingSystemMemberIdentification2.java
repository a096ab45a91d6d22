/*
 * Models a clearing system member: a clearing system choice ClrSysId followed by a member id
 * MmbId. createChild gives them slots 0 and 1, printValue writes them in that order, and
 * endElement passes 1 to checkLastMandatory.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemMemberIdentification2 extends EbicsElement {


	private static final long serialVersionUID = 1L;

	private ClearingSystemIdentification2Choice clrSysId;

	public ClearingSystemIdentification2Choice getClrSysId() {
		return clrSysId;
	}
	public void setClrSysId(ClearingSystemIdentification2Choice clrSysId) {
		this.clrSysId = clrSysId;
	}

	/**
	 * No setter: mmbId comes from the one-argument constructor or from a parsed MmbId tag.
	 */
	private Max35Text mmbId;
	public Max35Text getMmbId() {
		return mmbId;
	}
	

	public ClearingSystemMemberIdentification2(Max35Text mmbId) {
		this.mmbId = mmbId;
		
	}
	public ClearingSystemMemberIdentification2() {
		
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			
			// ClrSysId starts as an empty choice; its own createChild decides between Cd and Prtry
			// from the next tag.
			if ("ClrSysId".equals(localName))
				if (parser.allowChild(0)) {
					clrSysId = new ClearingSystemIdentification2Choice();
					return clrSysId;
				}

				// Despite the indent this is a separate statement, reached whenever the ClrSysId
				// branch did not return.
				if ("MmbId".equals(localName))
					if (parser.allowChild(-1, 1)) {
						mmbId = new Max35Text();
						return mmbId;
					}
			

		}
		return null;
	}
	

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is the MmbId slot from createChild.
		parser.checkLastMandatory(1);
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {

		ps.printElement(null, "ClrSysId", clrSysId);
		ps.printElement(null, "MmbId", mmbId);

	}



}
