/*
 * Holds one credit transfer transaction as eleven child fields, from PmtId to RmtInf. The
 * constructor takes PmtId, Amt, Cdtr and CdtrAcct, and setters supply the other seven. While
 * parsing, createChild maps each child name to a position number and a new object, endElement
 * checks the element when it closes, and printValue writes all eleven fields in the same position
 * order.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditTransferTransactionInformationSCT extends EbicsElement
{
    private static final long serialVersionUID = 1L;

	private PaymentIdentificationSEPA pmtId;
	private PaymentTypeInformationSCT2 pmtTpInf;
	private AmountTypeSEPA amt;
	private ChargeBearerTypeSEPACode chrgBr;
	/**
	 * The ultimate debtor and ultimate creditor share the PartyIdentificationSEPA1 type, while
	 * cdtr uses PartyIdentificationSEPA2.
	 */
	private PartyIdentificationSEPA1 ultmtDbtr;
	private BranchAndFinancialInstitutionIdentificationSEPA1 cdtrAgt;
	private PartyIdentificationSEPA2 cdtr;
	private CashAccountSEPA2 cdtrAcct;
	private PartyIdentificationSEPA1 ultmtCdtr;
	private PurposeSEPA purp;
	private RemittanceInformationSEPA1Choice rmtInf;
	
	/**
	PmtId
	**/
	public PaymentIdentificationSEPA getPmtId()
	{
		return pmtId;
	}
	/**
	PmtTpInf
	**/
	public PaymentTypeInformationSCT2 getPmtTpInf()
	{
		return pmtTpInf;
	}
	
	public void setPmtTpInf(PaymentTypeInformationSCT2 pmtTpInf)
	{
		this.pmtTpInf = pmtTpInf;
	}
	/**
	Amt
	**/
	public AmountTypeSEPA getAmt()
	{
		return amt;
	}
	/**
	ChrgBr
	**/
	public ChargeBearerTypeSEPACode getChrgBr()
	{
		return chrgBr;
	}
	
	public void setChrgBr(ChargeBearerTypeSEPACode chrgBr)
	{
		this.chrgBr = chrgBr;
	}
	/**
	UltmtDbtr
	**/
	public PartyIdentificationSEPA1 getUltmtDbtr()
	{
		return ultmtDbtr;
	}
	
	public void setUltmtDbtr(PartyIdentificationSEPA1 ultmtDbtr)
	{
		this.ultmtDbtr = ultmtDbtr;
	}
	/**
	CdtrAgt
	**/
	public BranchAndFinancialInstitutionIdentificationSEPA1 getCdtrAgt()
	{
		return cdtrAgt;
	}
	
	public void setCdtrAgt(BranchAndFinancialInstitutionIdentificationSEPA1 cdtrAgt)
	{
		this.cdtrAgt = cdtrAgt;
	}
	/**
	Cdtr
	**/
	public PartyIdentificationSEPA2 getCdtr()
	{
		return cdtr;
	}
	/**
	CdtrAcct
	**/
	public CashAccountSEPA2 getCdtrAcct()
	{
		return cdtrAcct;
	}
	/**
	UltmtCdtr
	**/
	public PartyIdentificationSEPA1 getUltmtCdtr()
	{
		return ultmtCdtr;
	}
	
	public void setUltmtCdtr(PartyIdentificationSEPA1 ultmtCdtr)
	{
		this.ultmtCdtr = ultmtCdtr;
	}
	/**
	Purp
	**/
	public PurposeSEPA getPurp()
	{
		return purp;
	}
	
	public void setPurp(PurposeSEPA purp)
	{
		this.purp = purp;
	}
	/**
	RmtInf
	**/
	public RemittanceInformationSEPA1Choice getRmtInf()
	{
		return rmtInf;
	}
	
	public void setRmtInf(RemittanceInformationSEPA1Choice rmtInf)
	{
		this.rmtInf = rmtInf;
	}
	
	/**
	 * Only the children at positions 0, 2, 6 and 7 are set here. The other seven stay null until
	 * their setters are called or they are parsed.
	 */
	public CreditTransferTransactionInformationSCT(PaymentIdentificationSEPA pmtId,AmountTypeSEPA amt,PartyIdentificationSEPA2 cdtr,CashAccountSEPA2 cdtrAcct)
	{
		this.pmtId = pmtId;
		this.amt = amt;
		this.cdtr = cdtr;
		this.cdtrAcct = cdtrAcct;
	}

	public CreditTransferTransactionInformationSCT()
	{
	}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
		if ( parser.isParentUri(uri) )
		{
			// Each child has a position from 0 to 10, in the order printValue writes them. Calls
			// with one argument pass that position, and calls with two arguments pass it second.
			if ( "PmtId".equals(localName) && parser.allowChild(0) )
				return this.pmtId = new PaymentIdentificationSEPA();
			// A single position is used where the child just before is required by the
			// constructor: PmtTpInf after PmtId, ChrgBr after Amt, CdtrAcct after Cdtr and
			// UltmtCdtr after CdtrAcct.
			if ( "PmtTpInf".equals(localName) && parser.allowChild(1) )
				return this.pmtTpInf = new PaymentTypeInformationSCT2();
			// In each two-argument call, the first number is the position of the nearest earlier
			// child the constructor requires: PmtId 0 for Amt, Amt 2 for UltmtDbtr, CdtrAgt and
			// Cdtr, and CdtrAcct 7 for Purp and RmtInf.
			if ( "Amt".equals(localName) && parser.allowChild(0,2) )
				return this.amt = new AmountTypeSEPA();
			if ( "ChrgBr".equals(localName) && parser.allowChild(3) )
				return this.chrgBr = new ChargeBearerTypeSEPACode();
			if ( "UltmtDbtr".equals(localName) && parser.allowChild(2,4) )
				return this.ultmtDbtr = new PartyIdentificationSEPA1();
			if ( "CdtrAgt".equals(localName) && parser.allowChild(2,5) )
				return this.cdtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA1();
			if ( "Cdtr".equals(localName) && parser.allowChild(2,6) )
				return this.cdtr = new PartyIdentificationSEPA2();
			if ( "CdtrAcct".equals(localName) && parser.allowChild(7) )
				return this.cdtrAcct = new CashAccountSEPA2();
			if ( "UltmtCdtr".equals(localName) && parser.allowChild(8) )
				return this.ultmtCdtr = new PartyIdentificationSEPA1();
			if ( "Purp".equals(localName) && parser.allowChild(7,9) )
				return this.purp = new PurposeSEPA();
			if ( "RmtInf".equals(localName) && parser.allowChild(7,10) )
				return this.rmtInf = new RemittanceInformationSEPA1Choice();
		}
    	
    	// Names outside this list, or elements in another namespace, return null.
    	return null;
    }

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// 7 is CdtrAcct's position, the last of the four children that the constructor requires.
		parser.checkLastMandatory(7);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// Writing follows positions 0 to 10, matching the numbers that createChild uses.
		ps.printElement(null, "PmtId", pmtId);
		ps.printElement(null, "PmtTpInf", pmtTpInf);
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "ChrgBr", chrgBr);
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);
		ps.printElement(null, "CdtrAgt", cdtrAgt);
		ps.printElement(null, "Cdtr", cdtr);
		ps.printElement(null, "CdtrAcct", cdtrAcct);
		ps.printElement(null, "UltmtCdtr", ultmtCdtr);
		ps.printElement(null, "Purp", purp);
		ps.printElement(null, "RmtInf", rmtInf);
	}
}
