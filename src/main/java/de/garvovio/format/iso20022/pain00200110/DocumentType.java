/*
 * Holds a single CstmrPmtStsRpt child as a node of the XML tree. createChild fills it from the
 * parser, endElement runs the mandatory check, and printValue writes it back.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class DocumentType extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private CustomerPaymentStatusReportV10 cstmrPmtStsRpt;

	public CustomerPaymentStatusReportV10 getCstmrPmtStsRpt() {
		return cstmrPmtStsRpt;
	}

	public DocumentType(CustomerPaymentStatusReportV10 cstmrPmtStsRpt) {
		super();
		this.cstmrPmtStsRpt = cstmrPmtStsRpt;
	}

	public DocumentType() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		// Namespace, tag name and the allowChild(0) check must all pass in one condition; anything
		// else returns null.
		if (parser.isParentUri(uri) && "CstmrPmtStsRpt".equals(localName) && parser.allowChild(0)) {
			return cstmrPmtStsRpt = new CustomerPaymentStatusReportV10();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		// 0 matches the allowChild index used for CstmrPmtStsRpt, the only child.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CstmrPmtStsRpt", cstmrPmtStsRpt);
	}
}
