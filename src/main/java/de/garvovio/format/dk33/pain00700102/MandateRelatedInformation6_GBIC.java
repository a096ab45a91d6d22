/*
 * Holds mandate details for a direct-debit transaction: mandate id, signature date, amendment
 * indicator, amendment details and an electronic signature text. createChild creates each part for
 * its tag after the parser's allowChild check, assigns it to the field and returns it. On close,
 * endElement runs checkLastMandatory(1), and printValue writes the five parts in declaration
 * order.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class MandateRelatedInformation6_GBIC extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text mndtId;
	private ISODate dtOfSgntr;
	private TrueFalseIndicator amdmntInd;
	private AmendmentInformationDetails6_GBIC amdmntInfDtls;
	private Max1025Text elctrncSgntr;
	
	public Max35Text getMndtId() {
		return mndtId;
	}
	public ISODate getDtOfSgntr() {
		return dtOfSgntr;
	}
	public TrueFalseIndicator getAmdmntInd() {
		return amdmntInd;
	}
	public void setAmdmntInd(TrueFalseIndicator amdmntInd) {
		this.amdmntInd = amdmntInd;
	}
	public AmendmentInformationDetails6_GBIC getAmdmntInfDtls() {
		return amdmntInfDtls;
	}
	public void setAmdmntInfDtls(AmendmentInformationDetails6_GBIC amdmntInfDtls) {
		this.amdmntInfDtls = amdmntInfDtls;
	}
	public Max1025Text getElctrncSgntr() {
		return elctrncSgntr;
	}
	public void setElctrncSgntr(Max1025Text elctrncSgntr) {
		this.elctrncSgntr = elctrncSgntr;
	}
	/**
	 * Takes the mandate id and signature date, which have no setters. The three remaining parts
	 * stay null until set.
	 */
	public MandateRelatedInformation6_GBIC(Max35Text mndtId, ISODate dtOfSgntr) {
		this.mndtId = mndtId;
		this.dtOfSgntr = dtOfSgntr;
	}
	
	
	public MandateRelatedInformation6_GBIC() {
		
	}
	
	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Positions follow the child order: MndtId 0, DtOfSgntr 1, AmdmntInd 2, AmdmntInfDtls
			// 3, ElctrncSgntr 4.
			if ("MndtId".equals(localName) && parser.allowChild (0)) {
				return mndtId = new Max35Text ();
			}
			if ("DtOfSgntr".equals(localName) && parser.allowChild (1)) {
				return dtOfSgntr = new ISODate ();
			}
			if ("AmdmntInd".equals(localName) && parser.allowChild (2)) {
				return amdmntInd = new TrueFalseIndicator ();
			}
			// AmdmntInfDtls and ElctrncSgntr each also pass position 1 to allowChild, alongside
			// their own positions 3 and 4.
			if ("AmdmntInfDtls".equals(localName) && parser.allowChild (1, 3)) {
				return amdmntInfDtls  = new AmendmentInformationDetails6_GBIC ();
			}
			if ("ElctrncSgntr".equals(localName) && parser.allowChild (1, 4)) {
				return elctrncSgntr  = new Max1025Text();
			}
		}
		return null;
	}


	@Override
	protected void endElement (ElementParser parser) throws SAXException {
		// Index 1 is the DtOfSgntr slot, the last of the two constructor-supplied fields.
		parser.checkLastMandatory (1);
	}

	
	@Override
	protected void printValue (EbicsPrintStream ps) {
		ps.printElement (null, "MndtId", mndtId);
		ps.printElement (null, "DtOfSgntr", dtOfSgntr);
		ps.printElement (null, "AmdmntInd", amdmntInd);
		ps.printElement (null, "AmdmntInfDtls", amdmntInfDtls);
		ps.printElement (null, "ElctrncSgntr", elctrncSgntr);
	}
}
