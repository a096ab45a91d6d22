/*
 * Holds up to four optional details of an original mandate: the mandate id, the creditor scheme
 * id, the debtor account and the debtor agent. createChild maps each child name to a field and a
 * position. printValue writes the four fields back in that same order. Unlike the single-child
 * classes, this one has no endElement override, so no mandatory check runs when it closes.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmendmentInformationDetailsSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text orgnlMndtId;
	private PartyIdentificationSEPA4 orgnlCdtrSchmeId;
	private CashAccountSEPAMandate orgnlDbtrAcct;
	private BranchAndFinancialInstitutionIdentificationSEPA2 orgnlDbtrAgt;

	public Max35Text getOrgnlMndtId() {
		return orgnlMndtId;
	}

	public void setOrgnlMndtId(Max35Text orgnlMndtId) {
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

	public void setOrgnlDbtrAgt(BranchAndFinancialInstitutionIdentificationSEPA2 orgnlDbtrAgt) {
		this.orgnlDbtrAgt = orgnlDbtrAgt;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("OrgnlMndtId".equals(localName) && parser.allowChild(0))
				return orgnlMndtId = new Max35Text();
			// From the second child on, allowChild gets two arguments: -1 and the child's
			// position, 1 to 3. The positions follow the same order as the fields and printValue.
			if ("OrgnlCdtrSchmeId".equals(localName) && parser.allowChild(-1, 1))
				return orgnlCdtrSchmeId = new PartyIdentificationSEPA4();
			if ("OrgnlDbtrAcct".equals(localName) && parser.allowChild(-1, 2))
				return orgnlDbtrAcct = new CashAccountSEPAMandate();
			if ("OrgnlDbtrAgt".equals(localName) && parser.allowChild(-1, 3))
				return orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA2();
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// This order must match the positions used in createChild. Fields for optional children
		// that were never set reach printElement as null.
		ps.printElement(null, "OrgnlMndtId", orgnlMndtId);
		ps.printElement(null, "OrgnlCdtrSchmeId", orgnlCdtrSchmeId);
		ps.printElement(null, "OrgnlDbtrAcct", orgnlDbtrAcct);
		ps.printElement(null, "OrgnlDbtrAgt", orgnlDbtrAgt);
	}
}
