/*
 * Carries mandate details: an id and a signature date, set together by the two-argument
 * constructor, plus an amendment indicator, amendment details and an electronic signature, each
 * with a setter. Parsing routes each child tag through createChild, which stores a new element in
 * the matching field and returns it for filling. printValue emits the five children in the same
 * order as the indices 0 to 4 given to allowChild.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class MandateRelatedInformationSDD extends EbicsElement{
	
	private static final long serialVersionUID = 1L;
	private RestrictedIdentificationSEPA2 mndtId;
	private ISODate dtOfSgntr;
	private TrueFalseIndicator amdmntInd;
	private AmendmentInformationDetailsSDD amdmntInfDtls;
	/**
	 * The longest text here, limited to 1 to 1025 characters by Max1025Text.
	 */
	private Max1025Text elctrncSgntr;
	public RestrictedIdentificationSEPA2 getMndtId() {
		return mndtId;
	}
	/**
	 * Sets the two fields that have no setter; the other three stay null until they are set.
	 */
	public MandateRelatedInformationSDD(RestrictedIdentificationSEPA2 mndtId, ISODate dtOfSgntr) {
		super();
		this.mndtId = mndtId;
		this.dtOfSgntr = dtOfSgntr;
	}

	public MandateRelatedInformationSDD() {
		super();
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
	public AmendmentInformationDetailsSDD getAmdmntInfDtls() {
		return amdmntInfDtls;
	}
	public void setAmdmntInfDtls(AmendmentInformationDetailsSDD amdmntInfDtls) {
		this.amdmntInfDtls = amdmntInfDtls;
	}
	public Max1025Text getElctrncSgntr() {
		return elctrncSgntr;
	}
	
	public void setElctrncSgntr(Max1025Text elctrncSgntr) {
		this.elctrncSgntr = elctrncSgntr;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespace, String localName, String qName) throws SAXException{
		if ( parser.isParentUri(namespace) ){
			// Each test combines the tag name and allowChild in one condition, so a tag that
			// allowChild rejects falls through the later checks and ends at null.
			if ("MndtId".equals(localName) && parser.allowChild(0))
				return mndtId = new RestrictedIdentificationSEPA2();
			if ("DtOfSgntr".equals(localName) && parser.allowChild(1))
				return dtOfSgntr = new ISODate();
			if ("AmdmntInd".equals(localName) && parser.allowChild(2))
				return amdmntInd = new TrueFalseIndicator();
			// AmdmntInfDtls and ElctrncSgntr each pass index 1 as well as their own index (3 and
			// 4).
			if ("AmdmntInfDtls".equals(localName) && parser.allowChild(1,3))
				return amdmntInfDtls = new AmendmentInformationDetailsSDD();
			if ("ElctrncSgntr".equals(localName) && parser.allowChild(1,4))
				return elctrncSgntr = new Max1025Text();
		}
		return null;
	}
    @Override
    protected void endElement(ElementParser parser) throws SAXException{
    	// Index 1, the DtOfSgntr position, is the one passed to checkLastMandatory on close.
    	parser.checkLastMandatory(1);
    }
	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null, "MndtId", mndtId);
		ps.printElement(null, "DtOfSgntr", dtOfSgntr);
		ps.printElement(null, "AmdmntInd", amdmntInd);
		ps.printElement(null, "AmdmntInfDtls", amdmntInfDtls);
		ps.printElement(null, "ElctrncSgntr", elctrncSgntr);
	}
}
