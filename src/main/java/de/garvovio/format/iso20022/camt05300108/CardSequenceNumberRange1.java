package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Sequence numbers related to the same payment card.
 *
 */
public class CardSequenceNumberRange1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/** Sequence number of the first acquirer transaction of the batch or of the day. */
	private Max35Text frstTx;
	
	/** Sequence number of the last acquirer transaction of the batch or of the day. */
	private Max35Text lastTx;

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

	/**
	 * Both children are optional; FrstTx must come before LastTx, at indices 0 and 1.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri,	String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("FrstTx".equals(localName) && parser.allowChild(0))
				return (frstTx = new Max35Text());
			if ("LastTx".equals(localName) && parser.allowChild(-1, 1))
				return (lastTx = new Max35Text());
		}
		return null;
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FrstTx", frstTx);
		ps.printElement(null, "LastTx", lastTx);
	}

}
