/*
 * Holds the direct-debit details of one transaction: mandate information, creditor scheme
 * identification, and a pre-notification id and date. All four are optional and all have setters.
 * createChild maps the four tags to fields while parsing, and printValue writes them back in the
 * same order as their position indexes.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DirectDebitTransaction10 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private MandateRelatedInformation14 mndtRltdInf;
	public MandateRelatedInformation14 getMndtRltdInf() { return mndtRltdInf; }
	public void setMndtRltdInf(MandateRelatedInformation14 mndtRltdInf) { this.mndtRltdInf = mndtRltdInf; }
	
	private PartyIdentification135 cdtrSchmeId;
	public PartyIdentification135 getCdtrSchmeId() { return cdtrSchmeId; }
	public void setCdtrSchmeId(PartyIdentification135 cdtrSchmeId) { this.cdtrSchmeId = cdtrSchmeId; }
	
	private Max35Text              preNtfctnId;
	public Max35Text getPreNtfctnId() { return preNtfctnId; }
	public void setPreNtfctnId(Max35Text preNtfctnId) { this.preNtfctnId = preNtfctnId; }
	
	private ISODate                   preNtfctnDt;
	public ISODate getPreNtfctnDt() { return preNtfctnDt; }
	public void setPreNtfctnDt(ISODate preNtfctnDt) { this.preNtfctnDt = preNtfctnDt; }


	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// MndtRltdInf uses the one-argument allowChild at position 0, while the later tags
			// pass -1 followed by positions 1 to 3. Unknown tags or foreign namespaces return
			// null.
			if ("MndtRltdInf".equals(localName) && parser.allowChild(0)) return mndtRltdInf = new MandateRelatedInformation14();
			if ("CdtrSchmeId".equals(localName) && parser.allowChild(-1, 1)) return cdtrSchmeId = new PartyIdentification135();
			if ("PreNtfctnId".equals(localName) && parser.allowChild(-1, 2)) return preNtfctnId = new Max35Text();
			if ("PreNtfctnDt".equals(localName) && parser.allowChild(-1, 3)) return preNtfctnDt = new ISODate();
		}
		return null;
	}

	

	/**
	 * Every field is handed to printElement, null or not, so moving a call would put the output
	 * out of line with the position indexes used while parsing.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "MndtRltdInf", mndtRltdInf);ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);ps.printElement(null, "PreNtfctnId", preNtfctnId);ps.printElement(null, "PreNtfctnDt", preNtfctnDt);
	}
}
