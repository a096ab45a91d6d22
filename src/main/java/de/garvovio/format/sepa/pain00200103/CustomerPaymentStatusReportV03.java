/*
 * Models the root of a payment status report: a group header, the original group information and
 * any number of original payment information blocks. createChild builds each part as the parser
 * meets its tag, storing single children in fields and appending repeats to a list. endElement
 * checks the block on close, and printValue writes the parts back in header, group, payments
 * order.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CustomerPaymentStatusReportV03 extends EbicsElement {
	private static final long serialVersionUID = 1L;


	private GroupHeaderSEPA grpHdr;


	public GroupHeaderSEPA getGrpHdr() {
		return this.grpHdr;
	}

	private OriginalGroupInformationSEPA orgnlGrpInfAndSts;


	public OriginalGroupInformationSEPA getOrgnlGrpInfAndSts() {
		return this.orgnlGrpInfAndSts;
	}


	/**
	 * Starts empty with capacity 0. The getter returns this list itself, so callers add payment
	 * blocks to it directly.
	 */
	private List<OriginalPaymentInformationSEPA> orgnlPmtInfAndStss = new ArrayList<>(0);


	public List<OriginalPaymentInformationSEPA> getOrgnlPmtInfAndStss() {
		return this.orgnlPmtInfAndStss;
	}


	/**
	 * Only the header and group information are taken here; payment blocks go through the list
	 * returned by getOrgnlPmtInfAndStss.
	 */
	public CustomerPaymentStatusReportV03( final GroupHeaderSEPA grpHdr,
											final OriginalGroupInformationSEPA orgnlGrpInfAndSts ) {
		this.grpHdr = grpHdr;
		this.orgnlGrpInfAndSts = orgnlGrpInfAndSts;
	}


	public CustomerPaymentStatusReportV03() {
	}


	@Override
	protected EbicsElement createChild( final ElementParser parser, final String uri, final String localName,
										final String name ) throws SAXException {
		if ( parser.isParentUri(uri) ) {
			if ( "GrpHdr".equals(localName) && parser.allowChild(0) ) {
				return this.grpHdr = new GroupHeaderSEPA();
			} else if ( "OrgnlGrpInfAndSts".equals(localName) && parser.allowChild(1) ) {
				return this.orgnlGrpInfAndSts = new OriginalGroupInformationSEPA();
			} else if ( "OrgnlPmtInfAndSts".equals(localName) && parser.allowOrIsChild(2) ) {
				final OriginalPaymentInformationSEPA toReturn = new OriginalPaymentInformationSEPA();
				this.orgnlPmtInfAndStss.add(toReturn);
				return toReturn;
			}
		}

		return null;
	}


	@Override
	protected void endElement( final ElementParser parser ) throws SAXException {
		// 1 is the index createChild gives OrgnlGrpInfAndSts; the repeating payment blocks at
		// index 2 lie beyond it.
		parser.checkLastMandatory(1);
	}


	@Override
	protected void printValue( final EbicsPrintStream ps ) {
		ps.printElement(null, "GrpHdr", this.grpHdr);
		ps.printElement(null, "OrgnlGrpInfAndSts", this.orgnlGrpInfAndSts);
		// printElements takes the whole list, writing one OrgnlPmtInfAndSts per entry in insertion
		// order.
		ps.printElements(null, "OrgnlPmtInfAndSts", this.orgnlPmtInfAndStss);
	}

}
