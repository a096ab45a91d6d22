/*
 * Models one payment instruction block whose ten children each hold a fixed position from 0 to 9.
 * createChild maps each incoming child tag to its field, endElement asks the parser to confirm the
 * mandatory children, and printValue writes the fields in that same position order. The
 * five-argument constructor supplies the required fields, setters add the optional ones, and
 * transactions are appended through the list returned by getCdtTrfTxInfs.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstructionInformation1 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	private Max35Text pmtInfId;
	public Max35Text getPmtInfId() { return pmtInfId; }
	public void setPmtInfId(Max35Text pmtInfId) { this.pmtInfId = pmtInfId; }
	
	private PaymentMethod3Code pmtMtd;
	public PaymentMethod3Code getPmtMtd() { return pmtMtd; }
	
	private RB32_Batch_PaymentTypeInformation1 pmtTpInf;
	public RB32_Batch_PaymentTypeInformation1 getPmtTpInf() { return pmtTpInf; }
	public void setPmtTpInf(RB32_Batch_PaymentTypeInformation1 pmtTpInf) { this.pmtTpInf = pmtTpInf; }
	
	private ISODate reqdExctnDt;
	public ISODate getReqdExctnDt() { return reqdExctnDt; }
	
	private RB32_Dbtr_PartyIdentification8 dbtr;
	public RB32_Dbtr_PartyIdentification8 getDbtr() { return dbtr; }
	
	private RB32_Dbtr_CashAccount7 dbtrAcct;
	public RB32_Dbtr_CashAccount7 getDbtrAcct() { return dbtrAcct; }
	
	private BranchAndFinancialInstitutionIdentification3 dbtrAgt;
	public BranchAndFinancialInstitutionIdentification3 getDbtrAgt() { return dbtrAgt; }
	
	private RB32_Dbtr_Ultimate_PartyIdentification8 ultmtDbtr;
	public RB32_Dbtr_Ultimate_PartyIdentification8 getUltmtDbtr() { return ultmtDbtr; }
	public void setUltmtDbtr(RB32_Dbtr_Ultimate_PartyIdentification8 ultmtDbtr) { this.ultmtDbtr = ultmtDbtr; }

	private ChargeBearerType1Code chrgBr;
	public ChargeBearerType1Code getChrgBr() { return chrgBr; }
	public void setChrgBr(ChargeBearerType1Code chrgBr) { this.chrgBr = chrgBr; }
	
	/**
	 * The getter returns this list as-is, so callers append transactions to it directly.
	 */
	private List<CreditTransferTransactionInformation1> cdtTrfTxInfs = new ArrayList<>(1);
	public List<CreditTransferTransactionInformation1> getCdtTrfTxInfs() { return cdtTrfTxInfs; }
	
	/**
	 * These five arguments fill positions 1, 3, 4, 5 and 6. pmtInfId, pmtTpInf, ultmtDbtr and
	 * chrgBr stay null unless set, and the transaction list starts empty.
	 */
	public PaymentInstructionInformation1(PaymentMethod3Code pmtMtd, ISODate reqdExctnDt, RB32_Dbtr_PartyIdentification8 dbtr, RB32_Dbtr_CashAccount7 dbtrAcct,
			BranchAndFinancialInstitutionIdentification3 dbtrAgt) {
		this.pmtMtd = pmtMtd;
		this.reqdExctnDt = reqdExctnDt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
		this.dbtrAgt = dbtrAgt;
	}
	
	public PaymentInstructionInformation1() { }
	
	
	/**
	 * Each recognised tag builds a new empty object, stores it in its field (or, for CdtTrfTxInf,
	 * appends it to the list), and returns it; unmatched names or namespaces give null. A single
	 * number is the child's own position. Where an optional sibling may sit just before, a pair is
	 * passed: the first number is the nearest earlier constructor-required position and the second
	 * is the child's own.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PmtInfId".equals(localName)
					&& parser.allowChild(0)) {
				return this.pmtInfId = new Max35Text();
			}
			// PmtMtd is at position 1, and only the optional PmtInfId at 0 precedes it, so -1
			// marks that no required child comes before.
			if ("PmtMtd".equals(localName)
					&& parser.allowChild(-1, 1)) {
				return this.pmtMtd = new PaymentMethod3Code();
			}
			if ("PmtTpInf".equals(localName)
					&& parser.allowChild(2)) {
				return this.pmtTpInf = new RB32_Batch_PaymentTypeInformation1();
			}
			// ReqdExctnDt at 3 may follow PmtMtd at 1 directly when the optional PmtTpInf at 2 is
			// absent, hence the pair (1, 3).
			if ("ReqdExctnDt".equals(localName)
					&& parser.allowChild(1, 3)) {
				return this.reqdExctnDt = new ISODate();
			}
			if ("Dbtr".equals(localName)
					&& parser.allowChild(4)) {
				return this.dbtr = new RB32_Dbtr_PartyIdentification8();
			}
			if ("DbtrAcct".equals(localName)
					&& parser.allowChild(5)) {
				return this.dbtrAcct = new RB32_Dbtr_CashAccount7();
			}
			if ("DbtrAgt".equals(localName)
					&& parser.allowChild(6)) {
				return this.dbtrAgt = new BranchAndFinancialInstitutionIdentification3();
			}
			if ("UltmtDbtr".equals(localName)
					&& parser.allowChild(7)) {
				return this.ultmtDbtr = new RB32_Dbtr_Ultimate_PartyIdentification8();
			}
			// ChrgBr at 8 may directly follow DbtrAgt at 6 when the optional UltmtDbtr at 7 is
			// omitted.
			if ("ChrgBr".equals(localName)
					&& parser.allowChild(6, 8)) {
				return this.chrgBr = new ChargeBearerType1Code();
			}
			// This uses allowOrIsChild, the same call Pain_001_001_02 uses for its PmtInf list,
			// with 6 as the nearest required position and 9 as its own. Each occurrence adds one
			// list entry.
			if ("CdtTrfTxInf".equals(localName)
					&& parser.allowOrIsChild(6, 9)) {
				CreditTransferTransactionInformation1 toReturn = new CreditTransferTransactionInformation1();
				this.cdtTrfTxInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 9, the transaction list, is the position passed for the mandatory check.
		parser.checkLastMandatory(9);
	}
	
	/**
	 * Fields are printed in position order 0 to 9, the same order the positions in createChild
	 * follow.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PmtInfId", this.pmtInfId);
		ps.printElement(null, "PmtMtd", this.pmtMtd);
		ps.printElement(null, "PmtTpInf", this.pmtTpInf);
		ps.printElement(null, "ReqdExctnDt", this.reqdExctnDt);
		ps.printElement(null, "Dbtr", this.dbtr);
		ps.printElement(null, "DbtrAcct", this.dbtrAcct);
		ps.printElement(null, "DbtrAgt", this.dbtrAgt);
		ps.printElement(null, "UltmtDbtr", this.ultmtDbtr);
		ps.printElement(null, "ChrgBr", this.chrgBr);
		ps.printElements(null, "CdtTrfTxInf", this.cdtTrfTxInfs);
	}
}
