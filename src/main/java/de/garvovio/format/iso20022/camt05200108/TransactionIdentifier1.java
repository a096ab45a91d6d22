package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * @xsd.class name="TransactionIdentifier1" javaDoc=""
 * @xsd.type name="TransactionIdentifier1"
 */
public class TransactionIdentifier1 extends EbicsElement {
	/**
	 * @xsd.ignored
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * @return the txDtTm
	 * @xsd.element name="TxDtTm" type="ISODateTime" minOccurs="1" maxOccurs="1" javaDoc="Date and time at which the initiating party requests the clearing agent to process the payment. This is the date on which the debtor's account is to be debited."
	 */
	public ISODateTime getTxDtTm() {
		return this.txDtTm;
	}

	/**
	 * @return the txRef
	 * @xsd.element name="TxRef" type="Max35Text" minOccurs="1" maxOccurs="1" javaDoc="Unique and unambiguous identifier for the transaction. This reference may be passed by the account servicer among the parties in the transaction processing chain (for example clearing and settlement, or cash clearing systems)."
	 */
	public Max35Text getTxRef() {
		return this.txRef;
	}

	
	/**
	 * Both fields are mandatory in the schema, but this constructor stores whatever it is given,
	 * including null.
	 */
	public TransactionIdentifier1( ISODateTime txDtTm, Max35Text txRef) {
		this.txDtTm = txDtTm;
		this.txRef = txRef;
	}
	/**
	 * @xsd.ignored
	 */
	public TransactionIdentifier1() {
		super();
	}

	
	private ISODateTime txDtTm;
	private Max35Text txRef;
	
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// "TxDtTm" order="0"
			if ("TxDtTm".equals(localName) && parser.allowChild(0)) {
				this.txDtTm = new ISODateTime();
				return this.txDtTm;
			}
			
			// "TxRef" order="1"
			if ("TxRef".equals(localName) && parser.allowChild(1)) {
				this.txRef = new Max35Text();
				return this.txRef;
			}
		}
		
		return null;
	}

	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Raises an error when the element closes before the mandatory slot 1 (TxRef), and with it
		// TxDtTm, has been read.
		parser.checkLastMandatory(1);
	}

	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Both children are printed in schema order, TxDtTm then TxRef.
		ps.printElement(null, "TxDtTm", this.txDtTm);
		ps.printElement(null, "TxRef", this.txRef);
	}

}
