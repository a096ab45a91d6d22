/*
 * Holds the mandate part of a direct debit transaction: required mandate information at position 0
 * and an optional creditor scheme identification at position 1. createChild stores each while
 * parsing, printValue writes MndtRltdInf then CdtrSchmeId, and setCdtrSchmeId adds the optional
 * part after construction.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DirectDebitTransactionSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private MandateRelatedInformationSDD mndtRltdInf;
	public MandateRelatedInformationSDD getMndtRltdInf() { return mndtRltdInf; }
	
	private PartyIdentificationSEPA3 cdtrSchmeId;
	public PartyIdentificationSEPA3 getCdtrSchmeId() { return cdtrSchmeId; }
	public void setCdtrSchmeId(PartyIdentificationSEPA3 cdtrSchmeId) {
		this.cdtrSchmeId = cdtrSchmeId;
	}
	
	public DirectDebitTransactionSDD(MandateRelatedInformationSDD mndtRltdInf) {
		super();
		this.mndtRltdInf = mndtRltdInf;
	}
	
	public DirectDebitTransactionSDD() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("MndtRltdInf".equals(localName) && parser.allowChild(0)) return mndtRltdInf = new MandateRelatedInformationSDD();
			else if ("CdtrSchmeId".equals(localName) && parser.allowChild(1)) return cdtrSchmeId = new PartyIdentificationSEPA3();
		}
		// Any other name or namespace returns null and leaves both fields untouched.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Only position 0, MndtRltdInf, is treated as required, matching the constructor that
		// takes just that child.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "MndtRltdInf", mndtRltdInf);
		ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
	}

}
