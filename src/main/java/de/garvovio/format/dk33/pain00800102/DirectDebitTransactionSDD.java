/*
 * Holds the mandate information of a direct debit plus an optional creditor scheme identification.
 * The mandate comes through the constructor and the scheme identification through setCdtrSchmeId.
 * Parsing fills both at positions 0 and 1, and printValue writes them in that order.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DirectDebitTransactionSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private MandateRelatedInformationSDD mndtRltdInf;
	private PartyIdentificationSEPA3 cdtrSchmeId;

	public MandateRelatedInformationSDD getMndtRltdInf() {
		return mndtRltdInf;
	}

	public PartyIdentificationSEPA3 getCdtrSchmeId() {
		return cdtrSchmeId;
	}

	public void setCdtrSchmeId(PartyIdentificationSEPA3 cdtrSchmeId) {
		this.cdtrSchmeId = cdtrSchmeId;
	}

	public DirectDebitTransactionSDD(MandateRelatedInformationSDD mndtRltdInf) {
		this.mndtRltdInf = mndtRltdInf;
	}

	public DirectDebitTransactionSDD() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("MndtRltdInf".equals(localName) && parser.allowChild(0))
				return mndtRltdInf = new MandateRelatedInformationSDD();
			if ("CdtrSchmeId".equals(localName) && parser.allowChild(1))
				return cdtrSchmeId = new PartyIdentificationSEPA3();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 0, MndtRltdInf, is the last required child; CdtrSchmeId at 1 is the field that
		// has a setter.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "MndtRltdInf", mndtRltdInf);
		ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
	}

}
