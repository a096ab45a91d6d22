package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides further details on the original direct debit mandate that has been
 * amended, ie, the original mandate information before amendment.
 * 
 */

public class AmendmentInformationDetails1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	// Member variables
	private Max35Text orgnlMndtId;
	private PartyIdentification8 orgnlCdtrSchmeId;
	private BranchAndFinancialInstitutionIdentification3 orgnlCdtrAgt;
	private CashAccount7 orgnlCdtrAgtAcct;
	private PartyIdentification8 orgnlDbtr;
	private CashAccount7 orgnlDbtrAcct;
	private BranchAndFinancialInstitutionIdentification3 orgnlDbtrAgt;
	private CashAccount7 orgnlDbtrAgtAcct;
	private ISODate orgnlFnlColltnDt;
	private Frequency1Code orgnlFrqcy;

	// Accessor methods
	/**
	 * Unique identification, as assigned by the original creditor, to
	 * unambiguously identify the mandate as at before the mandate was amended.
	 * 
	 */
	public Max35Text getOrgnlMndtId() {
		return orgnlMndtId;
	}

	public void setOrgnlMndtId(Max35Text orgnlMndtId) {
		this.orgnlMndtId = orgnlMndtId;
	}

	/**
	 * Unique and unambiguous identifier of the mandate related party as before
	 * the mandate was amended.
	 * 
	 */
	public PartyIdentification8 getOrgnlCdtrSchmeId() {
		return orgnlCdtrSchmeId;
	}

	public void setOrgnlCdtrSchmeId(PartyIdentification8 orgnlCdtrSchmeId) {
		this.orgnlCdtrSchmeId = orgnlCdtrSchmeId;
	}

	/**
	 * Financial institution servicing an account for the original creditor.
	 * 
	 */
	public BranchAndFinancialInstitutionIdentification3 getOrgnlCdtrAgt() {
		return orgnlCdtrAgt;
	}

	public void setOrgnlCdtrAgt(BranchAndFinancialInstitutionIdentification3 orgnlCdtrAgt) {
		this.orgnlCdtrAgt = orgnlCdtrAgt;
	}

	/**
	 * Account of the original creditor.
	 * 
	 */
	public CashAccount7 getOrgnlCdtrAgtAcct() {
		return orgnlCdtrAgtAcct;
	}

	public void setOrgnlCdtrAgtAcct(CashAccount7 orgnlCdtrAgtAcct) {
		this.orgnlCdtrAgtAcct = orgnlCdtrAgtAcct;
	}

	/**
	 * Original debtor as before the mandate was amended.
	 * 
	 */
	public PartyIdentification8 getOrgnlDbtr() {
		return orgnlDbtr;
	}

	public void setOrgnlDbtr(PartyIdentification8 orgnlDbtr) {
		this.orgnlDbtr = orgnlDbtr;
	}

	/**
	 * Account of the original debtor as before the mandate was amended.
	 * 
	 */
	public CashAccount7 getOrgnlDbtrAcct() {
		return orgnlDbtrAcct;
	}

	public void setOrgnlDbtrAcct(CashAccount7 orgnlDbtrAcct) {
		this.orgnlDbtrAcct = orgnlDbtrAcct;
	}

	/**
	 * Financial institution of the original debtor, ie, financial institution
	 * servicing an account for the debtor as before the mandate was amended.
	 * 
	 */
	public BranchAndFinancialInstitutionIdentification3 getOrgnlDbtrAgt() {
		return orgnlDbtrAgt;
	}

	public void setOrgnlDbtrAgt(BranchAndFinancialInstitutionIdentification3 orgnlDbtrAgt) {
		this.orgnlDbtrAgt = orgnlDbtrAgt;
	}

	/**
	 * Identification of the account, as known by the original debtor agent, of
	 * the original debtor.
	 * 
	 */
	public CashAccount7 getOrgnlDbtrAgtAcct() {
		return orgnlDbtrAgtAcct;
	}

	public void setOrgnlDbtrAgtAcct(CashAccount7 orgnlDbtrAgtAcct) {
		this.orgnlDbtrAgtAcct = orgnlDbtrAgtAcct;
	}

	/**
	 * Date on which the direct debit instructions related to the mandate must
	 * be sent by the creditor to the debtor's bank, as known by the original
	 * debtor and creditor before the mandate is amended.
	 * 
	 */
	public ISODate getOrgnlFnlColltnDt() {
		return orgnlFnlColltnDt;
	}

	public void setOrgnlFnlColltnDt(ISODate orgnlFnlColltnDt) {
		this.orgnlFnlColltnDt = orgnlFnlColltnDt;
	}

	/**
	 * Frequency of the direct debit instructions related to the mandate, as
	 * known by the original debtor and creditor before the mandate is amended.
	 * 
	 */
	public Frequency1Code getOrgnlFrqcy() {
		return orgnlFrqcy;
	}

	public void setOrgnlFrqcy(Frequency1Code orgnlFrqcy) {
		this.orgnlFrqcy = orgnlFrqcy;
	}

	/**
	 * The constructor used for de-serialization.
	 */
	public AmendmentInformationDetails1() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Position 0 is passed alone, while the later children use (-1, n), which presumably
			// marks them as optional; OrgnlMndtId is still not checked as mandatory here, because
			// this class has no endElement override.
			if ("OrgnlMndtId".equals(localName) && parser.allowChild(0)) {
				return orgnlMndtId = new Max35Text();
			}
			// Positions rise from 1 to 9 in schema order, so the parser can reject children that
			// arrive out of order.
			if ("OrgnlCdtrSchmeId".equals(localName) && parser.allowChild(-1, 1)) {
				return orgnlCdtrSchmeId = new PartyIdentification8();
			}
			if ("OrgnlCdtrAgt".equals(localName) && parser.allowChild(-1, 2)) {
				return orgnlCdtrAgt = new BranchAndFinancialInstitutionIdentification3();
			}
			if ("OrgnlCdtrAgtAcct".equals(localName) && parser.allowChild(-1, 3)) {
				return orgnlCdtrAgtAcct = new CashAccount7();
			}
			if ("OrgnlDbtr".equals(localName) && parser.allowChild(-1, 4)) {
				return orgnlDbtr = new PartyIdentification8();
			}
			if ("OrgnlDbtrAcct".equals(localName) && parser.allowChild(-1, 5)) {
				return orgnlDbtrAcct = new CashAccount7();
			}
			if ("OrgnlDbtrAgt".equals(localName) && parser.allowChild(-1, 6)) {
				return orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentification3();
			}
			if ("OrgnlDbtrAgtAcct".equals(localName) && parser.allowChild(-1, 7)) {
				return orgnlDbtrAgtAcct = new CashAccount7();
			}
			if ("OrgnlFnlColltnDt".equals(localName) && parser.allowChild(-1, 8)) {
				return orgnlFnlColltnDt = new ISODate();
			}
			if ("OrgnlFrqcy".equals(localName) && parser.allowChild(-1, 9)) {
				return orgnlFrqcy = new Frequency1Code();
			}
		}
		// Unknown names or foreign namespaces return null, and the parser then decides how to
		// treat them.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Print order must match the schema sequence, mirroring the positions in createChild; null
		// fields are passed through so printElement can skip them.
		ps.printElement(null, "OrgnlMndtId", orgnlMndtId);
		ps.printElement(null, "OrgnlCdtrSchmeId", orgnlCdtrSchmeId);
		ps.printElement(null, "OrgnlCdtrAgt", orgnlCdtrAgt);
		ps.printElement(null, "OrgnlCdtrAgtAcct", orgnlCdtrAgtAcct);
		ps.printElement(null, "OrgnlDbtr", orgnlDbtr);
		ps.printElement(null, "OrgnlDbtrAcct", orgnlDbtrAcct);
		ps.printElement(null, "OrgnlDbtrAgt", orgnlDbtrAgt);
		ps.printElement(null, "OrgnlDbtrAgtAcct", orgnlDbtrAgtAcct);
		ps.printElement(null, "OrgnlFnlColltnDt", orgnlFnlColltnDt);
		ps.printElement(null, "OrgnlFrqcy", orgnlFrqcy);
	}
}
