/*
 * Holds the original mandate details of an amendment: the mandate id, creditor scheme id, debtor
 * account and debtor agent. The parser hands each child element to createChild, which creates the
 * matching object, stores it in its field and returns it for the parser to fill. printValue writes
 * the four fields in that same order. The setters let callers build an instance without parsing.
 * No endElement override is present, so this class adds no mandatory-child check.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmendmentInformationDetailsSEPA extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	private Max35Text orgnlMndtId;
	private PartyIdentificationSEPA4 orgnlCdtrSchmeId;
	private CashAccountSEPA2 orgnlDbtrAcct;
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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if( parser.isParentUri(uri) ) {
			if( "OrgnlMndtId".equals(localName) && parser.allowChild(0) ) {
				return orgnlMndtId = new Max35Text();
			}
			// OrgnlMndtId passes index 0 alone, while the later children pass -1 followed by their
			// positions 1 to 3, which match the order printValue uses.
			if( "OrgnlCdtrSchmeId".equals(localName) && parser.allowChild(-1,1) ) {
				return orgnlCdtrSchmeId = new PartyIdentificationSEPA4();
			}
			if( "OrgnlDbtrAcct".equals(localName) && parser.allowChild(-1,2) ) {
				return orgnlDbtrAcct = new CashAccountSEPA2();
			}
			if( "OrgnlDbtrAgt".equals(localName) && parser.allowChild(-1,3) ) {
				return orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA2();
			}
		}
		// Any other name or namespace yields null, and the parser decides how to react.
		return null;
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "OrgnlMndtId", orgnlMndtId);
		ps.printElement(null, "OrgnlCdtrSchmeId", orgnlCdtrSchmeId);
		ps.printElement(null, "OrgnlDbtrAcct", orgnlDbtrAcct);
		ps.printElement(null, "OrgnlDbtrAgt", orgnlDbtrAgt);
	}

}
