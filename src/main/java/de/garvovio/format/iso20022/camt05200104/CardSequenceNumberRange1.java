/*
 * Holds an optional first and last card sequence number, both as Max35Text, and reads and writes
 * them as FrstTx followed by LastTx.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Range of card sequence numbers.
 */
public class CardSequenceNumberRange1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private Max35Text frstTx; // 0..1
	private Max35Text lastTx; // 0..1
	
	public Max35Text getFrstTx() {
		return frstTx;
	}

	public void setFrstTx(Max35Text frstTx) {
		this.frstTx = frstTx;
	}

	public Max35Text getLastTx() {
		return lastTx;
	}

	public void setLastTx(Max35Text lastTx) {
		this.lastTx = lastTx;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// FrstTx takes place 0 and LastTx takes place 1. Unlike the types with a 1..1 field,
			// this type overrides no endElement.
			if ("FrstTx".equals(localName) && parser.allowChild(0)) {
				return frstTx = new Max35Text();
			} else if ("LastTx".equals(localName) && parser.allowChild(-1, 1)) {
				return lastTx = new Max35Text();
			}
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FrstTx", frstTx);
		ps.printElement(null, "LastTx", lastTx);
	}

}
