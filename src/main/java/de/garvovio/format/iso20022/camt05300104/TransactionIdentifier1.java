/*
 * Pairs a transaction date-time with a reference text; both are set either through the
 * two-argument constructor or by parsing the TxDtTm and TxRef children, and are written back in
 * that order.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TransactionIdentifier1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ISODateTime txDtTm;

	public ISODateTime getTxDtTm() {
		return txDtTm;
	}

	private Max35Text txRef;

	public Max35Text getTxRef() {
		return txRef;
	}

	public TransactionIdentifier1(ISODateTime txDtTm, Max35Text txRef) {
		this.txDtTm = txDtTm;
		this.txRef = txRef;
	}

	/**
	 * Used when the element is built by parsing, leaving both fields null until their children
	 * arrive.
	 */
	public TransactionIdentifier1() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("TxDtTm".equals(localName) && parser.allowChild(0))
				return txDtTm = new ISODateTime();
			if("TxRef".equals(localName) && parser.allowChild(1))
				return txRef = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Runs when the element closes and passes 1, the position of TxRef, the last of the two
		// children.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "TxDtTm", txDtTm);
		ps.printElement(null, "TxRef", txRef);
	}

}
