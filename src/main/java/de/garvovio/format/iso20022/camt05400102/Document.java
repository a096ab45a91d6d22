/*
 * Root element of the message: it names itself Document in the camt.054.001.02 namespace, declares
 * that namespace as the default when printed, and holds one notification child. Parsing accepts
 * only BkToCstmrDbtCdtNtfctn in that namespace at position 0 and keeps the new object it returns.
 * Printing writes that child back under the same name.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Root element of a camt.054.001.02 message (Document)
 * 
 */
public class Document extends EbicsRootElement {

	private static final long serialVersionUID = 1L;
	/**
	 * URI and NAME repeat the literals returned by namespace() and name(), so any change has to be
	 * made in both places.
	 */
	public static final String URI = "urn:iso:std:iso:20022:tech:xsd:camt.054.001.02";
	public static final String NAME = "Document";

	public String name() {
		return "Document";
	}

	public String namespace() {
		return "urn:iso:std:iso:20022:tech:xsd:camt.054.001.02";
	}

	protected void addNamespaceDecls(EbicsPrintStream ps) {
		// An empty prefix makes this the default namespace, so child elements print without a
		// prefix.
		ps.addNamespaceDecl("", "urn:iso:std:iso:20022:tech:xsd:camt.054.001.02");
	}

	/**
	 * Notification of entries that have been carried out on the customer's account (BkToCstmrDbtCdtNtfctn)
	 * 
	 */
	private BankToCustomerDebitCreditNotificationV02 bkToCstmrDbtCdtNtfctn;

	public BankToCustomerDebitCreditNotificationV02 getBkToCstmrDbtCdtNtfctn() {
		return bkToCstmrDbtCdtNtfctn;
	}

	/**
	 * @param bkToCstmrDbtCdtNtfctn
	 *            Notification of entries that have been carried out on the customer's account
	 */
	public Document(BankToCustomerDebitCreditNotificationV02 bkToCstmrDbtCdtNtfctn) {
		super();
		this.bkToCstmrDbtCdtNtfctn = bkToCstmrDbtCdtNtfctn;
	}

	public Document() {
		super();
	}

	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("BkToCstmrDbtCdtNtfctn".equals(localName)
					&& parser.allowChild(0)) {
				return bkToCstmrDbtCdtNtfctn = new BankToCustomerDebitCreditNotificationV02();
			}
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the position of the single child accepted in createChild.
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BkToCstmrDbtCdtNtfctn", bkToCstmrDbtCdtNtfctn);
	}
}
