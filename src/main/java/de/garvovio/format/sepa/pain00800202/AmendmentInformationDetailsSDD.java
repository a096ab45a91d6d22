/*
 * Holds the original details of an amended direct debit mandate in four child elements: the
 * original mandate ID, creditor scheme ID, debtor account and debtor agent. Parsing creates each
 * child on demand in createChild and stores it in its field. The setters let callers build the
 * element directly, and printValue writes the children back in the same order they are matched.
 * The class adds no end-of-element check, unlike the sibling types that call checkLastMandatory.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmendmentInformationDetailsSDD extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private RestrictedIdentificationSEPA2 orgnlMndtId;
	public  RestrictedIdentificationSEPA2 getOrgnlMndtId() { return orgnlMndtId; }
	public void setOrgnlMndtId(RestrictedIdentificationSEPA2 orgnlMndtId) { this.orgnlMndtId = orgnlMndtId; }
	
	private PartyIdentificationSEPA4 orgnlCdtrSchmeId;
	public  PartyIdentificationSEPA4 getOrgnlCdtrSchmeId() { return orgnlCdtrSchmeId; }
	public void setOrgnlCdtrSchmeId(PartyIdentificationSEPA4 orgnlCdtrSchmeId) { this.orgnlCdtrSchmeId = orgnlCdtrSchmeId; }
	
	private CashAccountSEPA2 orgnlDbtrAcct;
	public  CashAccountSEPA2 getOrgnlDbtrAcct() { return orgnlDbtrAcct; }
	public void setOrgnlDbtrAcct(CashAccountSEPA2 orgnlDbtrAcct) { this.orgnlDbtrAcct = orgnlDbtrAcct; }
	
	private BranchAndFinancialInstitutionIdentificationSEPA2 orgnlDbtrAgt;
	public  BranchAndFinancialInstitutionIdentificationSEPA2 getOrgnlDbtrAgt() { return orgnlDbtrAgt; }
	public void setOrgnlDbtrAgt(BranchAndFinancialInstitutionIdentificationSEPA2 orgnlDbtrAgt) { this.orgnlDbtrAgt = orgnlDbtrAgt; }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// All four names are matched only for elements in the parent's namespace, and a foreign
		// namespace or an unknown name falls through to null.
		if (parser.isParentUri(uri)) {
			if ("OrgnlMndtId".equals(localName) && parser.allowChild(0)) {
				return (orgnlMndtId = new RestrictedIdentificationSEPA2());
			}
			// The later children pass two arguments to allowChild, -1 and their position from 1 to
			// 3, while the first child passes only 0. What the pair means is decided by the
			// parser.
			if ("OrgnlCdtrSchmeId".equals(localName) && parser.allowChild(-1,1)) {
				return (orgnlCdtrSchmeId = new PartyIdentificationSEPA4());
			}
			if ("OrgnlDbtrAcct".equals(localName) && parser.allowChild(-1,2)) {
				return (orgnlDbtrAcct = new CashAccountSEPA2());
			}
			if ("OrgnlDbtrAgt".equals(localName) && parser.allowChild(-1,3)) {
				return (orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA2());
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The print order matches the order in createChild. Fields that were never set are still
		// passed, so any null handling is left to printElement.
		ps.printElement(null, "OrgnlMndtId", orgnlMndtId);
		ps.printElement(null, "OrgnlCdtrSchmeId", orgnlCdtrSchmeId);
		ps.printElement(null, "OrgnlDbtrAcct", orgnlDbtrAcct);
		ps.printElement(null, "OrgnlDbtrAgt", orgnlDbtrAgt);
	}

}
