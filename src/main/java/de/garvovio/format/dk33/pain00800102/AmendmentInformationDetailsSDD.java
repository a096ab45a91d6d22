/*
 * Carries up to four original-value children for an amendment: mandate id, creditor scheme id,
 * debtor account and debtor agent. Parsing fills each field when its element name arrives in the
 * parent's namespace, and printValue writes them back in that same order. It has a setter for
 * every field and no endElement override, so checkLastMandatory is never called when it closes.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmendmentInformationDetailsSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Original Mandate Identification
	 */
	private RestrictedIdentificationSEPA1 orgnlMndtId;
	/**
	 * Original Creditor Scheme Identification
	 */
	private PartyIdentificationSEPA4 orgnlCdtrSchmeId;
	/**
	 * Original Debtor Account
	 */
	private CashAccountSEPAMandate orgnlDbtrAcct;
	/**
	 * Original Debtor Agent
	 */
	private BranchAndFinancialInstitutionIdentificationSEPA2 orgnlDbtrAgt;
	
	public RestrictedIdentificationSEPA1 getOrgnlMndtId() {
		return orgnlMndtId;
	}
	public void setOrgnlMndtId(RestrictedIdentificationSEPA1 orgnlMndtId) {
		this.orgnlMndtId = orgnlMndtId;
	}
	public PartyIdentificationSEPA4 getOrgnlCdtrSchmeId() {
		return orgnlCdtrSchmeId;
	}
	public void setOrgnlCdtrSchmeId(PartyIdentificationSEPA4 orgnlCdtrSchmeId) {
		this.orgnlCdtrSchmeId = orgnlCdtrSchmeId;
	}
	public CashAccountSEPAMandate getOrgnlDbtrAcct() {
		return orgnlDbtrAcct;
	}
	public void setOrgnlDbtrAcct(CashAccountSEPAMandate orgnlDbtrAcct) {
		this.orgnlDbtrAcct = orgnlDbtrAcct;
	}
	public BranchAndFinancialInstitutionIdentificationSEPA2 getOrgnlDbtrAgt() {
		return orgnlDbtrAgt;
	}
	public void setOrgnlDbtrAgt(
			BranchAndFinancialInstitutionIdentificationSEPA2 orgnlDbtrAgt) {
		this.orgnlDbtrAgt = orgnlDbtrAgt;
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// The first child uses allowChild(0), while the later three use the two-argument form
			// with -1 and positions 1 to 3, matching the order printValue writes them. A new child
			// needs the next position and a matching print line.
			if ("OrgnlMndtId".equals(localName) && parser.allowChild(0)) {
				return orgnlMndtId = new RestrictedIdentificationSEPA1();
			}
			if ("OrgnlCdtrSchmeId".equals(localName) && parser.allowChild(-1, 1)) {
				return orgnlCdtrSchmeId = new PartyIdentificationSEPA4();
			}
			if ("OrgnlDbtrAcct".equals(localName) && parser.allowChild(-1, 2)) {
				return orgnlDbtrAcct = new CashAccountSEPAMandate();
			}
			if ("OrgnlDbtrAgt".equals(localName) && parser.allowChild(-1, 3)) {
				return orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA2();
			}
		}
		return null;
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// This order must match the allowChild positions in createChild; fields left null are
		// passed to printElement as they are.
		ps.printElement(null, "OrgnlMndtId", orgnlMndtId);
		ps.printElement(null, "OrgnlCdtrSchmeId", orgnlCdtrSchmeId);
		ps.printElement(null, "OrgnlDbtrAcct", orgnlDbtrAcct);
		ps.printElement(null, "OrgnlDbtrAgt", orgnlDbtrAgt);
	}
}
