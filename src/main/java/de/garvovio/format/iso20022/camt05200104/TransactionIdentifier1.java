/*
 * Pairs a timestamp (TxDtTm) with a reference text (TxRef), set either through the two-argument
 * constructor or by parsing; there are no setters.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TransactionIdentifier1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	//
	// TxDtTm
	private ISODateTime txDtTm;
	public ISODateTime getTxDtTm() { return this.txDtTm; }
	
	//
	// TxRef
	private Max35Text txRef;
	public Max35Text getTxRef() { return this.txRef; }
	
	/**
	 * Stores both values as given without checks, so null arguments are kept as they are.
	 */
	public TransactionIdentifier1 (final ISODateTime pTxDtTm, final Max35Text pTxRef) {
		this.txDtTm = pTxDtTm;
		this.txRef = pTxRef;
	}
	
	/**
	 * Empty constructor.
	 */
	public TransactionIdentifier1 () {
		super();
	}
	
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("TxDtTm".equals(localName) && parser.allowChild(0)) {
				return this.txDtTm = new ISODateTime();
			} else if ("TxRef".equals(localName) && parser.allowChild(1)) {
				return this.txRef = new Max35Text();
			}
		}
		return null;
	}
	
	/**
	 * When the element closes, passes index 1 to the parser; this is the index TxRef is checked at
	 * in createChild, the last of the two children.
	 */
	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}
	
	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "TxDtTm", this.txDtTm);
		ps.printElement(null, "TxRef", this.txRef);
	}
}
