/*
 * Groups one payment instruction: its id, method, type, dates, debtor party, account and agent,
 * charge details and a list of credit transfer transactions. Objects are built through the
 * constructors, which take the five fields that have no setter, or by the parser. The parser calls
 * createChild once per child tag with position numbers 0 to 13 and appends each CdtTrfTxInf to the
 * list. endElement passes 13 when the element closes, and printValue writes the fourteen children
 * in the same order as those positions.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstructionInformation1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text pmtInfId;
	public Max35Text getPmtInfId() {
		return pmtInfId;
	}
	public void setPmtInfId(Max35Text pmtInfId) {
		this.pmtInfId = pmtInfId;
	}

	/**
	 * Like reqdExctnDt, dbtr, dbtrAcct and dbtrAgt, this field has no setter and is set only by
	 * the constructors or during parsing.
	 */
	private PaymentMethod3Code pmtMtd;
	public PaymentMethod3Code getPmtMtd() {
		return pmtMtd;
	}

	private PaymentTypeInformation1 pmtTpInf;
	public PaymentTypeInformation1 getPmtTpInf() {
		return pmtTpInf;
	}
	public void setPmtTpInf(PaymentTypeInformation1 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}

	private ISODate reqdExctnDt;
	public ISODate getReqdExctnDt() {
		return reqdExctnDt;
	}

	private ISODate poolgAdjstmntDt;
	public ISODate getPoolgAdjstmntDt() {
		return poolgAdjstmntDt;
	}
	public void setPoolgAdjstmntDt(ISODate poolgAdjstmntDt) {
		this.poolgAdjstmntDt = poolgAdjstmntDt;
	}

	private PartyIdentification8 dbtr;
	public PartyIdentification8 getDbtr() {
		return dbtr;
	}

	private CashAccount7 dbtrAcct;
	public CashAccount7 getDbtrAcct() {
		return dbtrAcct;
	}

	private BranchAndFinancialInstitutionIdentification3 dbtrAgt;
	public BranchAndFinancialInstitutionIdentification3 getDbtrAgt() {
		return dbtrAgt;
	}

	private CashAccount7 dbtrAgtAcct;
	public CashAccount7 getDbtrAgtAcct() {
		return dbtrAgtAcct;
	}
	public void setDbtrAgtAcct(CashAccount7 dbtrAgtAcct) {
		this.dbtrAgtAcct = dbtrAgtAcct;
	}

	private PartyIdentification8 ultmtDbtr;
	public PartyIdentification8 getUltmtDbtr() {
		return ultmtDbtr;
	}
	public void setUltmtDbtr(PartyIdentification8 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}

	private ChargeBearerType1Code chrgBr;
	public ChargeBearerType1Code getChrgBr() {
		return chrgBr;
	}
	public void setChrgBr(ChargeBearerType1Code chrgBr) {
		this.chrgBr = chrgBr;
	}

	private CashAccount7 chrgsAcct;
	public CashAccount7 getChrgsAcct() {
		return chrgsAcct;
	}
	public void setChrgsAcct(CashAccount7 chrgsAcct) {
		this.chrgsAcct = chrgsAcct;
	}

	private BranchAndFinancialInstitutionIdentification3 chrgsAcctAgt;
	public BranchAndFinancialInstitutionIdentification3 getChrgsAcctAgt() {
		return chrgsAcctAgt;
	}
	public void setChrgsAcctAgt(BranchAndFinancialInstitutionIdentification3 chrgsAcctAgt) {
		this.chrgsAcctAgt = chrgsAcctAgt;
	}

	/**
	 * Starts empty with capacity 1 and parsing appends to it. The six-argument constructor swaps
	 * in the caller's list, so later parsed entries go into that same list object.
	 */
	private List<CreditTransferTransactionInformation1> cdtTrfTxInfs = new ArrayList<CreditTransferTransactionInformation1>(1);
	public List<CreditTransferTransactionInformation1> getCdtTrfTxInfs() {
		return cdtTrfTxInfs;
	}

	/**
	 * Sets only the five fields that have no setter. pmtInfId and the other fields stay null, and
	 * the transaction list stays empty until filled.
	 */
	public PaymentInstructionInformation1(PaymentMethod3Code pmtMtd, ISODate reqdExctnDt,
			PartyIdentification8 dbtr, CashAccount7 dbtrAcct,
			BranchAndFinancialInstitutionIdentification3 dbtrAgt) {
		this.pmtMtd = pmtMtd;
		this.reqdExctnDt = reqdExctnDt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
		this.dbtrAgt = dbtrAgt;
	}

	public PaymentInstructionInformation1(PaymentMethod3Code pmtMtd, ISODate reqdExctnDt,
			PartyIdentification8 dbtr, CashAccount7 dbtrAcct,
			BranchAndFinancialInstitutionIdentification3 dbtrAgt,
			List<CreditTransferTransactionInformation1> cdtTrfTxInfs) {
		// Delegates first so the five core fields are set, then replaces the default empty list
		// with the caller's list.
		this(pmtMtd, reqdExctnDt, dbtr, dbtrAcct, dbtrAgt);
		this.cdtTrfTxInfs = cdtTrfTxInfs;
	}

	public PaymentInstructionInformation1() {
	}

	  @Override
	  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
	          throws SAXException
	  {
	    // Positions follow the print order from 0 to 13. In the two-number calls, the first number
	    // is itself an earlier position. ReqdExctnDt passes 1, the PmtMtd position; Dbtr passes 3,
	    // the ReqdExctnDt position; and UltmtDbtr through CdtTrfTxInf pass 7, the DbtrAgt
	    // position. Inserting a child therefore means reviewing every later call as well as the 13
	    // in endElement.
	    if (parser.isParentUri(uri)) {
	      if ("PmtInfId".equals(localName) &&  parser.allowChild(0)) {
	        return pmtInfId = new Max35Text();
	      } else if ("PmtMtd".equals(localName) &&  parser.allowChild(-1, 1)) {
	        return pmtMtd = new PaymentMethod3Code();
	      } else if ("PmtTpInf".equals(localName) &&  parser.allowChild(2)) {
	        return pmtTpInf = new PaymentTypeInformation1();
	      } else if ("ReqdExctnDt".equals(localName) &&  parser.allowChild(1, 3)) {
	        return reqdExctnDt = new ISODate();
	      } else if ("PoolgAdjstmntDt".equals(localName) &&  parser.allowChild(4)) {
	        return poolgAdjstmntDt = new ISODate();
	      } else if ("Dbtr".equals(localName) &&  parser.allowChild(3, 5)) {
	        return dbtr = new PartyIdentification8();
	      } else if ("DbtrAcct".equals(localName) &&  parser.allowChild(6)) {
	        return dbtrAcct = new CashAccount7();
	      } else if ("DbtrAgt".equals(localName) &&  parser.allowChild(7)) {
	        return dbtrAgt = new BranchAndFinancialInstitutionIdentification3();
	      } else if ("DbtrAgtAcct".equals(localName) &&  parser.allowChild(8)) {
	        return dbtrAgtAcct = new CashAccount7();
	      } else if ("UltmtDbtr".equals(localName) &&  parser.allowChild(7, 9)) {
	        return ultmtDbtr = new PartyIdentification8();
	      } else if ("ChrgBr".equals(localName) &&  parser.allowChild(7, 10)) {
	        return chrgBr = new ChargeBearerType1Code();
	      } else if ("ChrgsAcct".equals(localName) &&  parser.allowChild(7, 11)) {
	        return chrgsAcct = new CashAccount7();
	      } else if ("ChrgsAcctAgt".equals(localName) &&  parser.allowChild(7, 12)) {
	        return chrgsAcctAgt = new BranchAndFinancialInstitutionIdentification3();
	      } else if ("CdtTrfTxInf".equals(localName) &&  parser.allowOrIsChild(7, 13)) {
	        CreditTransferTransactionInformation1 toReturn = new CreditTransferTransactionInformation1();
	        cdtTrfTxInfs.add(toReturn);
	        return toReturn;
	      }
	    }
	    return null;
	  }

	  @Override
	  protected void endElement(ElementParser parser) throws SAXException {
	    // 13 is the CdtTrfTxInf position from createChild.
	    parser.checkLastMandatory(13);
	  }

	  @Override
	  protected void printValue(EbicsPrintStream ps) {
	    // This order must match the createChild positions. The transaction list is written last,
	    // through printElements under the CdtTrfTxInf tag.
	    ps.printElement(null, "PmtInfId", pmtInfId);
	    ps.printElement(null, "PmtMtd", pmtMtd);
	    ps.printElement(null, "PmtTpInf", pmtTpInf);
	    ps.printElement(null, "ReqdExctnDt", reqdExctnDt);
	    ps.printElement(null, "PoolgAdjstmntDt", poolgAdjstmntDt);
	    ps.printElement(null, "Dbtr", dbtr);
	    ps.printElement(null, "DbtrAcct", dbtrAcct);
	    ps.printElement(null, "DbtrAgt", dbtrAgt);
	    ps.printElement(null, "DbtrAgtAcct", dbtrAgtAcct);
	    ps.printElement(null, "UltmtDbtr", ultmtDbtr);
	    ps.printElement(null, "ChrgBr", chrgBr);
	    ps.printElement(null, "ChrgsAcct", chrgsAcct);
	    ps.printElement(null, "ChrgsAcctAgt", chrgsAcctAgt);
	    ps.printElements(null, "CdtTrfTxInf", cdtTrfTxInfs);
	  }
}
