/*
 * Names a corporate action by an event type and an event id, both Max35Text. The fields have no
 * setters, so code sets them through the two-argument constructor and parsing sets them through
 * createChild. printValue writes EvtTp before EvtId.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CorporateAction9 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text evtTp;

	private Max35Text evtId;


	public Max35Text getEvtTp() {
		return this.evtTp;
	}



	public Max35Text getEvtId() {
		return this.evtId;
	}



	public CorporateAction9(Max35Text evtTp, Max35Text evtId) {
		this.evtTp = evtTp;
		this.evtId = evtId;
	}

	public CorporateAction9() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
	throws SAXException {
		if(!parser.isParentUri(uri))return null;

		// EvtTp and EvtId ask allowChild with the single arguments 0 and 1.
		if("EvtTp".equals(localName) && parser.allowChild(0))
			return this.evtTp=new Max35Text();
		if("EvtId".equals(localName) && parser.allowChild(1))
			return this.evtId=new Max35Text();
		return null;
	}


	/**
	 * Passes 1 to checkLastMandatory, where ChargesRecord2 and CreditLine2 pass 0.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"EvtTp",this.evtTp);
		ps.printElement(null,"EvtId",this.evtId);
	}
}
