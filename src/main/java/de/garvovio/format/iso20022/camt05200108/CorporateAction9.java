/*
 * Holds an event type and an event identifier, EvtTp then EvtId, and maps them to and from XML in
 * that order; the two-argument constructor builds one in code.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CorporateAction9 extends EbicsElement {


	private static final long serialVersionUID = 1L;

	private Max35Text evtTp;

	public Max35Text getEvtTp() {
		return evtTp;
	}

	private Max35Text evtId;
	public Max35Text getEvtId() {
		return evtId;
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
		if (parser.isParentUri(uri)) {
			
			// EvtTp is tied to index 0 and EvtId to index 1; the EvtId test is a separate
			// statement, so a refused EvtTp falls through to it and, not matching, ends in null.
			if ("EvtTp".equals(localName))
				if (parser.allowChild(0)) {
					evtTp = new Max35Text();
					return evtTp;
				}

				if ("EvtId".equals(localName))
					if (parser.allowChild(1)) {
						evtId = new Max35Text();
						return evtId;
					}
			

		}
		return null;
	}
	

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is the position of EvtId, the last of the two children.
		parser.checkLastMandatory(1);
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {

		ps.printElement(null, "EvtTp", evtTp);
		ps.printElement(null, "EvtId", evtId);

	}



}
