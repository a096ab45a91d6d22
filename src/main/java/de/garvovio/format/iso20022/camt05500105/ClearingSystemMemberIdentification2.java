/*
 * Parses and prints a clearing-system member identifier. Parsing creates an optional ClrSysId
 * choice and a MmbId text as child elements, and printing writes them back in that same order.
 */
package de.garvovio.format.iso20022.camt05500105;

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

	/**
	 * ClrSysId is optional and has a setter, while MmbId can only be supplied through the
	 * constructor or by parsing.
	 */
	public void setClrSysId(ClearingSystemIdentification2Choice clrSysId) {
		this.clrSysId = clrSysId;
	}


	private Max35Text mmbId;
	
	public Max35Text getMmbId() {
		return mmbId;
	}

	public ClearingSystemMemberIdentification2( Max35Text mmbId) {
		this.mmbId = mmbId;
	}
	
	public ClearingSystemMemberIdentification2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("ClrSysId".equals(localName) && parser.allowChild(0)) return (clrSysId = new ClearingSystemIdentification2Choice());
			// MmbId passes (-1, 1), where 1 is its position in the print order, after ClrSysId at
			// 0.
			if ("MmbId".equals(localName) && parser.allowChild(-1, 1)) return (mmbId = new Max35Text());
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is MmbId's position, the only child the non-default constructor requires.
		parser.checkLastMandatory(1);	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "ClrSysId", clrSysId);
ps.printElement(null, "MmbId", mmbId);

	}

}
