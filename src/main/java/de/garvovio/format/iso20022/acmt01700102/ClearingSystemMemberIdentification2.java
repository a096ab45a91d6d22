/*
 * Clearing system membership identification with a ClrSysId choice at slot 0 and a MmbId text at
 * slot 1. Both are created and stored by createChild during parsing and printed back in that
 * order. For output, MmbId comes from the constructor and ClrSysId from its setter.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemMemberIdentification2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private de.garvovio.format.iso20022.acmt01700102.ClearingSystemIdentification2Choice clrSysId;

	public de.garvovio.format.iso20022.acmt01700102.ClearingSystemIdentification2Choice getClrSysId() {
		return clrSysId;
	}

	public void setClrSysId(
			de.garvovio.format.iso20022.acmt01700102.ClearingSystemIdentification2Choice clrSysId) {
		this.clrSysId = clrSysId;
	}

	private de.garvovio.format.iso20022.acmt01700102.Max35Text mmbId;

	public de.garvovio.format.iso20022.acmt01700102.Max35Text getMmbId() {
		return mmbId;
	}

	/**
	 * Sets only MmbId, which has no setter; ClrSysId is set separately through setClrSysId.
	 */
	public ClearingSystemMemberIdentification2(Max35Text mmbId) {
		this.mmbId = mmbId;
	}

	public ClearingSystemMemberIdentification2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("ClrSysId".equals(localName) && parser.allowChild(0)) {
				return this.clrSysId = new ClearingSystemIdentification2Choice();
			}
			// MmbId passes -1 with its slot 1, while ClrSysId passes only 0.
			if ("MmbId".equals(localName) && parser.allowChild(-1, 1)) {
				return this.mmbId = new Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Slot 1 is MmbId, handed to the parser as the last mandatory index; ClrSysId before it is
		// slot 0.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "ClrSysId", this.clrSysId);
		ps.printElement(null, "MmbId", this.mmbId);
	}

}
