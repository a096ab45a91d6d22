/*
 * Groups eleven child elements, from OrgnlMndtId to OrgnlRsn, each kept in its own field with a
 * getter and setter, and has only the default constructor. Every field starts null and is filled
 * either by its setter or by createChild during parsing, which creates the element type for a
 * recognised name. printValue writes all eleven in a fixed order that matches the position numbers
 * used in createChild.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmendmentInformationDetails10 extends EbicsElement
{
	private static final long serialVersionUID=1l;

	private Max35Text orgnlMndtId;

	public Max35Text getOrgnlMndtId()
	{
		return (orgnlMndtId);
	}

	/**
	 * Setters store the argument as given, with no check, so a caller can also clear a field by
	 * passing null.
	 */
	public void setOrgnlMndtId(Max35Text orgnlMndtId)
	{
		this.orgnlMndtId=orgnlMndtId;
	}

	/**
	 * The same PartyIdentification43 type also backs orgnlDbtr; the two are told apart only by
	 * element name during parsing and printing.
	 */
	private PartyIdentification43 orgnlCdtrSchmeId;

	public PartyIdentification43 getOrgnlCdtrSchmeId()
	{
		return (orgnlCdtrSchmeId);
	}

	public void setOrgnlCdtrSchmeId(PartyIdentification43 orgnlCdtrSchmeId)
	{
		this.orgnlCdtrSchmeId=orgnlCdtrSchmeId;
	}

	/**
	 * Shares its type with orgnlDbtrAgt, and CashAccount24 likewise backs three account fields
	 * below.
	 */
	private BranchAndFinancialInstitutionIdentification5 orgnlCdtrAgt;

	public BranchAndFinancialInstitutionIdentification5 getOrgnlCdtrAgt()
	{
		return (orgnlCdtrAgt);
	}

	public void setOrgnlCdtrAgt(BranchAndFinancialInstitutionIdentification5 orgnlCdtrAgt)
	{
		this.orgnlCdtrAgt=orgnlCdtrAgt;
	}

	private CashAccount24 orgnlCdtrAgtAcct;

	public CashAccount24 getOrgnlCdtrAgtAcct()
	{
		return (orgnlCdtrAgtAcct);
	}

	public void setOrgnlCdtrAgtAcct(CashAccount24 orgnlCdtrAgtAcct)
	{
		this.orgnlCdtrAgtAcct=orgnlCdtrAgtAcct;
	}

	private PartyIdentification43 orgnlDbtr;

	public PartyIdentification43 getOrgnlDbtr()
	{
		return (orgnlDbtr);
	}

	public void setOrgnlDbtr(PartyIdentification43 orgnlDbtr)
	{
		this.orgnlDbtr=orgnlDbtr;
	}

	private CashAccount24 orgnlDbtrAcct;

	public CashAccount24 getOrgnlDbtrAcct()
	{
		return (orgnlDbtrAcct);
	}

	public void setOrgnlDbtrAcct(CashAccount24 orgnlDbtrAcct)
	{
		this.orgnlDbtrAcct=orgnlDbtrAcct;
	}

	private BranchAndFinancialInstitutionIdentification5 orgnlDbtrAgt;

	public BranchAndFinancialInstitutionIdentification5 getOrgnlDbtrAgt()
	{
		return (orgnlDbtrAgt);
	}

	public void setOrgnlDbtrAgt(BranchAndFinancialInstitutionIdentification5 orgnlDbtrAgt)
	{
		this.orgnlDbtrAgt=orgnlDbtrAgt;
	}

	private CashAccount24 orgnlDbtrAgtAcct;

	public CashAccount24 getOrgnlDbtrAgtAcct()
	{
		return (orgnlDbtrAgtAcct);
	}

	public void setOrgnlDbtrAgtAcct(CashAccount24 orgnlDbtrAgtAcct)
	{
		this.orgnlDbtrAgtAcct=orgnlDbtrAgtAcct;
	}

	private ISODate orgnlFnlColltnDt;

	public ISODate getOrgnlFnlColltnDt()
	{
		return (orgnlFnlColltnDt);
	}

	public void setOrgnlFnlColltnDt(ISODate orgnlFnlColltnDt)
	{
		this.orgnlFnlColltnDt=orgnlFnlColltnDt;
	}

	private Frequency21Choice orgnlFrqcy;

	public Frequency21Choice getOrgnlFrqcy()
	{
		return (orgnlFrqcy);
	}

	public void setOrgnlFrqcy(Frequency21Choice orgnlFrqcy)
	{
		this.orgnlFrqcy=orgnlFrqcy;
	}

	private MandateSetupReason1Choice orgnlRsn;

	public MandateSetupReason1Choice getOrgnlRsn()
	{
		return (orgnlRsn);
	}

	public void setOrgnlRsn(MandateSetupReason1Choice orgnlRsn)
	{
		this.orgnlRsn=orgnlRsn;
	}

	/**
	 * Names are compared case-sensitively and only in the parent namespace; anything else returns
	 * null. OrgnlMndtId uses allowChild(0), while each later element uses allowChild(-1,n) with n
	 * running from 1 to 10 in declaration order, so each name is tied to its own position; for
	 * example, OrgnlDbtr gets position 4.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("OrgnlMndtId".equals(localName) && parser.allowChild(0))
				return (orgnlMndtId=new Max35Text());
			if ("OrgnlCdtrSchmeId".equals(localName) && parser.allowChild(-1,1))
				return (orgnlCdtrSchmeId=new PartyIdentification43());
			if ("OrgnlCdtrAgt".equals(localName) && parser.allowChild(-1,2))
				return (orgnlCdtrAgt=new BranchAndFinancialInstitutionIdentification5());
			if ("OrgnlCdtrAgtAcct".equals(localName) && parser.allowChild(-1,3))
				return (orgnlCdtrAgtAcct=new CashAccount24());
			if ("OrgnlDbtr".equals(localName) && parser.allowChild(-1,4))
				return (orgnlDbtr=new PartyIdentification43());
			if ("OrgnlDbtrAcct".equals(localName) && parser.allowChild(-1,5))
				return (orgnlDbtrAcct=new CashAccount24());
			if ("OrgnlDbtrAgt".equals(localName) && parser.allowChild(-1,6))
				return (orgnlDbtrAgt=new BranchAndFinancialInstitutionIdentification5());
			if ("OrgnlDbtrAgtAcct".equals(localName) && parser.allowChild(-1,7))
				return (orgnlDbtrAgtAcct=new CashAccount24());
			if ("OrgnlFnlColltnDt".equals(localName) && parser.allowChild(-1,8))
				return (orgnlFnlColltnDt=new ISODate());
			if ("OrgnlFrqcy".equals(localName) && parser.allowChild(-1,9))
				return (orgnlFrqcy=new Frequency21Choice());
			if ("OrgnlRsn".equals(localName) && parser.allowChild(-1,10))
				return (orgnlRsn=new MandateSetupReason1Choice());
		}

		return (null);
	}

	/**
	 * Emits elements in positions 0 through 10 as numbered in createChild, passing null as the
	 * first argument each time; fields left null are still handed to printElement.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null,"OrgnlMndtId",orgnlMndtId);
		ps.printElement(null,"OrgnlCdtrSchmeId",orgnlCdtrSchmeId);
		ps.printElement(null,"OrgnlCdtrAgt",orgnlCdtrAgt);
		ps.printElement(null,"OrgnlCdtrAgtAcct",orgnlCdtrAgtAcct);
		ps.printElement(null,"OrgnlDbtr",orgnlDbtr);
		ps.printElement(null,"OrgnlDbtrAcct",orgnlDbtrAcct);
		ps.printElement(null,"OrgnlDbtrAgt",orgnlDbtrAgt);
		ps.printElement(null,"OrgnlDbtrAgtAcct",orgnlDbtrAgtAcct);
		ps.printElement(null,"OrgnlFnlColltnDt",orgnlFnlColltnDt);
		ps.printElement(null,"OrgnlFrqcy",orgnlFrqcy);
		ps.printElement(null,"OrgnlRsn",orgnlRsn);
	}
}
