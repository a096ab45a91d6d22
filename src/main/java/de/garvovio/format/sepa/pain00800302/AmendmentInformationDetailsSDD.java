/*
 * Models amendment details for a direct debit: a mandatory OrgnlMndtId child followed by the
 * optional OrgnlCdtrSchmeId, OrgnlDbtrAcct and OrgnlDbtrAgt children. Each part can be set through
 * its setter. During parsing, each part is instead created and stored as its child element is met.
 * printValue writes the parts back in the same fixed order as their field numbers.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmendmentInformationDetailsSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * The number in each field comment is the index that createChild hands to parser.allowChild
	 * for that child.
	 */
	private RestrictedIdentificationSEPA2 orgnlMndtId; // field 0
	private PartyIdentificationSEPA4 orgnlCdtrSchmeId; // field 1, optional
	private CashAccountSEPA2 orgnlDbtrAcct; // field 2, optional
	private BranchAndFinancialInstitutionIdentificationSEPA2 orgnlDbtrAgt; // field 3, optional

	public RestrictedIdentificationSEPA2 getOrgnlMndtId() {
		return orgnlMndtId;
	}

	public void setOrgnlMndtId(RestrictedIdentificationSEPA2 orgnlMndtId) {
		this.orgnlMndtId = orgnlMndtId;
	}

	public PartyIdentificationSEPA4 getOrgnlCdtrSchmeId() {
		return orgnlCdtrSchmeId;
	}

	public void setOrgnlCdtrSchmeId(PartyIdentificationSEPA4 orgnlCdtrSchmeId) {
		this.orgnlCdtrSchmeId = orgnlCdtrSchmeId;
	}

	public CashAccountSEPA2 getOrgnlDbtrAcct() {
		return orgnlDbtrAcct;
	}

	public void setOrgnlDbtrAcct(CashAccountSEPA2 orgnlDbtrAcct) {
		this.orgnlDbtrAcct = orgnlDbtrAcct;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA2 getOrgnlDbtrAgt() {
		return orgnlDbtrAgt;
	}

	public void setOrgnlDbtrAgt(BranchAndFinancialInstitutionIdentificationSEPA2 orgnlDbtrAgt) {
		this.orgnlDbtrAgt = orgnlDbtrAgt;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName)
			throws SAXException {
		// A child outside the parent's namespace, with an unknown name, or refused by allowChild
		// yields null.
		if (parser.isParentUri(namespaceURI)) {
			// OrgnlMndtId uses the one-argument allowChild form with index 0. The three optional
			// children pass -1 together with their own index.
			if ("OrgnlMndtId".equals(localName) && parser.allowChild(0))
				return orgnlMndtId = new RestrictedIdentificationSEPA2();
			if ("OrgnlCdtrSchmeId".equals(localName) && parser.allowChild(-1, 1))
				return orgnlCdtrSchmeId = new PartyIdentificationSEPA4();
			if ("OrgnlDbtrAcct".equals(localName) && parser.allowChild(-1, 2))
				return orgnlDbtrAcct = new CashAccountSEPA2();
			if ("OrgnlDbtrAgt".equals(localName) && parser.allowChild(-1, 3))
				return orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA2();
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream out) {
		// Elements are written in field order 0 to 3. What happens to an unset optional field is
		// decided by printElement.
		out.printElement(null, "OrgnlMndtId", orgnlMndtId);
		out.printElement(null, "OrgnlCdtrSchmeId", orgnlCdtrSchmeId);
		out.printElement(null, "OrgnlDbtrAcct", orgnlDbtrAcct);
		out.printElement(null, "OrgnlDbtrAgt", orgnlDbtrAgt);
	}
}
