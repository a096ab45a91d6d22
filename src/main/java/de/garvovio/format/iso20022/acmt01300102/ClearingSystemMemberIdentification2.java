/*
 * Identifies a member of a clearing system: a ClrSysId choice, set through setClrSysId, followed
 * by a MmbId text given to the constructor, both built by createChild and printed in that order.
 */
package de.garvovio.format.iso20022.acmt01300102;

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

	private Max35Text mmbId;
	
	public Max35Text getMmbId() {
		return mmbId;
	}

	/**
	 * Only MmbId is taken here; the clearing system id is attached later through setClrSysId.
	 */
	public ClearingSystemMemberIdentification2(Max35Text mmbId) {
		this.mmbId = mmbId;
	}

	public ClearingSystemMemberIdentification2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (!parser.isParentUri(uri)) {
			return null;
		}
		if ("ClrSysId".equals(localName) && parser.allowChild(0)) {
			return clrSysId = new ClearingSystemIdentification2Choice();
		}
		// MmbId sits at position 1, after ClrSysId at 0.
		if ("MmbId".equals(localName) && parser.allowChild(-1, 1)) {
			return mmbId = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 1, MmbId, is the last required child, so it is checked when the element closes.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "ClrSysId", clrSysId);
		ps.printElement(null, "MmbId", mmbId);
	}
}
