/*
 * Holds the original details of a mandate before an amendment: mandate id, creditor scheme id,
 * creditor and debtor parties, their agents and accounts, final collection date and frequency. All
 * ten fields are optional references set by the setters or by parsing. createChild matches each
 * child in the parent namespace by local name, checks it with allowChild against a fixed slot from
 * 0 for OrgnlMndtId to 9 for OrgnlFrqcy, stores a new typed element in the field and returns it.
 * printValue writes the fields in that same slot order.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmendmentInformationDetails6 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text orgnlMndtId;
	/**
	 * PartyIdentification32 is the type for both this and orgnlDbtr; they differ only in element
	 * name and slot.
	 */
	private PartyIdentification32 orgnlCdtrSchmeId;
	/**
	 * The creditor-agent and debtor-agent fields share a type and differ only in name and slot, 2
	 * and 6.
	 */
	private BranchAndFinancialInstitutionIdentification4 orgnlCdtrAgt;
	/**
	 * Three CashAccount16 fields hold the creditor-agent, debtor and debtor-agent accounts, in
	 * slots 3, 5 and 7.
	 */
	private CashAccount16 orgnlCdtrAgtAcct;
	private PartyIdentification32 orgnlDbtr;
	private CashAccount16 orgnlDbtrAcct;
	private BranchAndFinancialInstitutionIdentification4 orgnlDbtrAgt;
	private CashAccount16 orgnlDbtrAgtAcct;
	private ISODate orgnlFnlColltnDt;
	private Frequency1Code orgnlFrqcy;

	public Max35Text getOrgnlMndtId() {
		return orgnlMndtId;
	}

	public void setOrgnlMndtId(Max35Text orgnlMndtId) {
		this.orgnlMndtId = orgnlMndtId;
	}

	public PartyIdentification32 getOrgnlCdtrSchmeId() {
		return orgnlCdtrSchmeId;
	}

	public void setOrgnlCdtrSchmeId(PartyIdentification32 orgnlCdtrSchmeId) {
		this.orgnlCdtrSchmeId = orgnlCdtrSchmeId;
	}

	public BranchAndFinancialInstitutionIdentification4 getOrgnlCdtrAgt() {
		return orgnlCdtrAgt;
	}

	public void setOrgnlCdtrAgt(BranchAndFinancialInstitutionIdentification4 orgnlCdtrAgt) {
		this.orgnlCdtrAgt = orgnlCdtrAgt;
	}

	public CashAccount16 getOrgnlCdtrAgtAcct() {
		return orgnlCdtrAgtAcct;
	}

	public void setOrgnlCdtrAgtAcct(CashAccount16 orgnlCdtrAgtAcct) {
		this.orgnlCdtrAgtAcct = orgnlCdtrAgtAcct;
	}

	public PartyIdentification32 getOrgnlDbtr() {
		return orgnlDbtr;
	}

	public void setOrgnlDbtr(PartyIdentification32 orgnlDbtr) {
		this.orgnlDbtr = orgnlDbtr;
	}

	public CashAccount16 getOrgnlDbtrAcct() {
		return orgnlDbtrAcct;
	}

	public void setOrgnlDbtrAcct(CashAccount16 orgnlDbtrAcct) {
		this.orgnlDbtrAcct = orgnlDbtrAcct;
	}

	public BranchAndFinancialInstitutionIdentification4 getOrgnlDbtrAgt() {
		return orgnlDbtrAgt;
	}

	public void setOrgnlDbtrAgt(BranchAndFinancialInstitutionIdentification4 orgnlDbtrAgt) {
		this.orgnlDbtrAgt = orgnlDbtrAgt;
	}

	public CashAccount16 getOrgnlDbtrAgtAcct() {
		return orgnlDbtrAgtAcct;
	}

	public void setOrgnlDbtrAgtAcct(CashAccount16 orgnlDbtrAgtAcct) {
		this.orgnlDbtrAgtAcct = orgnlDbtrAgtAcct;
	}

	public ISODate getOrgnlFnlColltnDt() {
		return orgnlFnlColltnDt;
	}

	public void setOrgnlFnlColltnDt(ISODate orgnlFnlColltnDt) {
		this.orgnlFnlColltnDt = orgnlFnlColltnDt;
	}

	public Frequency1Code getOrgnlFrqcy() {
		return orgnlFrqcy;
	}

	public void setOrgnlFrqcy(Frequency1Code orgnlFrqcy) {
		this.orgnlFrqcy = orgnlFrqcy;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Only this first child passes a bare slot 0; each later child passes -1 together with
			// its slot number.
			if ("OrgnlMndtId".equals(localName) && parser.allowChild(0)) {
				return orgnlMndtId = new Max35Text();
			}
			// The slot number follows the field order above, so OrgnlCdtrSchmeId is slot 1 and
			// OrgnlDbtr is slot 4.
			if ("OrgnlCdtrSchmeId".equals(localName) && parser.allowChild(-1, 1)) {
				return orgnlCdtrSchmeId = new PartyIdentification32();
			}
			if ("OrgnlCdtrAgt".equals(localName) && parser.allowChild(-1, 2)) {
				return orgnlCdtrAgt = new BranchAndFinancialInstitutionIdentification4();
			}
			if ("OrgnlCdtrAgtAcct".equals(localName) && parser.allowChild(-1, 3)) {
				return orgnlCdtrAgtAcct = new CashAccount16();
			}
			if ("OrgnlDbtr".equals(localName) && parser.allowChild(-1, 4)) {
				return orgnlDbtr = new PartyIdentification32();
			}
			if ("OrgnlDbtrAcct".equals(localName) && parser.allowChild(-1, 5)) {
				return orgnlDbtrAcct = new CashAccount16();
			}
			if ("OrgnlDbtrAgt".equals(localName) && parser.allowChild(-1, 6)) {
				return orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentification4();
			}
			if ("OrgnlDbtrAgtAcct".equals(localName) && parser.allowChild(-1, 7)) {
				return orgnlDbtrAgtAcct = new CashAccount16();
			}
			// The date and the frequency take slots 8 and 9, the last two positions.
			if ("OrgnlFnlColltnDt".equals(localName) && parser.allowChild(-1, 8)) {
				return orgnlFnlColltnDt = new ISODate();
			}
			if ("OrgnlFrqcy".equals(localName) && parser.allowChild(-1, 9)) {
				return orgnlFrqcy = new Frequency1Code();
			}
		}
		// Null covers a foreign namespace, an unknown local name, or a slot that allowChild
		// refuses.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The print order must match the slot numbers in createChild; reordering only one of the
		// two breaks the round trip.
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
