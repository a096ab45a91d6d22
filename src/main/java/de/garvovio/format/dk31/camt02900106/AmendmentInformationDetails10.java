/*
 * Holds up to eleven child elements, each in its own field with a plain getter and setter. Parsing
 * fills a field when createChild sees the matching local name in the parent namespace. Writing
 * emits all fields in a fixed order through printValue. Some types serve several fields, for
 * example CashAccount24 for three and PartyIdentification43 for two, so the tag name alone decides
 * which field is set.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmendmentInformationDetails10 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Every field starts as null and stays so until a setter or parsing assigns it.
	 */
	private Max35Text orgnlMndtId;
	private PartyIdentification43 orgnlCdtrSchmeId;
	private BranchAndFinancialInstitutionIdentification5 orgnlCdtrAgt;
	private CashAccount24 orgnlCdtrAgtAcct;
	private PartyIdentification43 orgnlDbtr;
	private CashAccount24 orgnlDbtrAcct;
	private BranchAndFinancialInstitutionIdentification5 orgnlDbtrAgt;
	private CashAccount24 orgnlDbtrAgtAcct;
	private ISODate orgnlFnlColltnDt;
	private Frequency21Choice orgnlFrqcy;
	private MandateSetupReason1Choice orgnlRsn;
	
	public Max35Text getOrgnlMndtId() {
		return orgnlMndtId;
	}

	/**
	 * Setters store the object as given, without any of the checks that parsing runs in
	 * endElement.
	 */
	public void setOrgnlMndtId(Max35Text orgnlMndtId) {
		this.orgnlMndtId = orgnlMndtId;
	}

	public PartyIdentification43 getOrgnlCdtrSchmeId() {
		return orgnlCdtrSchmeId;
	}

	public void setOrgnlCdtrSchmeId(PartyIdentification43 orgnlCdtrSchmeId) {
		this.orgnlCdtrSchmeId = orgnlCdtrSchmeId;
	}

	public BranchAndFinancialInstitutionIdentification5 getOrgnlCdtrAgt() {
		return orgnlCdtrAgt;
	}

	public void setOrgnlCdtrAgt(BranchAndFinancialInstitutionIdentification5 orgnlCdtrAgt) {
		this.orgnlCdtrAgt = orgnlCdtrAgt;
	}

	public CashAccount24 getOrgnlCdtrAgtAcct() {
		return orgnlCdtrAgtAcct;
	}

	public void setOrgnlCdtrAgtAcct(CashAccount24 orgnlCdtrAgtAcct) {
		this.orgnlCdtrAgtAcct = orgnlCdtrAgtAcct;
	}

	public PartyIdentification43 getOrgnlDbtr() {
		return orgnlDbtr;
	}

	public void setOrgnlDbtr(PartyIdentification43 orgnlDbtr) {
		this.orgnlDbtr = orgnlDbtr;
	}

	public CashAccount24 getOrgnlDbtrAcct() {
		return orgnlDbtrAcct;
	}

	public void setOrgnlDbtrAcct(CashAccount24 orgnlDbtrAcct) {
		this.orgnlDbtrAcct = orgnlDbtrAcct;
	}

	public BranchAndFinancialInstitutionIdentification5 getOrgnlDbtrAgt() {
		return orgnlDbtrAgt;
	}

	public void setOrgnlDbtrAgt(BranchAndFinancialInstitutionIdentification5 orgnlDbtrAgt) {
		this.orgnlDbtrAgt = orgnlDbtrAgt;
	}

	public CashAccount24 getOrgnlDbtrAgtAcct() {
		return orgnlDbtrAgtAcct;
	}

	public void setOrgnlDbtrAgtAcct(CashAccount24 orgnlDbtrAgtAcct) {
		this.orgnlDbtrAgtAcct = orgnlDbtrAgtAcct;
	}

	public ISODate getOrgnlFnlColltnDt() {
		return orgnlFnlColltnDt;
	}

	public void setOrgnlFnlColltnDt(ISODate orgnlFnlColltnDt) {
		this.orgnlFnlColltnDt = orgnlFnlColltnDt;
	}

	public Frequency21Choice getOrgnlFrqcy() {
		return orgnlFrqcy;
	}

	public void setOrgnlFrqcy(Frequency21Choice orgnlFrqcy) {
		this.orgnlFrqcy = orgnlFrqcy;
	}

	public MandateSetupReason1Choice getOrgnlRsn() {
		return orgnlRsn;
	}

	public void setOrgnlRsn(MandateSetupReason1Choice orgnlRsn) {
		this.orgnlRsn = orgnlRsn;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Only this first child uses the single-argument allowChild(0). Every later child
			// passes -1 and an index from 1 to 10, rising in the same order as the printElement
			// calls below.
			if ("OrgnlMndtId".equals(localName) && parser.allowChild(0)) return orgnlMndtId = new Max35Text();
			// Each branch assigns the new empty object to its field before returning it, so the
			// field holds the very instance handed to the parser. A repeated tag that passes
			// allowChild would replace the earlier object.
			if ("OrgnlCdtrSchmeId".equals(localName) && parser.allowChild(-1, 1)) return orgnlCdtrSchmeId = new PartyIdentification43();
			if ("OrgnlCdtrAgt".equals(localName) && parser.allowChild(-1, 2)) return orgnlCdtrAgt = new BranchAndFinancialInstitutionIdentification5();
			if ("OrgnlCdtrAgtAcct".equals(localName) && parser.allowChild(-1, 3)) return orgnlCdtrAgtAcct = new CashAccount24();
			if ("OrgnlDbtr".equals(localName) && parser.allowChild(-1, 4)) return orgnlDbtr = new PartyIdentification43();
			if ("OrgnlDbtrAcct".equals(localName) && parser.allowChild(-1, 5)) return orgnlDbtrAcct = new CashAccount24();
			if ("OrgnlDbtrAgt".equals(localName) && parser.allowChild(-1, 6)) return orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentification5();
			if ("OrgnlDbtrAgtAcct".equals(localName) && parser.allowChild(-1, 7)) return orgnlDbtrAgtAcct = new CashAccount24();
			if ("OrgnlFnlColltnDt".equals(localName) && parser.allowChild(-1, 8)) return orgnlFnlColltnDt = new ISODate();
			if ("OrgnlFrqcy".equals(localName) && parser.allowChild(-1, 9)) return orgnlFrqcy = new Frequency21Choice();
			if ("OrgnlRsn".equals(localName) && parser.allowChild(-1, 10)) return orgnlRsn = new MandateSetupReason1Choice();
		}
		// A foreign namespace or an unknown local name yields null.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// All eleven fields are passed to printElement, null or not, under the same tag names that
		// createChild accepts. When adding a child, keep this order and the allowChild indices in
		// step.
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
		ps.printElement(null, "OrgnlRsn", orgnlRsn);
	}

}
