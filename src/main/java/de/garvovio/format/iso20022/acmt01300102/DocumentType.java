/*
 * Content of the root element, holding a single account report request. createChild builds the
 * request when an AcctRptReq tag in the parent namespace arrives and the parser allows position 0.
 * endElement runs the parser's mandatory check for that position, and printValue writes the
 * request back out.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private AccountReportRequestV02 acctRptReq;

	public AccountReportRequestV02 getAcctRptReq() {
		return acctRptReq;
	}

	public DocumentType(AccountReportRequestV02 acctRptReq) {
		this.acctRptReq = acctRptReq;
	}

	/**
	 * Empty instance for parsing, whose request stays null until its tag is read.
	 */
	public DocumentType() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if( parser.isParentUri(uri) ) {
			if( "AcctRptReq".equals(localName) && parser.allowChild(0) ) {
				this.acctRptReq = new AccountReportRequestV02();
				return this.acctRptReq;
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
		ps.printElement(null, "AcctRptReq", acctRptReq);
	}
}
