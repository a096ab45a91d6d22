/*
 * Holds twelve fields of original mandate details, each with a plain getter and setter. During
 * parsing, createChild matches the child name, lets allowChild check its position, creates the
 * fitting element and stores it in the field. printValue writes the fields back in the same fixed
 * order. When a child is added or moved, the order in createChild, the allowChild indices and
 * printValue must stay aligned.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmendmentInformationDetails13
	extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each setter stores the given reference without any check.
	 */
	private Max35Text orgnlMndtId;
	
	public Max35Text getOrgnlMndtId()
	{
		return orgnlMndtId;
	}
	
	public void setOrgnlMndtId(Max35Text orgnlMndtId)
	{
		this.orgnlMndtId = orgnlMndtId;
	}
	
	/**
	 * The same type serves both the original creditor scheme id and the original debtor; only the
	 * element name tells them apart.
	 */
	private PartyIdentification135 orgnlCdtrSchmeId;
	
	public PartyIdentification135 getOrgnlCdtrSchmeId()
	{
		return orgnlCdtrSchmeId;
	}
	
	public void setOrgnlCdtrSchmeId(PartyIdentification135 orgnlCdtrSchmeId)
	{
		this.orgnlCdtrSchmeId = orgnlCdtrSchmeId;
	}
	
	private BranchAndFinancialInstitutionIdentification6 orgnlCdtrAgt;
	
	public BranchAndFinancialInstitutionIdentification6 getOrgnlCdtrAgt()
	{
		return orgnlCdtrAgt;
	}
	
	public void setOrgnlCdtrAgt(BranchAndFinancialInstitutionIdentification6 orgnlCdtrAgt)
	{
		this.orgnlCdtrAgt = orgnlCdtrAgt;
	}
	
	/**
	 * CashAccount38 is used for three account fields: those of the creditor agent, the debtor and
	 * the debtor agent.
	 */
	private CashAccount38 orgnlCdtrAgtAcct;
	
	public CashAccount38 getOrgnlCdtrAgtAcct()
	{
		return orgnlCdtrAgtAcct;
	}
	
	public void setOrgnlCdtrAgtAcct(CashAccount38 orgnlCdtrAgtAcct)
	{
		this.orgnlCdtrAgtAcct = orgnlCdtrAgtAcct;
	}
	
	private PartyIdentification135 orgnlDbtr;
	
	public PartyIdentification135 getOrgnlDbtr()
	{
		return orgnlDbtr;
	}
	
	public void setOrgnlDbtr(PartyIdentification135 orgnlDbtr)
	{
		this.orgnlDbtr = orgnlDbtr;
	}
	
	private CashAccount38 orgnlDbtrAcct;
	
	public CashAccount38 getOrgnlDbtrAcct()
	{
		return orgnlDbtrAcct;
	}
	
	public void setOrgnlDbtrAcct(CashAccount38 orgnlDbtrAcct)
	{
		this.orgnlDbtrAcct = orgnlDbtrAcct;
	}
	
	private BranchAndFinancialInstitutionIdentification6 orgnlDbtrAgt;
	
	public BranchAndFinancialInstitutionIdentification6 getOrgnlDbtrAgt()
	{
		return orgnlDbtrAgt;
	}
	
	public void setOrgnlDbtrAgt(BranchAndFinancialInstitutionIdentification6 orgnlDbtrAgt)
	{
		this.orgnlDbtrAgt = orgnlDbtrAgt;
	}
	
	private CashAccount38 orgnlDbtrAgtAcct;
	
	public CashAccount38 getOrgnlDbtrAgtAcct()
	{
		return orgnlDbtrAgtAcct;
	}
	
	public void setOrgnlDbtrAgtAcct(CashAccount38 orgnlDbtrAgtAcct)
	{
		this.orgnlDbtrAgtAcct = orgnlDbtrAgtAcct;
	}
	
	private ISODate orgnlFnlColltnDt;
	
	public ISODate getOrgnlFnlColltnDt()
	{
		return orgnlFnlColltnDt;
	}
	
	public void setOrgnlFnlColltnDt(ISODate orgnlFnlColltnDt)
	{
		this.orgnlFnlColltnDt = orgnlFnlColltnDt;
	}
	
	private Frequency36Choice orgnlFrqcy;
	
	public Frequency36Choice getOrgnlFrqcy()
	{
		return orgnlFrqcy;
	}
	
	public void setOrgnlFrqcy(Frequency36Choice orgnlFrqcy)
	{
		this.orgnlFrqcy = orgnlFrqcy;
	}
	
	private MandateSetupReason1Choice orgnlRsn;
	
	public MandateSetupReason1Choice getOrgnlRsn()
	{
		return orgnlRsn;
	}
	
	public void setOrgnlRsn(MandateSetupReason1Choice orgnlRsn)
	{
		this.orgnlRsn = orgnlRsn;
	}
	
	/**
	 * Exact2NumericText holds the original tracking days, the last child both parsed and printed.
	 */
	private Exact2NumericText orgnlTrckgDays;
	
	public Exact2NumericText getOrgnlTrckgDays()
	{
		return orgnlTrckgDays;
	}
	
	public void setOrgnlTrckgDays(Exact2NumericText orgnlTrckgDays)
	{
		this.orgnlTrckgDays = orgnlTrckgDays;
	}
	
	
	/**
	 * Returns the new child so the parser can fill it. A child that matches no name, lies outside
	 * the parent namespace or is refused by allowChild leaves the fields unchanged and yields
	 * null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
			String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// The first child uses the one-argument form of allowChild with index 0, while each
			// later child passes -1 and its position from 1 to 11, in the same order as
			// printValue.
			if("OrgnlMndtId".equals(localName) && parser.allowChild(0))
			{
				return orgnlMndtId = new Max35Text();
			}
			
			if("OrgnlCdtrSchmeId".equals(localName) && parser.allowChild(-1, 1))
			{
				return orgnlCdtrSchmeId = new PartyIdentification135();
			}
			
			if("OrgnlCdtrAgt".equals(localName) && parser.allowChild(-1, 2))
			{
				return orgnlCdtrAgt = new BranchAndFinancialInstitutionIdentification6();
			}
			
			if("OrgnlCdtrAgtAcct".equals(localName) && parser.allowChild(-1, 3))
			{
				return orgnlCdtrAgtAcct = new CashAccount38();
			}
			
			if("OrgnlDbtr".equals(localName) && parser.allowChild(-1, 4))
			{
				return orgnlDbtr = new PartyIdentification135();
			}
			
			if("OrgnlDbtrAcct".equals(localName) && parser.allowChild(-1, 5))
			{
				return orgnlDbtrAcct = new CashAccount38();
			}
			
			if("OrgnlDbtrAgt".equals(localName) && parser.allowChild(-1, 6))
			{
				return orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentification6();
			}
			
			if("OrgnlDbtrAgtAcct".equals(localName) && parser.allowChild(-1, 7))
			{
				return orgnlDbtrAgtAcct = new CashAccount38();
			}
			
			if("OrgnlFnlColltnDt".equals(localName) && parser.allowChild(-1, 8))
			{
				return orgnlFnlColltnDt = new ISODate();
			}
			
			if("OrgnlFrqcy".equals(localName) && parser.allowChild(-1, 9))
			{
				return orgnlFrqcy = new Frequency36Choice();
			}
			
			if("OrgnlRsn".equals(localName) && parser.allowChild(-1, 10))
			{
				return orgnlRsn = new MandateSetupReason1Choice();
			}
			
			// Index 11, the highest used, marks the last child of the sequence.
			if("OrgnlTrckgDays".equals(localName) && parser.allowChild(-1, 11))
			{
				return orgnlTrckgDays = new Exact2NumericText();
			}
			
		}
		
		return null;
	}


	/**
	 * Writes each field under its element name in the order createChild expects, passing null as
	 * the first argument for every child.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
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
		ps.printElement(null, "OrgnlTrckgDays", orgnlTrckgDays);
	}
}
