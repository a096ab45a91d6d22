/*
 * Holds a member identifier with an optional clearing-system choice, which are parsed child by
 * child and printed in the order ClrSysId then MmbId. The constructor takes only mmbId, and
 * endElement passes 1, the position of MmbId, to checkLastMandatory.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemMemberIdentification2 extends EbicsElement {

private static final long serialVersionUID=1L;

	private ClearingSystemIdentification2Choice clrSysId;
	private Max35Text mmbId;

	public ClearingSystemIdentification2Choice getClrSysId() {
		return clrSysId;
	}

	public void setClrSysId(ClearingSystemIdentification2Choice clrSysId) {
		this.clrSysId=clrSysId;
	}

	public Max35Text getMmbId() {
		return mmbId;
	}

	public ClearingSystemMemberIdentification2(Max35Text mmbId) {
		this.mmbId=mmbId;
	}

	public ClearingSystemMemberIdentification2() {
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("ClrSysId".equals(localName) && parser.allowChild(0)) 
			    return clrSysId=new ClearingSystemIdentification2Choice();
			// MmbId uses the two-argument form with position 1, while ClrSysId, at position 0,
			// uses the one-argument form.
			if("MmbId".equals(localName) && parser.allowChild(-1, 1)) 
			    return mmbId=new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}	

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "ClrSysId", clrSysId);
		ps.printElement(null, "MmbId", mmbId);
	}

}
