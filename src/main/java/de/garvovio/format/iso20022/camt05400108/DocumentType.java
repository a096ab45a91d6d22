/*
 * Wraps the single BkToCstmrDbtCdtNtfctn child, set by the constructor or by parsing, and is the
 * base that Document extends with its name and namespace. createChild accepts only that local name
 * in the parent's namespace, at index 0; endElement passes the same index 0 to checkLastMandatory,
 * and printValue writes the child back under that name.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * No setter exists; the value comes only from a constructor or from parsing.
	 */
	private BankToCustomerDebitCreditNotificationV08 bkToCstmrDbtCdtNtfctn;

	/**
	 * @return the bkToCstmrDbtCdtNtfctn
	 */
	public BankToCustomerDebitCreditNotificationV08 getBkToCstmrDbtCdtNtfctn() {
		return bkToCstmrDbtCdtNtfctn;
	}


	//Constructor
	public DocumentType(BankToCustomerDebitCreditNotificationV08 bkToCstmrDbtCdtNtfctn) {
		this.bkToCstmrDbtCdtNtfctn = bkToCstmrDbtCdtNtfctn;
	}


	//Empty Constructor
	public DocumentType() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {

			if ("BkToCstmrDbtCdtNtfctn".equals(localName) && parser.allowChild(0)) {
				bkToCstmrDbtCdtNtfctn = new BankToCustomerDebitCreditNotificationV08();
				return bkToCstmrDbtCdtNtfctn;
			}

		}
		return null;
	}


	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BkToCstmrDbtCdtNtfctn", bkToCstmrDbtCdtNtfctn);
	}

}
