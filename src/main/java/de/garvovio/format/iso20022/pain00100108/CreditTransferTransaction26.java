/*
 * Holds one credit transfer transaction of the pain.001.001.08 schema as a tree of child elements,
 * filled either through the constructor and setters or by the parser. While parsing, the parser
 * calls createChild for each child tag; a matching name creates the child object, stores it in its
 * field or appends it to a list, and returns it so the parser can fill it. endElement runs a
 * closing check once the tag ends. printValue writes the children in the same fixed order that
 * createChild tests them, so both methods must be changed together.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

//Schema fragment(pain.001.001.08.xsd#CreditTransferTransaction26)
public class CreditTransferTransaction26 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * pmtId and amt have getters but no setters; they are set only by the two-argument constructor
	 * or while parsing.
	 */
	private PaymentIdentification1 pmtId;

	public PaymentIdentification1 getPmtId() {
		return pmtId;
	}
		private PaymentTypeInformation19 pmtTpInf;

	public PaymentTypeInformation19 getPmtTpInf() {
		return pmtTpInf;
	}

	public void setPmtTpInf(PaymentTypeInformation19 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}
		private AmountType4Choice amt;

	public AmountType4Choice getAmt() {
		return amt;
	}
		private ExchangeRate1 xchgRateInf;

	public ExchangeRate1 getXchgRateInf() {
		return xchgRateInf;
	}

	public void setXchgRateInf(ExchangeRate1 xchgRateInf) {
		this.xchgRateInf = xchgRateInf;
	}
		private ChargeBearerType1Code chrgBr;

	public ChargeBearerType1Code getChrgBr() {
		return chrgBr;
	}

	public void setChrgBr(ChargeBearerType1Code chrgBr) {
		this.chrgBr = chrgBr;
	}
		private Cheque7 chqInstr;

	public Cheque7 getChqInstr() {
		return chqInstr;
	}

	public void setChqInstr(Cheque7 chqInstr) {
		this.chqInstr = chqInstr;
	}
		private PartyIdentification43 ultmtDbtr;

	public PartyIdentification43 getUltmtDbtr() {
		return ultmtDbtr;
	}

	public void setUltmtDbtr(PartyIdentification43 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}
		private BranchAndFinancialInstitutionIdentification5 intrmyAgt1;

	public BranchAndFinancialInstitutionIdentification5 getIntrmyAgt1() {
		return intrmyAgt1;
	}

	public void setIntrmyAgt1(
			BranchAndFinancialInstitutionIdentification5 intrmyAgt1) {
		this.intrmyAgt1 = intrmyAgt1;
	}
		private CashAccount24 intrmyAgt1Acct;

	public CashAccount24 getIntrmyAgt1Acct() {
		return intrmyAgt1Acct;
	}

	public void setIntrmyAgt1Acct(CashAccount24 intrmyAgt1Acct) {
		this.intrmyAgt1Acct = intrmyAgt1Acct;
	}
		private BranchAndFinancialInstitutionIdentification5 intrmyAgt2;

	public BranchAndFinancialInstitutionIdentification5 getIntrmyAgt2() {
		return intrmyAgt2;
	}

	public void setIntrmyAgt2(
			BranchAndFinancialInstitutionIdentification5 intrmyAgt2) {
		this.intrmyAgt2 = intrmyAgt2;
	}
		private CashAccount24 intrmyAgt2Acct;

	public CashAccount24 getIntrmyAgt2Acct() {
		return intrmyAgt2Acct;
	}

	public void setIntrmyAgt2Acct(CashAccount24 intrmyAgt2Acct) {
		this.intrmyAgt2Acct = intrmyAgt2Acct;
	}
		private BranchAndFinancialInstitutionIdentification5 intrmyAgt3;

	public BranchAndFinancialInstitutionIdentification5 getIntrmyAgt3() {
		return intrmyAgt3;
	}

	public void setIntrmyAgt3(
			BranchAndFinancialInstitutionIdentification5 intrmyAgt3) {
		this.intrmyAgt3 = intrmyAgt3;
	}
		private CashAccount24 intrmyAgt3Acct;

	public CashAccount24 getIntrmyAgt3Acct() {
		return intrmyAgt3Acct;
	}

	public void setIntrmyAgt3Acct(CashAccount24 intrmyAgt3Acct) {
		this.intrmyAgt3Acct = intrmyAgt3Acct;
	}
		private BranchAndFinancialInstitutionIdentification5 cdtrAgt;

	public BranchAndFinancialInstitutionIdentification5 getCdtrAgt() {
		return cdtrAgt;
	}

	public void setCdtrAgt(BranchAndFinancialInstitutionIdentification5 cdtrAgt) {
		this.cdtrAgt = cdtrAgt;
	}
		private CashAccount24 cdtrAgtAcct;

	public CashAccount24 getCdtrAgtAcct() {
		return cdtrAgtAcct;
	}

	public void setCdtrAgtAcct(CashAccount24 cdtrAgtAcct) {
		this.cdtrAgtAcct = cdtrAgtAcct;
	}
		private PartyIdentification43 cdtr;

	public PartyIdentification43 getCdtr() {
		return cdtr;
	}

	public void setCdtr(PartyIdentification43 cdtr) {
		this.cdtr = cdtr;
	}
		private CashAccount24 cdtrAcct;

	public CashAccount24 getCdtrAcct() {
		return cdtrAcct;
	}

	public void setCdtrAcct(CashAccount24 cdtrAcct) {
		this.cdtrAcct = cdtrAcct;
	}
		private PartyIdentification43 ultmtCdtr;

	public PartyIdentification43 getUltmtCdtr() {
		return ultmtCdtr;
	}

	public void setUltmtCdtr(PartyIdentification43 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}
		/**
		 * Repeating children live in lists that start empty; the getter returns the list itself,
		 * so callers add entries to it directly instead of using a setter.
		 */
		private List<InstructionForCreditorAgent1> instrForCdtrAgts = new ArrayList<InstructionForCreditorAgent1>(0);

	public List<InstructionForCreditorAgent1> getInstrForCdtrAgts() {
		return instrForCdtrAgts;
	}
		private Max140Text instrForDbtrAgt;

	public Max140Text getInstrForDbtrAgt() {
		return instrForDbtrAgt;
	}

	public void setInstrForDbtrAgt(Max140Text instrForDbtrAgt) {
		this.instrForDbtrAgt = instrForDbtrAgt;
	}
		private Purpose2Choice purp;

	public Purpose2Choice getPurp() {
		return purp;
	}

	public void setPurp(Purpose2Choice purp) {
		this.purp = purp;
	}
		private List<RegulatoryReporting3> rgltryRptgs = new ArrayList<RegulatoryReporting3>(0);

	public List<RegulatoryReporting3> getRgltryRptgs() {
		return rgltryRptgs;
	}
		private TaxInformation3 tax;

	public TaxInformation3 getTax() {
		return tax;
	}

	public void setTax(TaxInformation3 tax) {
		this.tax = tax;
	}
		private List<RemittanceLocation4> rltdRmtInfs = new ArrayList<RemittanceLocation4>(0);

	public List<RemittanceLocation4> getRltdRmtInfs() {
		return rltdRmtInfs;
	}
		private RemittanceInformation11 rmtInf;

	public RemittanceInformation11 getRmtInf() {
		return rmtInf;
	}

	public void setRmtInf(RemittanceInformation11 rmtInf) {
		this.rmtInf = rmtInf;
	}
		private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);

	public List<SupplementaryData1> getSplmtryDatas() {
		return splmtryDatas;
	}
	
	/**
	 * Takes only pmtId and amt, the two children without setters; every other single child stays
	 * null and every list stays empty until set or parsed.
	 */
	public CreditTransferTransaction26(
		PaymentIdentification1 pmtId,
		AmountType4Choice amt
	) {
		this.pmtId = pmtId;
		this.amt = amt;
	}

	/**
	 * Leaves all single children null and all lists empty, for filling through setters or
	 * createChild.
	 */
	public CreditTransferTransaction26() {	}

	@Override
	protected EbicsElement createChild(
		ElementParser parser,
		String uri,
		String localName,
		String name
	) throws SAXException {
		// Only tags in the parent's namespace are considered; another namespace, or a name no
		// branch matches, falls through to return null.
		if(parser.isParentUri(uri)) {
			// Each branch pairs a tag name with an index check on the parser. The single number,
			// or the second of a pair, is the child's position in print order: PmtId 0, PmtTpInf
			// 1, Amt 2, up to IntrmyAgt1 at 7 and SplmtryData at 25. The first number of a pair is
			// 0 for Amt and 2 from ChrgBr on, the same 2 that endElement passes to
			// checkLastMandatory.
			if ("PmtId".equals(localName) && parser.allowChild(0)) {
				// Assigning and returning in one step stores the new empty child before the parser
				// fills it, so the field holds the very object the parser populates.
				return pmtId = new PaymentIdentification1();
			} else
			if ("PmtTpInf".equals(localName) && parser.allowChild(1)) {
				return pmtTpInf = new PaymentTypeInformation19();
			} else
			if ("Amt".equals(localName) && parser.allowChild(0, 2)) {
				return amt = new AmountType4Choice();
			} else
			if ("XchgRateInf".equals(localName) && parser.allowChild(3)) {
				return xchgRateInf = new ExchangeRate1();
			} else
			if ("ChrgBr".equals(localName) && parser.allowChild(2, 4)) {
				return chrgBr = new ChargeBearerType1Code();
			} else
			if ("ChqInstr".equals(localName) && parser.allowChild(2, 5)) {
				return chqInstr = new Cheque7();
			} else
			if ("UltmtDbtr".equals(localName) && parser.allowChild(2, 6)) {
				return ultmtDbtr = new PartyIdentification43();
			} else
			if ("IntrmyAgt1".equals(localName) && parser.allowChild(2, 7)) {
				return intrmyAgt1 = new BranchAndFinancialInstitutionIdentification5();
			} else
			if ("IntrmyAgt1Acct".equals(localName) && parser.allowChild(2, 8)) {
				return intrmyAgt1Acct = new CashAccount24();
			} else
			if ("IntrmyAgt2".equals(localName) && parser.allowChild(2, 9)) {
				return intrmyAgt2 = new BranchAndFinancialInstitutionIdentification5();
			} else
			if ("IntrmyAgt2Acct".equals(localName) && parser.allowChild(2, 10)) {
				return intrmyAgt2Acct = new CashAccount24();
			} else
			if ("IntrmyAgt3".equals(localName) && parser.allowChild(2, 11)) {
				return intrmyAgt3 = new BranchAndFinancialInstitutionIdentification5();
			} else
			if ("IntrmyAgt3Acct".equals(localName) && parser.allowChild(2, 12)) {
				return intrmyAgt3Acct = new CashAccount24();
			} else
			if ("CdtrAgt".equals(localName) && parser.allowChild(2, 13)) {
				return cdtrAgt = new BranchAndFinancialInstitutionIdentification5();
			} else
			if ("CdtrAgtAcct".equals(localName) && parser.allowChild(2, 14)) {
				return cdtrAgtAcct = new CashAccount24();
			} else
			if ("Cdtr".equals(localName) && parser.allowChild(2, 15)) {
				return cdtr = new PartyIdentification43();
			} else
			if ("CdtrAcct".equals(localName) && parser.allowChild(2, 16)) {
				return cdtrAcct = new CashAccount24();
			} else
			if ("UltmtCdtr".equals(localName) && parser.allowChild(2, 17)) {
				return ultmtCdtr = new PartyIdentification43();
			} else
			if ("InstrForCdtrAgt".equals(localName) && parser.allowOrIsChild(2, 18)) {
				// Repeating children use allowOrIsChild instead of allowChild, and each accepted
				// tag appends a fresh object, so two InstrForCdtrAgt tags give a list of two in
				// document order.
				final InstructionForCreditorAgent1 toReturn = new InstructionForCreditorAgent1();
				instrForCdtrAgts.add(toReturn);
				return toReturn;
			} else
			if ("InstrForDbtrAgt".equals(localName) && parser.allowChild(2, 19)) {
				return instrForDbtrAgt = new Max140Text();
			} else
			if ("Purp".equals(localName) && parser.allowChild(2, 20)) {
				return purp = new Purpose2Choice();
			} else
			if ("RgltryRptg".equals(localName) && parser.allowOrIsChild(2, 21)) {
				final RegulatoryReporting3 toReturn = new RegulatoryReporting3();
				rgltryRptgs.add(toReturn);
				return toReturn;
			} else
			if ("Tax".equals(localName) && parser.allowChild(2, 22)) {
				return tax = new TaxInformation3();
			} else
			if ("RltdRmtInf".equals(localName) && parser.allowOrIsChild(2, 23)) {
				final RemittanceLocation4 toReturn = new RemittanceLocation4();
				rltdRmtInfs.add(toReturn);
				return toReturn;
			} else
			if ("RmtInf".equals(localName) && parser.allowChild(2, 24)) {
				return rmtInf = new RemittanceInformation11();
			} else
			if ("SplmtryData".equals(localName) && parser.allowOrIsChild(2, 25)) {
				final SupplementaryData1 toReturn = new SupplementaryData1();
				splmtryDatas.add(toReturn);
				return toReturn;
			}
		}
		// A null result means this element created no child for the tag; what happens next is up
		// to the parser.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The index 2 passed here is Amt's position in the child order used by createChild.
		parser.checkLastMandatory(2);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes in the same order as the indexes in createChild; single fields go through
		// printElement and list fields through printElements, each with a null first argument.
		ps.printElement(null, "PmtId", pmtId);
		ps.printElement(null, "PmtTpInf", pmtTpInf);
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "XchgRateInf", xchgRateInf);
		ps.printElement(null, "ChrgBr", chrgBr);
		ps.printElement(null, "ChqInstr", chqInstr);
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);
		ps.printElement(null, "IntrmyAgt1", intrmyAgt1);
		ps.printElement(null, "IntrmyAgt1Acct", intrmyAgt1Acct);
		ps.printElement(null, "IntrmyAgt2", intrmyAgt2);
		ps.printElement(null, "IntrmyAgt2Acct", intrmyAgt2Acct);
		ps.printElement(null, "IntrmyAgt3", intrmyAgt3);
		ps.printElement(null, "IntrmyAgt3Acct", intrmyAgt3Acct);
		ps.printElement(null, "CdtrAgt", cdtrAgt);
		ps.printElement(null, "CdtrAgtAcct", cdtrAgtAcct);
		ps.printElement(null, "Cdtr", cdtr);
		ps.printElement(null, "CdtrAcct", cdtrAcct);
		ps.printElement(null, "UltmtCdtr", ultmtCdtr);
		ps.printElements(null, "InstrForCdtrAgt", instrForCdtrAgts);
		ps.printElement(null, "InstrForDbtrAgt", instrForDbtrAgt);
		ps.printElement(null, "Purp", purp);
		ps.printElements(null, "RgltryRptg", rgltryRptgs);
		ps.printElement(null, "Tax", tax);
		ps.printElements(null, "RltdRmtInf", rltdRmtInfs);
		ps.printElement(null, "RmtInf", rmtInf);
		ps.printElements(null, "SplmtryData", splmtryDatas);
	}

}
