/*
 * Groups the direct debit details of one transaction: mandate information, creditor scheme
 * identification, and pre-notification id and date. All four fields are settable and there is no
 * value constructor, so an instance starts empty. Parsing creates each child through createChild
 * and stores it in its field, and printValue writes them back in the same order.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DirectDebitTransaction6 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private MandateRelatedInformation6 mndtRltdInf;
	private PartyIdentification32 cdtrSchmeId;
	private Max35Text preNtfctnId;
	private ISODate preNtfctnDt;
	public MandateRelatedInformation6 getMndtRltdInf() {
		return mndtRltdInf;
	}
	public void setMndtRltdInf(MandateRelatedInformation6 mndtRltdInf) {
		this.mndtRltdInf = mndtRltdInf;
	}
	public PartyIdentification32 getCdtrSchmeId() {
		return cdtrSchmeId;
	}
	public void setCdtrSchmeId(PartyIdentification32 cdtrSchmeId) {
		this.cdtrSchmeId = cdtrSchmeId;
	}
	public Max35Text getPreNtfctnId() {
		return preNtfctnId;
	}
	public void setPreNtfctnId(Max35Text preNtfctnId) {
		this.preNtfctnId = preNtfctnId;
	}
	public ISODate getPreNtfctnDt() {
		return preNtfctnDt;
	}
	public void setPreNtfctnDt(ISODate preNtfctnDt) {
		this.preNtfctnDt = preNtfctnDt;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only the parent namespace is accepted. MndtRltdInf is checked with allowChild(0), and
		// the others pass -1 plus their slot from 1 to 3. A matching name the parser refuses, or
		// any other name, gives null.
		if (parser.isParentUri(uri)) {
			if ("MndtRltdInf".equals(localName) && parser.allowChild(0))
				return mndtRltdInf = new MandateRelatedInformation6();
			if ("CdtrSchmeId".equals(localName) && parser.allowChild(-1, 1))
				return cdtrSchmeId = new PartyIdentification32();
			if ("PreNtfctnId".equals(localName) && parser.allowChild(-1, 2))
				return preNtfctnId = new Max35Text();
			if ("PreNtfctnDt".equals(localName) && parser.allowChild(-1, 3))
				return preNtfctnDt = new ISODate();
		}
		return null;
	}
	/**
	 * This class does not override endElement, so unlike the choice and date classes no
	 * last-mandatory check runs when this element closes.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "MndtRltdInf", mndtRltdInf);
		ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
		ps.printElement(null, "PreNtfctnId", preNtfctnId);
		ps.printElement(null, "PreNtfctnDt", preNtfctnDt);
	}
}
