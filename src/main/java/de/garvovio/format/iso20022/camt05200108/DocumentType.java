/*
 * Represents the document root, holding a single account report that is built as a child during
 * parsing and written back under the BkToCstmrAcctRpt tag.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private BankToCustomerAccountReportV08 bkToCstmrAcctRpt;

	public BankToCustomerAccountReportV08 getBkToCstmrAcctRpt() {
		return bkToCstmrAcctRpt;
	}

	public DocumentType(BankToCustomerAccountReportV08 bkToCstmrAcctRpt) {
		super();
		this.bkToCstmrAcctRpt = bkToCstmrAcctRpt;
	}

	public DocumentType() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Only BkToCstmrAcctRpt in the parent's namespace is accepted, at position 0. The new
			// report is stored in the field and returned to the caller.
			if ("BkToCstmrAcctRpt".equals(localName) && parser.allowChild(0)) {
				return bkToCstmrAcctRpt = new BankToCustomerAccountReportV08();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes position 0, the same index createChild uses, to the parser's end-of-element
		// check.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BkToCstmrAcctRpt", bkToCstmrAcctRpt);
	}
}
