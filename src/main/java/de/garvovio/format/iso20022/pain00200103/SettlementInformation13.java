package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of elements used to provide information on the settlement of the payment instruction.
 * 
 */
public class SettlementInformation13 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Specifies the means of payment that will be used to move the amount of money
	 */
	private SettlementMethod1Code sttlmMtd;

	public SettlementMethod1Code getSttlmMtd()
	{
		return sttlmMtd;
	}

	/**
	 * Set of elements used to provide information on the account to be used to settle the transaction.
	 */
	private CashAccount16 sttlmAcct;

	public CashAccount16 getSttlmAcct()
	{
		return sttlmAcct;
	}
	public void setSttlmAcct( CashAccount16 sttlmAcct )
	{
		this.sttlmAcct = sttlmAcct;
	}

	/**
	 * Specifies the details of the clearing system, by means of which the settlement of the transactions are cleared.
	 */
	private ClearingSystemIdentification3Choice clrSys;

	public ClearingSystemIdentification3Choice getClrSys()
	{
		return clrSys;
	}
	public void setClrSys( ClearingSystemIdentification3Choice clrSys )
	{
		this.clrSys = clrSys;
	}

	/**
	 * Specifies the settlement instructions requested by the instructing agent.
	 */
	private BranchAndFinancialInstitutionIdentification4 instgRmbrsmntAgt;

	public BranchAndFinancialInstitutionIdentification4 getInstgRmbrsmntAgt()
	{
		return instgRmbrsmntAgt;
	}
	public void setInstgRmbrsmntAgt( BranchAndFinancialInstitutionIdentification4 instgRmbrsmntAgt )
	{
		this.instgRmbrsmntAgt = instgRmbrsmntAgt;
	}

	/**
	 * Specifies the settlement instructions requested by the instructing agent.
	 */
	private CashAccount16 instgRmbrsmntAgtAcct;

	public CashAccount16 getInstgRmbrsmntAgtAcct()
	{
		return instgRmbrsmntAgtAcct;
	}
	public void setInstgRmbrsmntAgtAcct( CashAccount16 instgRmbrsmntAgtAcct )
	{
		this.instgRmbrsmntAgtAcct = instgRmbrsmntAgtAcct;
	}

	/**
	 * Specifies the settlement instructions requested by the instructed agent.
	 */
	private BranchAndFinancialInstitutionIdentification4 instdRmbrsmntAgt;

	public BranchAndFinancialInstitutionIdentification4 getInstdRmbrsmntAgt()
	{
		return instdRmbrsmntAgt;
	}
	public void setInstdRmbrsmntAgt( BranchAndFinancialInstitutionIdentification4 instdRmbrsmntAgt )
	{
		this.instdRmbrsmntAgt = instdRmbrsmntAgt;
	}

	/**
	 * Specifies the settlement instructions requested by the instructed agent.
	 */
	private CashAccount16 instdRmbrsmntAgtAcct;

	public CashAccount16 getInstdRmbrsmntAgtAcct()
	{
		return instdRmbrsmntAgtAcct;
	}
	public void setInstdRmbrsmntAgtAcct( CashAccount16 instdRmbrsmntAgtAcct )
	{
		this.instdRmbrsmntAgtAcct = instdRmbrsmntAgtAcct;
	}

	/**
	 * Specifies the settlement instructions requested by the intermediary agent 1.
	 */
	private BranchAndFinancialInstitutionIdentification4 thrdRmbrsmntAgt;

	public BranchAndFinancialInstitutionIdentification4 getThrdRmbrsmntAgt()
	{
		return thrdRmbrsmntAgt;
	}
	public void setThrdRmbrsmntAgt( BranchAndFinancialInstitutionIdentification4 thrdRmbrsmntAgt )
	{
		this.thrdRmbrsmntAgt = thrdRmbrsmntAgt;
	}

	/**
	 * Specifies the settlement instructions requested by the intermediary agent 1.
	 */
	private CashAccount16 thrdRmbrsmntAgtAcct;

	public CashAccount16 getThrdRmbrsmntAgtAcct()
	{
		return thrdRmbrsmntAgtAcct;
	}
	public void setThrdRmbrsmntAgtAcct( CashAccount16 thrdRmbrsmntAgtAcct )
	{
		this.thrdRmbrsmntAgtAcct = thrdRmbrsmntAgtAcct;
	}

	/**
	 * sttlmMtd is the only mandatory child. It has no setter, so it is supplied through this
	 * constructor or by parsing.
	 */
	public SettlementInformation13( SettlementMethod1Code sttlmMtd )
	{
		super();
		this.sttlmMtd = sttlmMtd;
	}

	public SettlementInformation13()
	{
		super();
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException
	{
		if (!parser.isParentUri( uri ))
		{
			return null;
		}

		// SttlmMtd takes index 0 with no predecessor, so it must come first.
		if ("SttlmMtd".equals( localName ) && parser.allowChild( 0 ))
		{
			return sttlmMtd = new SettlementMethod1Code();
		}

		// SttlmAcct may only follow SttlmMtd.
		if ("SttlmAcct".equals( localName ) && parser.allowChild( 1 ))
		{
			return sttlmAcct = new CashAccount16();
		}

		// From ClrSys onward, each child needs at least index 0 before it, so every optional child
		// may be skipped as long as SttlmMtd was read.
		if ("ClrSys".equals( localName ) && parser.allowChild( 0, 2 ))
		{
			return clrSys = new ClearingSystemIdentification3Choice();
		}

		if ("InstgRmbrsmntAgt".equals( localName ) && parser.allowChild( 0, 3 ))
		{
			return instgRmbrsmntAgt = new BranchAndFinancialInstitutionIdentification4();
		}

		if ("InstgRmbrsmntAgtAcct".equals( localName ) && parser.allowChild( 0, 4 ))
		{
			return instgRmbrsmntAgtAcct = new CashAccount16();
		}

		if ("InstdRmbrsmntAgt".equals( localName ) && parser.allowChild( 0, 5 ))
		{
			return instdRmbrsmntAgt = new BranchAndFinancialInstitutionIdentification4();
		}

		if ("InstdRmbrsmntAgtAcct".equals( localName ) && parser.allowChild( 0, 6 ))
		{
			return instdRmbrsmntAgtAcct = new CashAccount16();
		}

		if ("ThrdRmbrsmntAgt".equals( localName ) && parser.allowChild( 0, 7 ))
		{
			return thrdRmbrsmntAgt = new BranchAndFinancialInstitutionIdentification4();
		}

		if ("ThrdRmbrsmntAgtAcct".equals( localName ) && parser.allowChild( 0, 8 ))
		{
			return thrdRmbrsmntAgtAcct = new CashAccount16();
		}

		return null;
	}

	@Override
	protected void endElement( ElementParser parser ) throws SAXException
	{
		// Fails if SttlmMtd, index 0, never appeared.
		parser.checkLastMandatory( 0 );
	}

	@Override
	protected void printValue( EbicsPrintStream ps )
	{
		// The order follows the child indices 0 to 8 used by the parser.
		ps.printElement( null, "SttlmMtd", sttlmMtd );
		ps.printElement( null, "SttlmAcct", sttlmAcct );
		ps.printElement( null, "ClrSys", clrSys );
		ps.printElement( null, "InstgRmbrsmntAgt", instgRmbrsmntAgt );
		ps.printElement( null, "InstgRmbrsmntAgtAcct", instgRmbrsmntAgtAcct );
		ps.printElement( null, "InstdRmbrsmntAgt", instdRmbrsmntAgt );
		ps.printElement( null, "InstdRmbrsmntAgtAcct", instdRmbrsmntAgtAcct );
		ps.printElement( null, "ThrdRmbrsmntAgt", thrdRmbrsmntAgt );
		ps.printElement( null, "ThrdRmbrsmntAgtAcct", thrdRmbrsmntAgtAcct );
	}

}
