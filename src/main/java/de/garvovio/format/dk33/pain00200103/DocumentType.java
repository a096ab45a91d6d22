/*
 * Wraps the single required customer payment status report child. The constructor or createChild
 * sets it, endElement checks required index 0 on close, and printValue writes it. Document extends
 * this type to add its root name and namespace.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private CustomerPaymentStatusReportV03 CstmrPmtStsRpt;

	public CustomerPaymentStatusReportV03 getCstmrPmtStsRpt() {
		return this.CstmrPmtStsRpt;
	}

	public DocumentType(CustomerPaymentStatusReportV03 CstmrPmtStsRpt) {
		super();
		this.CstmrPmtStsRpt = CstmrPmtStsRpt;
	}

	public DocumentType() {} // NOSONAR

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		// Only a CstmrPmtStsRpt in the parent's namespace is accepted, and anything else returns
		// null.
		if (parser.isParentUri(uri)) {
			if ("CstmrPmtStsRpt".equals(localName) && parser.allowChild(0))
				return this.CstmrPmtStsRpt = new CustomerPaymentStatusReportV03();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "CstmrPmtStsRpt", this.CstmrPmtStsRpt);
	}

}
