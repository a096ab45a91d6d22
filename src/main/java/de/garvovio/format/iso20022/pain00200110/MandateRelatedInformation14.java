package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>
 * Java class for MandateRelatedInformation14 complex type.
 * 
 */
public class MandateRelatedInformation14 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * 
	 * Shortly identifies the mandate. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private Max35Text mndtId;

	public Max35Text getMndtId() {
		return this.mndtId;
	}

	/**
	 * 
	 * Shortly identifies the mandate. Object set as parameter will be referenced with this field. This object can be <code>null</code> if is optional.
	 */
	public void setMndtId(Max35Text value) {
		this.mndtId = value;
	}

	/**
	 * 
	 * Date on which the debtor signed the mandate for signature by non-electronic means. Object returned by the getter method. This field can be <code>null</code> if is
	 * optional.
	 */
	private ISODate dtOfSgntr;

	public ISODate getDtOfSgntr() {
		return this.dtOfSgntr;
	}

	/**
	 * 
	 * Date on which the debtor signed the mandate for signature by non-electronic means. Object set as parameter will be referenced with this field. This object can be
	 * <code>null</code> if is optional.
	 */
	public void setDtOfSgntr(ISODate value) {
		this.dtOfSgntr = value;
	}

	/**
	 * 
	 * Indicates whether the mandate has been amended. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private TrueFalseIndicator amdmntInd;

	public TrueFalseIndicator getAmdmntInd() {
		return this.amdmntInd;
	}

	/**
	 * 
	 * Indicates whether the mandate has been amended. Object set as parameter will be referenced with this field. This object can be <code>null</code> if is optional.
	 */
	public void setAmdmntInd(TrueFalseIndicator value) {
		this.amdmntInd = value;
	}

	/**
	 * 
	 * Set of elements used to provide details of the amended mandate. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private AmendmentInformationDetails13 amdmntInfDtls;

	public AmendmentInformationDetails13 getAmdmntInfDtls() {
		return this.amdmntInfDtls;
	}

	/**
	 * 
	 * Set of elements used to provide details of the amended mandate. Object set as parameter will be referenced with this field. This object can be <code>null</code> if
	 * is optional.
	 */
	public void setAmdmntInfDtls(AmendmentInformationDetails13 value) {
		this.amdmntInfDtls = value;
	}

	/**
	 * 
	 * Electronic signature of the debtor. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private Max1025Text elctrncSgntr;

	public Max1025Text getElctrncSgntr() {
		return this.elctrncSgntr;
	}

	/**
	 * 
	 * Electronic signature of the debtor. Object set as parameter will be referenced with this field. This object can be <code>null</code> if is optional.
	 */
	public void setElctrncSgntr(Max1025Text value) {
		this.elctrncSgntr = value;
	}

	/**
	 * 
	 * Date of the first direct debit transaction. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private ISODate frstColltnDt;

	public ISODate getFrstColltnDt() {
		return this.frstColltnDt;
	}

	/**
	 * 
	 * Date of the first direct debit transaction. Object set as parameter will be referenced with this field. This object can be <code>null</code> if is optional.
	 */
	public void setFrstColltnDt(ISODate value) {
		this.frstColltnDt = value;
	}

	/**
	 * 
	 * Date of the final direct debit transaction. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private ISODate fnlColltnDt;

	public ISODate getFnlColltnDt() {
		return this.fnlColltnDt;
	}

	/**
	 * 
	 * Date of the final direct debit transaction. Object set as parameter will be referenced with this field. This object can be <code>null</code> if is optional.
	 */
	public void setFnlColltnDt(ISODate value) {
		this.fnlColltnDt = value;
	}

	/**
	 * 
	 * Frequency of direct debit transactions. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private Frequency36Choice frqcy;

	public Frequency36Choice getFrqcy() {
		return this.frqcy;
	}

	/**
	 * 
	 * Frequency of direct debit transactions. Object set as parameter will be referenced with this field. This object can be <code>null</code> if is optional.
	 */
	public void setFrqcy(Frequency36Choice value) {
		this.frqcy = value;
	}

	/**
	 * 
	 * Reason given by the debtor to establish the mandate. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private MandateSetupReason1Choice rsn;

	public MandateSetupReason1Choice getRsn() {
		return this.rsn;
	}

	/**
	 * 
	 * Reason given by the debtor to establish the mandate. Object set as parameter will be referenced with this field. This object can be <code>null</code> if is
	 * optional.
	 */
	public void setRsn(MandateSetupReason1Choice value) {
		this.rsn = value;
	}

	/**
	 * 
	 * Number of tracking days. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private Exact2NumericText trckgDays;

	public Exact2NumericText getTrckgDays() {
		return this.trckgDays;
	}

	/**
	 * 
	 * Number of tracking days. Object set as parameter will be referenced with this field. This object can be <code>null</code> if is optional.
	 */
	public void setTrckgDays(Exact2NumericText value) {
		this.trckgDays = value;
	}

	/**
	 * 
	 * Create new instance.
	 */
	public MandateRelatedInformation14() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceUri, String name, String fqName) throws SAXException {
		// Only children in the parent's namespace are matched; all others return null.
		if (parser.isParentUri(namespaceUri)) {
			// MndtId is optional here; if present it must come first.
			if ("MndtId".equals(name) && parser.allowChild(0))
				return mndtId = new Max35Text();
			// Index -1 lets a child come at the very start, so every field can open the element
			// when the earlier ones are absent.
			if ("DtOfSgntr".equals(name) && parser.allowChild(-1, 1))
				return dtOfSgntr = new ISODate();
			// Each optional child accepts index -1 as well, so any earlier optional fields may be
			// left out.
			if ("AmdmntInd".equals(name) && parser.allowChild(-1, 2))
				return amdmntInd = new TrueFalseIndicator();
			if ("AmdmntInfDtls".equals(name) && parser.allowChild(-1, 3))
				return amdmntInfDtls = new AmendmentInformationDetails13();
			if ("ElctrncSgntr".equals(name) && parser.allowChild(-1, 4))
				return elctrncSgntr = new Max1025Text();
			if ("FrstColltnDt".equals(name) && parser.allowChild(-1, 5))
				return frstColltnDt = new ISODate();
			if ("FnlColltnDt".equals(name) && parser.allowChild(-1, 6))
				return fnlColltnDt = new ISODate();
			if ("Frqcy".equals(name) && parser.allowChild(-1, 7))
				return frqcy = new Frequency36Choice();
			if ("Rsn".equals(name) && parser.allowChild(-1, 8))
				return rsn = new MandateSetupReason1Choice();
			// TrckgDays, the last child, may follow only the start or the preceding Rsn.
			if ("TrckgDays".equals(name) && parser.allowChild(-1, 9))
				return trckgDays = new Exact2NumericText();
		}
		// Unknown children, or children out of sequence, produce null.
		return null;
	}

	/**
	 * No endElement check is needed because every child is optional.
	 */
	@Override
	protected void printValue(EbicsPrintStream out) {
		// Null fields are passed too; the order must stay the same as the position indexes in
		// createChild.
		out.printElement(null, "MndtId", mndtId);
		out.printElement(null, "DtOfSgntr", dtOfSgntr);
		out.printElement(null, "AmdmntInd", amdmntInd);
		out.printElement(null, "AmdmntInfDtls", amdmntInfDtls);
		out.printElement(null, "ElctrncSgntr", elctrncSgntr);
		out.printElement(null, "FrstColltnDt", frstColltnDt);
		out.printElement(null, "FnlColltnDt", fnlColltnDt);
		out.printElement(null, "Frqcy", frqcy);
		out.printElement(null, "Rsn", rsn);
		out.printElement(null, "TrckgDays", trckgDays);
	}
}
