/*
 * Holds the single CstmrPmtStsRpt report under the document root. createChild builds it when the
 * parser meets that tag, endElement checks it on close, and printValue writes it back.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {
	private static final long serialVersionUID = 1L;


	private CustomerPaymentStatusReportV03 cstmrPmtStsRpt;


	public CustomerPaymentStatusReportV03 getCstmrPmtStsRpt() {
		return this.cstmrPmtStsRpt;
	}


	public DocumentType( final CustomerPaymentStatusReportV03 cstmrPmtStsRpt ) {
		this.cstmrPmtStsRpt = cstmrPmtStsRpt;
	}


	public DocumentType() {
	}


	@Override
	protected EbicsElement createChild( final ElementParser parser, final String uri, final String localName,
										final String name ) throws SAXException {
		// Only a CstmrPmtStsRpt in the parent namespace that allowChild(0) accepts is built; every
		// other tag gets null.
		if ( parser.isParentUri(uri) && "CstmrPmtStsRpt".equals(localName) && parser.allowChild(0) ) {
			return this.cstmrPmtStsRpt = new CustomerPaymentStatusReportV03();
		} else {
			return null;
		}
	}


	@Override
	protected void endElement( final ElementParser parser ) throws SAXException {
		// Index 0 is the report's position, the only child this element has.
		parser.checkLastMandatory(0);
	}


	@Override
	protected void printValue( final EbicsPrintStream ps ) {
		// The null first argument leaves the namespace choice to the print stream.
		ps.printElement(null, "CstmrPmtStsRpt", this.cstmrPmtStsRpt);
	}

}
