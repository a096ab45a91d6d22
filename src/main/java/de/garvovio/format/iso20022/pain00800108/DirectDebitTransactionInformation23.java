/*
 * Holds one direct debit transaction of a pain.008.001.08 document as a tree of child elements. It
 * is filled either through the required-field constructor and the setters, or by the parser
 * calling createChild once per child XML element. createChild maps each local name in the parent
 * namespace to a new child object, stores it in a field or appends it to a list, and returns it so
 * the parser can fill it. endElement then runs the parser's mandatory check, and printValue writes
 * the children back in one fixed order, the same order that the position numbers in createChild
 * follow.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class DirectDebitTransactionInformation23 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	/**
	 * pmtId, instdAmt, dbtrAgt, dbtr and dbtrAcct are the five fields taken by the full
	 * constructor; they have getters but no setters, so after construction they change only
	 * through parsing.
	 */
	private PaymentIdentification6 pmtId;
    private de.garvovio.format.iso20022.pain00800108.PaymentTypeInformation29 pmtTpInf;
	private ActiveOrHistoricCurrencyAndAmount instdAmt;
	/**
	 * @see #getChrgBr()
	 */
    private de.garvovio.format.iso20022.pain00800108.ChargeBearerType1Code chrgBr;
    private de.garvovio.format.iso20022.pain00800108.DirectDebitTransaction10 drctDbtTx;
	/**
	 * @see #getUltmtCdtr()
	 */
    private de.garvovio.format.iso20022.pain00800108.PartyIdentification135 ultmtCdtr;
    private de.garvovio.format.iso20022.pain00800108.BranchAndFinancialInstitutionIdentification6 dbtrAgt;
    private de.garvovio.format.iso20022.pain00800108.CashAccount38 dbtrAgtAcct;
	private de.garvovio.format.iso20022.pain00800108.PartyIdentification135 dbtr;
    private de.garvovio.format.iso20022.pain00800108.CashAccount38 dbtrAcct;
    private de.garvovio.format.iso20022.pain00800108.PartyIdentification135 ultmtDbtr;
	/**
	 * Further instructions for the creditor agent that specify the handling of the payment instruction.
	 */
    private de.garvovio.format.iso20022.pain00800108.Max140Text instrForCdtrAgt;
	private de.garvovio.format.iso20022.pain00800108.Purpose2Choice purp;
	
	public PaymentIdentification6 getPmtId()
    {
		return pmtId;
	}
	public PaymentTypeInformation29 getPmtTpInf()
    {
		return pmtTpInf;
	}
	public void setPmtTpInf(PaymentTypeInformation29 pmtTpInf)
    {
		this.pmtTpInf = pmtTpInf;
	}
	
	public ActiveOrHistoricCurrencyAndAmount getInstdAmt()
    {
			return instdAmt;
		}
	public ChargeBearerType1Code getChrgBr()
    {
		return chrgBr;
	}
	/**
	 * @see #getChrgBr()
	 */
	public void setChrgBr(ChargeBearerType1Code chrgBr)
    {
		this.chrgBr = chrgBr;
	}
	public DirectDebitTransaction10 getDrctDbtTx()
    {
		return drctDbtTx;
	}
	public void setDrctDbtTx(DirectDebitTransaction10 drctDbtTx)
    {
		this.drctDbtTx = drctDbtTx;
	}
	public PartyIdentification135 getUltmtCdtr()
    {
		return ultmtCdtr;
	}
	public void setUltmtCdtr(PartyIdentification135 ultmtCdtr)
    {
		this.ultmtCdtr = ultmtCdtr;
	}
	public BranchAndFinancialInstitutionIdentification6 getDbtrAgt()
    {
		return dbtrAgt;
	}
	public CashAccount38 getDbtrAgtAcct()
    {
		return dbtrAgtAcct;
	}
	public void setDbtrAgtAcct(CashAccount38 dbtrAgtAcct)
    {
		this.dbtrAgtAcct = dbtrAgtAcct;
	}
	public PartyIdentification135 getDbtr()
    {
		return dbtr;
	}
	public CashAccount38 getDbtrAcct()
    {
		return dbtrAcct;
	}
	public PartyIdentification135 getUltmtDbtr()
    {
		return ultmtDbtr;
	}
	public void setUltmtDbtr(PartyIdentification135 ultmtDbtr)
    {
		this.ultmtDbtr = ultmtDbtr;
	}

	public Max140Text getInstrForCdtrAgt()
    {
		return instrForCdtrAgt;
	}
	public void setInstrForCdtrAgt(Max140Text instrForCdtrAgt)
    {
		this.instrForCdtrAgt = instrForCdtrAgt;
	}
	public Purpose2Choice getPurp()
    {
		return purp;
	}
	public void setPurp(Purpose2Choice purp)
    {
		this.purp = purp;
	}
	
	/**
	 * Starts empty with capacity zero; createChild appends one entry per RgltryRptg element in
	 * document order, and getRgltryRptgs returns this same list, so callers add entries to it
	 * directly.
	 */
	private List<de.garvovio.format.iso20022.pain00800108.RegulatoryReporting3> rgltryRptgs = new ArrayList<de.garvovio.format.iso20022.pain00800108.RegulatoryReporting3>(0);
	/**
	 * @return mutable list
	 */
	public List<de.garvovio.format.iso20022.pain00800108.RegulatoryReporting3> getRgltryRptgs()
    {
		return rgltryRptgs;
	}
	private TaxInformation8 tax;
	public TaxInformation8 getTax()
    {
		return tax;
	}
	/**
	 * @see #getTax()
	 */
	public void setTax(TaxInformation8 tax)
    {
		this.tax = tax;
	}
	
	/**
	 * Same pattern as rgltryRptgs: empty at first, one appended entry per RltdRmtInf element, and
	 * handed out live by its getter.
	 */
	private List<de.garvovio.format.iso20022.pain00800108.RemittanceLocation7> rltdRmtInfs = new ArrayList<de.garvovio.format.iso20022.pain00800108.RemittanceLocation7>(0);
	/**
	 * @return mutable list
	 */
	public List<de.garvovio.format.iso20022.pain00800108.RemittanceLocation7> getRltdRmtInfs()
    {
		return rltdRmtInfs;
	}
	private RemittanceInformation16 rmtInf;
	public RemittanceInformation16 getRmtInf()
    {
		return rmtInf;
	}
	public void setRmtInf(RemittanceInformation16 rmtInf)
    {
		this.rmtInf = rmtInf;
	}
	/**
	 * Same pattern as the other lists: one appended SupplementaryData1 per SplmtryData element, in
	 * document order, reachable and mutable through getSplmtryDatas.
	 */
	private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);
	/**
	 * @return mutable list
	 */
	public List<SupplementaryData1> getSplmtryDatas()
    {
		return splmtryDatas;
	}
	/**
	 * Does not allow optional children
	 */
	public DirectDebitTransactionInformation23(PaymentIdentification6 pmtId, ActiveOrHistoricCurrencyAndAmount instdAmt, BranchAndFinancialInstitutionIdentification6 dbtrAgt, PartyIdentification135 dbtr, CashAccount38 dbtrAcct)
    {
		// Only these five children are set; every other single-valued field stays null and every
		// list stays empty until a setter, a list getter or parsing fills it.
		this.pmtId = pmtId;
		this.instdAmt = instdAmt;
		this.dbtrAgt = dbtrAgt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
	}
	/**
	 * Leaves every single-valued field null and all three lists empty, so the object is filled
	 * through setters or through createChild.
	 */
	public DirectDebitTransactionInformation23()
    {
	}
	
	/**
	 * Returns null for an element outside the parent namespace, for an unknown local name, or when
	 * the parser's allowChild or allowOrIsChild check rejects the child. The last number passed
	 * for each name equals its place in printValue order; for example, DrctDbtTx passes 4 because
	 * it is the fifth element printed.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("PmtId".equals(localName) && parser.allowChild(0))
				return pmtId = new PaymentIdentification6();
			if ("PmtTpInf".equals(localName) && parser.allowChild(1))
				return pmtTpInf = new de.garvovio.format.iso20022.pain00800108.PaymentTypeInformation29();
			if ("InstdAmt".equals(localName) && parser.allowChild(0, 2))
				return instdAmt = new ActiveOrHistoricCurrencyAndAmount();
			if ("ChrgBr".equals(localName) && parser.allowChild(3))
				return chrgBr = new de.garvovio.format.iso20022.pain00800108.ChargeBearerType1Code();
			if ("DrctDbtTx".equals(localName) && parser.allowChild(2, 4))
				return drctDbtTx = new de.garvovio.format.iso20022.pain00800108.DirectDebitTransaction10();
			if ("UltmtCdtr".equals(localName) && parser.allowChild(2, 5))
				return ultmtCdtr = new PartyIdentification135();
			if ("DbtrAgt".equals(localName) && parser.allowChild(2, 6))
				return dbtrAgt = new de.garvovio.format.iso20022.pain00800108.BranchAndFinancialInstitutionIdentification6();
			if ("DbtrAgtAcct".equals(localName) && parser.allowChild(7))
				return dbtrAgtAcct = new CashAccount38();
			if ("Dbtr".equals(localName) && parser.allowChild(6, 8))
				return dbtr = new PartyIdentification135();
			if ("DbtrAcct".equals(localName) && parser.allowChild(9))
				return dbtrAcct = new CashAccount38();
			if ("UltmtDbtr".equals(localName) && parser.allowChild(10))
				return ultmtDbtr = new PartyIdentification135();
			if ("InstrForCdtrAgt".equals(localName) && parser.allowChild(9, 11))
				return instrForCdtrAgt = new Max140Text();
			if ("Purp".equals(localName) && parser.allowChild(9, 12))
				return purp = new Purpose2Choice();
			// Repeatable children use allowOrIsChild instead of allowChild, and each occurrence
			// appends a fresh object to its list instead of replacing a field.
			if ("RgltryRptg".equals(localName) && parser.allowOrIsChild(9, 13))
			{
				de.garvovio.format.iso20022.pain00800108.RegulatoryReporting3 toReturn = new de.garvovio.format.iso20022.pain00800108.RegulatoryReporting3();
				rgltryRptgs.add(toReturn);
				return toReturn;
			}
			if ("Tax".equals(localName) && parser.allowChild(9, 14))
				return tax = new TaxInformation8();
			if ("RltdRmtInf".equals(localName) && parser.allowOrIsChild(9, 15))
			{
				de.garvovio.format.iso20022.pain00800108.RemittanceLocation7 toReturn = new de.garvovio.format.iso20022.pain00800108.RemittanceLocation7();
				rltdRmtInfs.add(toReturn);
				return toReturn;
			}
			if ("RmtInf".equals(localName) && parser.allowChild(9, 16))
				return rmtInf = new RemittanceInformation16();
			if ("SplmtryData".equals(localName) && parser.allowOrIsChild(9, 17))
			{
				SupplementaryData1 toReturn = new SupplementaryData1();
				splmtryDatas.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	/**
	 * Runs when the element closes and passes 9, the position number that createChild uses for
	 * DbtrAcct, to the parser's mandatory check.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(9);
	}
	
	/**
	 * Writes the children in position order 0 to 17 with a null namespace argument; the three
	 * lists go through printElements with one element name each. Reordering these calls changes
	 * the XML output order, so they must stay aligned with the numbers used in createChild.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
			ps.printElement(null, "PmtId", pmtId);
			ps.printElement(null, "PmtTpInf", pmtTpInf);
			ps.printElement(null, "InstdAmt", instdAmt);
			ps.printElement(null, "ChrgBr", chrgBr);
			ps.printElement(null, "DrctDbtTx", drctDbtTx);
			ps.printElement(null, "UltmtCdtr", ultmtCdtr);
			ps.printElement(null, "DbtrAgt", dbtrAgt);
			ps.printElement(null, "DbtrAgtAcct", dbtrAgtAcct);
			ps.printElement(null, "Dbtr", dbtr);
			ps.printElement(null, "DbtrAcct", dbtrAcct);
			ps.printElement(null, "UltmtDbtr", ultmtDbtr);
			ps.printElement(null, "InstrForCdtrAgt", instrForCdtrAgt);
			ps.printElement(null, "Purp", purp);
			ps.printElements(null, "RgltryRptg", rgltryRptgs);
			ps.printElement(null, "Tax", tax);
			ps.printElements(null, "RltdRmtInf", rltdRmtInfs);
			ps.printElement(null, "RmtInf", rmtInf);
			ps.printElements(null, "SplmtryData", splmtryDatas);
	}
}
