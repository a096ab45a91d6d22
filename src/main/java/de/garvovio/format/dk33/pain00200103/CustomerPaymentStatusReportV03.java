/*
 * Models a payment status report made of a group header, original group information and a list of
 * original payment information blocks. createChild fills the two single fields and appends each
 * repeated block to the list. endElement checks the required children, and printValue writes all
 * three in that order.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CustomerPaymentStatusReportV03 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private GroupHeaderSEPA GrpHdr;

	public GroupHeaderSEPA getGrpHdr() {
		return this.GrpHdr;
	}

	private OriginalGroupInformationSEPA OrgnlGrpInfAndSts;

	public OriginalGroupInformationSEPA getOrgnlGrpInfAndSts() {
		return this.OrgnlGrpInfAndSts;
	}

	/**
	 * The list starts empty, so a report without OrgnlPmtInfAndSts blocks yields an empty list,
	 * not null.
	 */
	private List<OriginalPaymentInformationSEPA> OrgnlPmtInfAndStss = new ArrayList<OriginalPaymentInformationSEPA>(
			0);

	public List<OriginalPaymentInformationSEPA> getOrgnlPmtInfAndStss() { // NOSONAR
		return this.OrgnlPmtInfAndStss;
	}

	public CustomerPaymentStatusReportV03(GroupHeaderSEPA GrpHdr,
			OriginalGroupInformationSEPA OrgnlGrpInfAndSts) {
		super();
		this.GrpHdr = GrpHdr;
		this.OrgnlGrpInfAndSts = OrgnlGrpInfAndSts;
	}

	public CustomerPaymentStatusReportV03() {} // NOSONAR

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("GrpHdr".equals(localName) && parser.allowChild(0))
				return this.GrpHdr = new GroupHeaderSEPA();
			if ("OrgnlGrpInfAndSts".equals(localName) && parser.allowChild(1))
				return this.OrgnlGrpInfAndSts = new OriginalGroupInformationSEPA();
			// Each occurrence appends a new entry, so three such blocks in the input give a
			// three-element list.
			if ("OrgnlPmtInfAndSts".equals(localName) && parser.allowOrIsChild(2)) {
				OriginalPaymentInformationSEPA toReturn = new OriginalPaymentInformationSEPA();
				this.OrgnlPmtInfAndStss.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	/**
	 * OrgnlGrpInfAndSts at index 1 is the last required child. The list at index 2 may stay empty.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "GrpHdr", this.GrpHdr);
		out.printElement(null, "OrgnlGrpInfAndSts", this.OrgnlGrpInfAndSts);
		out.printElements(null, "OrgnlPmtInfAndSts", this.OrgnlPmtInfAndStss);
	}

}
