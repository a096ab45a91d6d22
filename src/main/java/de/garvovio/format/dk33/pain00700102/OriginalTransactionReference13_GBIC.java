/*
 * Holds one original-transaction block of thirteen child elements and writes it back as XML. While
 * parsing, createChild handles each nested tag: the matching branch creates an empty child, stores
 * it in its field and returns it for filling, and endElement runs when the block closes.
 * printValue writes the children in the fixed order 0 to 12, the same positions createChild uses.
 * MndtRltdInf is the only child without a setter, so outside parsing it can be supplied only
 * through the constructor.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OriginalTransactionReference13_GBIC extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Fields are declared in printing order. The 0..1 notes mark optional children, and
	 * mndtRltdInf is the one field that lacks such a note.
	 */
	private ISODate reqdColltnDt; // 0..1
	private PartyIdentification32_GBIC_2 cdtrSchmeId; // 0..1
	private PaymentTypeInformation22_GBIC pmtTpInf; // 0..1
	/**
	 * Set only by the one-argument constructor or by parsing; with no setter, replacing it
	 * afterwards means building a new object.
	 */
	private MandateRelatedInformation6_GBIC mndtRltdInf;
	private RemittanceInformation5_GBIC rmtInf; // 0..1
	private PartyIdentification32_GBIC_4 ultmtDbtr; // 0..1
	private PartyIdentification32_GBIC_5 dbtr; // 0..1
	private CashAccount16_GBIC_2 dbtrAcct; // 0..1
	private BranchAndFinancialInstitutionIdentification4 dbtrAgt; // 0..1
	private BranchAndFinancialInstitutionIdentification4 cdtrAgt; // 0..1
	private PartyIdentification32_GBIC_6 cdtr; // 0..1
	private CashAccount16_GBIC_3 cdtrAcct; // 0..1
	private PartyIdentification32_GBIC_4 ultmtCdtr; // 0..1
	
	public ISODate getReqdColltnDt() {
		return reqdColltnDt;
	}
	public void setReqdColltnDt(ISODate reqdColltnDt) {
		this.reqdColltnDt = reqdColltnDt;
	}
	public PartyIdentification32_GBIC_2 getCdtrSchmeId() {
		return cdtrSchmeId;
	}
	public void setCdtrSchmeId(PartyIdentification32_GBIC_2 cdtrSchmeId) {
		this.cdtrSchmeId = cdtrSchmeId;
	}
	public PaymentTypeInformation22_GBIC getPmtTpInf() {
		return pmtTpInf;
	}
	public void setPmtTpInf(PaymentTypeInformation22_GBIC pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}
	public MandateRelatedInformation6_GBIC getMndtRltdInf() {
		return mndtRltdInf;
	}
	public RemittanceInformation5_GBIC getRmtInf() {
		return rmtInf;
	}
	public void setRmtInf(RemittanceInformation5_GBIC rmtInf) {
		this.rmtInf = rmtInf;
	}
	public PartyIdentification32_GBIC_4 getUltmtDbtr() {
		return ultmtDbtr;
	}
	public void setUltmtDbtr(PartyIdentification32_GBIC_4 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}
	public PartyIdentification32_GBIC_5 getDbtr() {
		return dbtr;
	}
	public void setDbtr(PartyIdentification32_GBIC_5 dbtr) {
		this.dbtr = dbtr;
	}
	public CashAccount16_GBIC_2 getDbtrAcct() {
		return dbtrAcct;
	}
	public void setDbtrAcct(CashAccount16_GBIC_2 dbtrAcct) {
		this.dbtrAcct = dbtrAcct;
	}
	public BranchAndFinancialInstitutionIdentification4 getDbtrAgt() {
		return dbtrAgt;
	}
	public void setDbtrAgt(BranchAndFinancialInstitutionIdentification4 dbtrAgt) {
		this.dbtrAgt = dbtrAgt;
	}
	public BranchAndFinancialInstitutionIdentification4 getCdtrAgt() {
		return cdtrAgt;
	}
	public void setCdtrAgt(BranchAndFinancialInstitutionIdentification4 cdtrAgt) {
		this.cdtrAgt = cdtrAgt;
	}
	public PartyIdentification32_GBIC_6 getCdtr() {
		return cdtr;
	}
	public void setCdtr(PartyIdentification32_GBIC_6 cdtr) {
		this.cdtr = cdtr;
	}
	public CashAccount16_GBIC_3 getCdtrAcct() {
		return cdtrAcct;
	}
	public void setCdtrAcct(CashAccount16_GBIC_3 cdtrAcct) {
		this.cdtrAcct = cdtrAcct;
	}
	public PartyIdentification32_GBIC_4 getUltmtCdtr() {
		return ultmtCdtr;
	}
	public void setUltmtCdtr(PartyIdentification32_GBIC_4 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}

	/**
	 * The only way besides parsing to supply mndtRltdInf; the other twelve children are added
	 * through their setters.
	 */
	public OriginalTransactionReference13_GBIC(MandateRelatedInformation6_GBIC mndtRltdInf) {
		this.mndtRltdInf = mndtRltdInf;
	}
	
	/**
	 * Leaves every field null, to be filled through createChild or the setters.
	 */
	public OriginalTransactionReference13_GBIC() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// A tag whose namespace fails isParentUri falls through to null, as do unknown names and
		// names that allowChild rejects.
		if (parser.isParentUri(uri)) {
			// Each branch pairs a tag name with its position, the sole or second argument of
			// allowChild, from 0 for ReqdColltnDt to 12 for UltmtCdtr. The assignment inside the
			// return keeps the new child for printValue. If allowChild lets a tag repeat, the
			// field is overwritten by the new instance.
			if ("ReqdColltnDt".equals(localName) && parser.allowChild(0)) {
				return (reqdColltnDt = new ISODate());
			} else if ("CdtrSchmeId".equals(localName) && parser.allowChild(-1, 1)) {
				return (cdtrSchmeId = new PartyIdentification32_GBIC_2());
			} else if ("PmtTpInf".equals(localName) && parser.allowChild(-1, 2)) {
				return (pmtTpInf = new PaymentTypeInformation22_GBIC());
			} else if ("MndtRltdInf".equals(localName) && parser.allowChild(-1, 3)) {
				return (mndtRltdInf = new MandateRelatedInformation6_GBIC());
			} else if ("RmtInf".equals(localName) && parser.allowChild(4)) {
				return (rmtInf = new RemittanceInformation5_GBIC());
			} else if ("UltmtDbtr".equals(localName) && parser.allowChild(3, 5)) {
				return (ultmtDbtr = new PartyIdentification32_GBIC_4());
			} else if ("Dbtr".equals(localName) && parser.allowChild(3, 6)) {
				return (dbtr = new PartyIdentification32_GBIC_5());
			} else if ("DbtrAcct".equals(localName) && parser.allowChild(3, 7)) {
				return (dbtrAcct = new CashAccount16_GBIC_2());
			} else if ("DbtrAgt".equals(localName) && parser.allowChild(3, 8)) {
				return (dbtrAgt = new BranchAndFinancialInstitutionIdentification4());
			} else if ("CdtrAgt".equals(localName) && parser.allowChild(3, 9)) {
				return (cdtrAgt = new BranchAndFinancialInstitutionIdentification4());
			} else if ("Cdtr".equals(localName) && parser.allowChild(3, 10)) {
				return (cdtr = new PartyIdentification32_GBIC_6());
			} else if ("CdtrAcct".equals(localName) && parser.allowChild(3, 11)) {
				return (cdtrAcct = new CashAccount16_GBIC_3());
			} else if ("UltmtCdtr".equals(localName) && parser.allowChild(3, 12)) {
				return (ultmtCdtr = new PartyIdentification32_GBIC_4());
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The index 3 passed here is the position of MndtRltdInf, the child without a 0..1 note
		// and without a setter.
		parser.checkLastMandatory(3);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printing order matches the positions in createChild, so a parsed block is written back
		// in the same sequence. Null fields are passed on unchanged; printElement decides what to
		// do with them.
		ps.printElement(null, "ReqdColltnDt", reqdColltnDt);
		ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
		ps.printElement(null, "PmtTpInf", pmtTpInf);
		ps.printElement(null, "MndtRltdInf", mndtRltdInf);
		ps.printElement(null, "RmtInf", rmtInf);
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);
		ps.printElement(null, "Dbtr", dbtr);
		ps.printElement(null, "DbtrAcct", dbtrAcct);
		ps.printElement(null, "DbtrAgt", dbtrAgt);
		ps.printElement(null, "CdtrAgt", cdtrAgt);
		ps.printElement(null, "Cdtr", cdtr);
		ps.printElement(null, "CdtrAcct", cdtrAcct);
		ps.printElement(null, "UltmtCdtr", ultmtCdtr);
	}

}
