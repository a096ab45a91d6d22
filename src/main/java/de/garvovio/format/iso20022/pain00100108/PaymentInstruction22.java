/*
 * Holds one payment instruction block: seventeen single-valued fields and a list of credit
 * transfer transactions. Values come from the constructors or from the element parser. The parser
 * calls createChild once for each child name and calls endElement when the block closes.
 * printValue writes everything back in one fixed order. In each createChild branch, the index
 * given to allowChild (the only argument, or the second of two) is that element's position in the
 * printed order: PmtInfId is 0 and CdtTrfTxInf is 17. Parsing and printing therefore share a
 * single sequence.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstruction22 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Together with pmtMtd, reqdExctnDt, dbtr, dbtrAcct and dbtrAgt, this field is set only by a
	 * constructor or by parsing, because the class has no setter for any of these six.
	 */
	private Max35Text pmtInfId;
	private PaymentMethod3Code pmtMtd;
	private BatchBookingIndicator btchBookg;
	private Max15NumericText nbOfTxs;
	private DecimalNumber ctrlSum;
	private PaymentTypeInformation19 pmtTpInf;
	private DateAndDateTimeChoice reqdExctnDt;
	private ISODate poolgAdjstmntDt;
	private PartyIdentification43 dbtr;
	private CashAccount24 dbtrAcct;
	private BranchAndFinancialInstitutionIdentification5 dbtrAgt;
	private CashAccount24 dbtrAgtAcct;
	private Max140Text instrForDbtrAgt;
	private PartyIdentification43 ultmtDbtr;
	private ChargeBearerType1Code chrgBr;
	private CashAccount24 chrgsAcct;
	private BranchAndFinancialInstitutionIdentification5 chrgsAcctAgt;
	
	
	public Max35Text getPmtInfId()
	{
		return pmtInfId;
	}

	
	public PaymentMethod3Code getPmtMtd()
	{
		return pmtMtd;
	}

	
	public BatchBookingIndicator getBtchBookg()
	{
		return btchBookg;
	}


	public void setBtchBookg(BatchBookingIndicator btchBookg)
	{
		this.btchBookg = btchBookg;
	}

	public Max15NumericText getNbOfTxs()
	{
		return nbOfTxs;
	}


	public void setNbOfTxs(Max15NumericText nbOfTxs)
	{
		this.nbOfTxs = nbOfTxs;
	}


	public DecimalNumber getCtrlSum()
	{
		return ctrlSum;
	}


	public void setCtrlSum(DecimalNumber ctrlSum)
	{
		this.ctrlSum = ctrlSum;
	}


	public PaymentTypeInformation19 getPmtTpInf()
	{
		return pmtTpInf;
	}


	public void setPmtTpInf(PaymentTypeInformation19 pmtTpInf)
	{
		this.pmtTpInf = pmtTpInf;
	}


	public DateAndDateTimeChoice getReqdExctnDt()
	{
		return reqdExctnDt;
	}


	public ISODate getPoolgAdjstmntDt()
	{
		return poolgAdjstmntDt;
	}


	public void setPoolgAdjstmntDt(ISODate poolgAdjstmntDt)
	{
		this.poolgAdjstmntDt = poolgAdjstmntDt;
	}


	public PartyIdentification43 getDbtr()
	{
		return dbtr;
	}


	public CashAccount24 getDbtrAcct()
	{
		return dbtrAcct;
	}


	public BranchAndFinancialInstitutionIdentification5 getDbtrAgt()
	{
		return dbtrAgt;
	}


	public CashAccount24 getDbtrAgtAcct()
	{
		return dbtrAgtAcct;
	}


	public void setDbtrAgtAcct(CashAccount24 dbtrAgtAcct)
	{
		this.dbtrAgtAcct = dbtrAgtAcct;
	}


	public Max140Text getInstrForDbtrAgt()
	{
		return instrForDbtrAgt;
	}


	public void setInstrForDbtrAgt(Max140Text instrForDbtrAgt)
	{
		this.instrForDbtrAgt = instrForDbtrAgt;
	}


	public PartyIdentification43 getUltmtDbtr()
	{
		return ultmtDbtr;
	}


	public void setUltmtDbtr(PartyIdentification43 ultmtDbtr)
	{
		this.ultmtDbtr = ultmtDbtr;
	}


	public ChargeBearerType1Code getChrgBr()
	{
		return chrgBr;
	}


	public void setChrgBr(ChargeBearerType1Code chrgBr)
	{
		this.chrgBr = chrgBr;
	}


	public CashAccount24 getChrgsAcct()
	{
		return chrgsAcct;
	}


	public void setChrgsAcct(CashAccount24 chrgsAcct)
	{
		this.chrgsAcct = chrgsAcct;
	}


	public BranchAndFinancialInstitutionIdentification5 getChrgsAcctAgt()
	{
		return chrgsAcctAgt;
	}


	public void setChrgsAcctAgt(BranchAndFinancialInstitutionIdentification5 chrgsAcctAgt)
	{
		this.chrgsAcctAgt = chrgsAcctAgt;
	}

	
	/**
	 * The getter returns this list itself, so callers add transactions by changing it directly.
	 * The seven-argument constructor swaps it for the caller's own list object.
	 */
	private List<CreditTransferTransaction26> cdtTrfTxInfs = new ArrayList<CreditTransferTransaction26>(1);	
	public List<CreditTransferTransaction26> getCdtTrfTxInfs()
	{
		return cdtTrfTxInfs;
	}	
	
	
	/**
	 * Sets the six fields that have no setters and keeps the default empty transaction list. All
	 * other fields stay null until a setter or parsing fills them.
	 */
	public PaymentInstruction22(Max35Text pmtInfId, PaymentMethod3Code pmtMtd, DateAndDateTimeChoice reqdExctnDt,
			PartyIdentification43 dbtr, CashAccount24 dbtrAcct,
			BranchAndFinancialInstitutionIdentification5 dbtrAgt)
	{
		super();
		this.pmtInfId = pmtInfId;
		this.pmtMtd = pmtMtd;
		this.reqdExctnDt = reqdExctnDt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
		this.dbtrAgt = dbtrAgt;
	}
	

	/**
	 * Works like the six-argument form, but keeps the given list object itself rather than a copy,
	 * so later changes the caller makes to that list show up here.
	 */
	public PaymentInstruction22(Max35Text pmtInfId, PaymentMethod3Code pmtMtd, DateAndDateTimeChoice reqdExctnDt,
			PartyIdentification43 dbtr, CashAccount24 dbtrAcct,
			BranchAndFinancialInstitutionIdentification5 dbtrAgt,
			List<CreditTransferTransaction26> cdtTrfTxInfs)
	{
		super();
		this.pmtInfId = pmtInfId;
		this.pmtMtd = pmtMtd;
		this.reqdExctnDt = reqdExctnDt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
		this.dbtrAgt = dbtrAgt;
		this.cdtTrfTxInfs = cdtTrfTxInfs;
	}
	
	
	/**
	 * Leaves every field null and the transaction list empty, so the parser can fill them.
	 */
	public PaymentInstruction22()
	{
		super();
	}

	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// Only children in the parent's namespace are considered. Any other namespace, an unknown
		// name, or a name whose allowChild check fails ends in null.
		if(parser.isParentUri(uri))
		{
			// Each single-valued branch stores the new element in its field and returns that same
			// instance, so whatever the parser reads into it stays on this object. If allowChild
			// accepts a repeated name, the later element replaces the earlier one.
			if("PmtInfId".equals(localName) && (parser.allowChild(0)))
			{
				return pmtInfId = new Max35Text();	
			}
			if("PmtMtd".equals(localName) && (parser.allowChild(1)))
			{
				return pmtMtd = new PaymentMethod3Code();	
			}
			if("BtchBookg".equals(localName) && (parser.allowChild(2)))
			{
				return btchBookg = new BatchBookingIndicator();	
			}
			// Two-argument checks pass an earlier index first and the element's own position
			// second; here that is 1, then 3.
			if("NbOfTxs".equals(localName) && (parser.allowChild(1, 3)))
			{
				return nbOfTxs = new Max15NumericText();	
			}
			if("CtrlSum".equals(localName) && (parser.allowChild(1, 4)))
			{
				return ctrlSum = new DecimalNumber();	
			}
			if("PmtTpInf".equals(localName) && (parser.allowChild(1, 5)))
			{
				return pmtTpInf = new PaymentTypeInformation19();	
			}
			if("ReqdExctnDt".equals(localName) && (parser.allowChild(1, 6)))
			{
				return reqdExctnDt = new DateAndDateTimeChoice();	
			}
			if("PoolgAdjstmntDt".equals(localName) && (parser.allowChild(7)))
			{
				return poolgAdjstmntDt = new ISODate();	
			}
			if("Dbtr".equals(localName) && (parser.allowChild(6, 8)))
			{
				return dbtr = new PartyIdentification43();	
			}
			if("DbtrAcct".equals(localName) && (parser.allowChild(9)))
			{
				return dbtrAcct = new CashAccount24();	
			}
			if("DbtrAgt".equals(localName) && (parser.allowChild(10)))
			{
				return dbtrAgt = new BranchAndFinancialInstitutionIdentification5();	
			}
			if("DbtrAgtAcct".equals(localName) && (parser.allowChild(11)))
			{
				return dbtrAgtAcct = new CashAccount24();	
			}
			if("InstrForDbtrAgt".equals(localName) && (parser.allowChild(10, 12)))
			{
				return instrForDbtrAgt = new Max140Text();	
			}
			if("UltmtDbtr".equals(localName) && (parser.allowChild(10, 13)))
			{
				return ultmtDbtr = new PartyIdentification43();	
			}
			if("ChrgBr".equals(localName) && (parser.allowChild(10, 14)))
			{
				return chrgBr = new ChargeBearerType1Code();	
			}
			if("ChrgsAcct".equals(localName) && (parser.allowChild(10, 15)))
			{
				return chrgsAcct = new CashAccount24();	
			}
			if("ChrgsAcctAgt".equals(localName) && (parser.allowChild(10, 16)))
			{
				return chrgsAcctAgt = new BranchAndFinancialInstitutionIdentification5();	
			}
			// This is the only repeatable child. It uses allowOrIsChild instead of allowChild, and
			// each occurrence appends a fresh transaction to the list instead of overwriting one.
			if("CdtTrfTxInf".equals(localName) && (parser.allowOrIsChild(10, 17)))
			{
				CreditTransferTransaction26 toReturn = new CreditTransferTransaction26();
				cdtTrfTxInfs.add(toReturn);
				return toReturn;			
			}
		}
		return null;
	}


	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// 17 is the position of CdtTrfTxInf, the last entry in the sequence.
		parser.checkLastMandatory(17);
	}


	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// This order mirrors the indices 0 to 17 used in createChild, so keep the two in step when
		// adding or moving a field.
		ps.printElement(null, "PmtInfId", pmtInfId);	
		ps.printElement(null, "PmtMtd", pmtMtd);	
		ps.printElement(null, "BtchBookg", btchBookg);	
		ps.printElement(null, "NbOfTxs", nbOfTxs);	
		ps.printElement(null, "CtrlSum", ctrlSum);	
		ps.printElement(null, "PmtTpInf", pmtTpInf);	
		ps.printElement(null, "ReqdExctnDt", reqdExctnDt);	
		ps.printElement(null, "PoolgAdjstmntDt", poolgAdjstmntDt);	
		ps.printElement(null, "Dbtr", dbtr);	
		ps.printElement(null, "DbtrAcct", dbtrAcct);	
		ps.printElement(null, "DbtrAgt", dbtrAgt);	
		ps.printElement(null, "DbtrAgtAcct", dbtrAgtAcct);	
		ps.printElement(null, "InstrForDbtrAgt", instrForDbtrAgt);	
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);	
		ps.printElement(null, "ChrgBr", chrgBr);	
		ps.printElement(null, "ChrgsAcct", chrgsAcct);	
		ps.printElement(null, "ChrgsAcctAgt", chrgsAcctAgt);	
		// The transaction list is written last, matching its index of 17.
		ps.printElements(null, "CdtTrfTxInf", cdtTrfTxInfs);
	}
	
	
	
}
