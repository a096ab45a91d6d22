/*
 * Holds the single BkToCstmrDbtCdtNtfctn child that sits under the message root; Document extends
 * it with the element name and namespace. Parsing creates the notification object when its tag
 * arrives in the parent's namespace. Printing writes it back under the same tag.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {

	private static final long serialVersionUID = 0x1L;

	private BankToCustomerDebitCreditNotificationV04 bkToCstmrDbtCdtNtfctn;

	public BankToCustomerDebitCreditNotificationV04 getBkToCstmrDbtCdtNtfctn() {
		return bkToCstmrDbtCdtNtfctn;
	}

	public DocumentType(BankToCustomerDebitCreditNotificationV04 bkToCstmrDbtCdtNtfctn) {
		this.bkToCstmrDbtCdtNtfctn = bkToCstmrDbtCdtNtfctn;
	}

	public DocumentType() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Tags with any other name or namespace fall through and return null.
		if (parser.isParentUri(uri)) {
			if ("BkToCstmrDbtCdtNtfctn".equals(localName) && parser.allowChild(0)) {
				return bkToCstmrDbtCdtNtfctn = new BankToCustomerDebitCreditNotificationV04();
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
