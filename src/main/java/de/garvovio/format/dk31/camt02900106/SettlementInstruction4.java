package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * SettlementInstruction4
 *
 * Specifies the details on how settlement is done.
 */
public class SettlementInstruction4 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * SttlmMtd + SimpleAttribute [1..1]
	 *
	 * Method used to settle the payment instruction.
	 */
	private SettlementMethod1Code sttlmMtd;

	public SettlementMethod1Code getSttlmMtd()
	{
		return sttlmMtd;
	}

	/**
	 * SttlmAcct + SimpleAttribute [0..1]
	 *
	 * Account used to do the settling of the reimbursement.
	 */
	private CashAccount24 sttlmAcct;

	public CashAccount24 getSttlmAcct()
	{
		return sttlmAcct;
	}

	public void setSttlmAcct(CashAccount24 sttlmAcct)
	{
		this.sttlmAcct = sttlmAcct;
	}

	/**
	 * ClrSys + SimpleAttribute [0..1]
	 *
	 * Specifies the details to identify the settlement system.
	 */
	private ClearingSystemIdentification3Choice clrSys;

	public ClearingSystemIdentification3Choice getClrSys()
	{
		return clrSys;
	}

	public void setClrSys(ClearingSystemIdentification3Choice clrSys)
	{
		this.clrSys = clrSys;
	}

	/**
	 * InstgRmbrsmntAgt + SimpleAttribute [0..1]
	 *
	 * Agent between the settlement account and the party that will reimburse the debtor agent. For example, for CHAPS, it is the financial institution that submits the payment instruction to CHAPS.
	 */
	private BranchAndFinancialInstitutionIdentification5 instgRmbrsmntAgt;

	public BranchAndFinancialInstitutionIdentification5 getInstgRmbrsmntAgt()
	{
		return instgRmbrsmntAgt;
	}

	public void setInstgRmbrsmntAgt(BranchAndFinancialInstitutionIdentification5 instgRmbrsmntAgt)
	{
		this.instgRmbrsmntAgt = instgRmbrsmntAgt;
	}

	/**
	 * InstgRmbrsmntAgtAcct + SimpleAttribute [0..1]
	 *
	 * Identification of the account of the instructing reimbursement agent at its servicing agent in the payment chain.
	 */
	private CashAccount24 instgRmbrsmntAgtAcct;

	public CashAccount24 getInstgRmbrsmntAgtAcct()
	{
		return instgRmbrsmntAgtAcct;
	}

	public void setInstgRmbrsmntAgtAcct(CashAccount24 instgRmbrsmntAgtAcct)
	{
		this.instgRmbrsmntAgtAcct = instgRmbrsmntAgtAcct;
	}

	/**
	 * InstdRmbrsmntAgt + SimpleAttribute [0..1]
	 *
	 * Identification of the Intermediary Agent Of rmbrsmnt agt to be used in the reimbursment of the debtor agent.
	 */
	private BranchAndFinancialInstitutionIdentification5 instdRmbrsmntAgt;

	public BranchAndFinancialInstitutionIdentification5 getInstdRmbrsmntAgt()
	{
		return instdRmbrsmntAgt;
	}

	public void setInstdRmbrsmntAgt(BranchAndFinancialInstitutionIdentification5 instdRmbrsmntAgt)
	{
		this.instdRmbrsmntAgt = instdRmbrsmntAgt;
	}

	/**
	 * InstdRmbrsmntAgtAcct + SimpleAttribute [0..1]
	 *
	 * Identification of the account of the instructed reimbursement agent at its servicing agent in the payment chain.
	 */
	private CashAccount24 instdRmbrsmntAgtAcct;

	public CashAccount24 getInstdRmbrsmntAgtAcct()
	{
		return instdRmbrsmntAgtAcct;
	}

	public void setInstdRmbrsmntAgtAcct(CashAccount24 instdRmbrsmntAgtAcct)
	{
		this.instdRmbrsmntAgtAcct = instdRmbrsmntAgtAcct;
	}

	/**
	 * ThrdRmbrsmntAgt + SimpleAttribute [0..1]
	 *
	 * Identification of the agent to be used in the reimbursment of the debtor agent.
	 */
	private BranchAndFinancialInstitutionIdentification5 thrdRmbrsmntAgt;

	public BranchAndFinancialInstitutionIdentification5 getThrdRmbrsmntAgt()
	{
		return thrdRmbrsmntAgt;
	}

	public void setThrdRmbrsmntAgt(BranchAndFinancialInstitutionIdentification5 thrdRmbrsmntAgt)
	{
		this.thrdRmbrsmntAgt = thrdRmbrsmntAgt;
	}

	/**
	 * ThrdRmbrsmntAgtAcct + SimpleAttribute [0..1]
	 *
	 * Identification of the account of the reimbursement agent at its servicing agent in the payment chain.
	 */
	private CashAccount24 thrdRmbrsmntAgtAcct;

	public CashAccount24 getThrdRmbrsmntAgtAcct()
	{
		return thrdRmbrsmntAgtAcct;
	}

	public void setThrdRmbrsmntAgtAcct(CashAccount24 thrdRmbrsmntAgtAcct)
	{
		this.thrdRmbrsmntAgtAcct = thrdRmbrsmntAgtAcct;
	}

	/**
	 * Sets SttlmMtd, the only [1..1] member; the no-argument constructor leaves it null for
	 * parsing.
	 */
	public SettlementInstruction4(SettlementMethod1Code sttlmMtd)
	{
		this.sttlmMtd = sttlmMtd;
	}

	public SettlementInstruction4()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// SttlmMtd has no setter, so only parsing or the constructor can set it.
			if ("SttlmMtd".equals(localName) && parser.allowChild(0))
				return (sttlmMtd = new SettlementMethod1Code());
			else if ("SttlmAcct".equals(localName) && parser.allowChild(1))
				return (sttlmAcct = new CashAccount24());
			else if ("ClrSys".equals(localName) && parser.allowChild(0, 2))
				return (clrSys = new ClearingSystemIdentification3Choice());
			else if ("InstgRmbrsmntAgt".equals(localName) && parser.allowChild(0, 3))
				return (instgRmbrsmntAgt = new BranchAndFinancialInstitutionIdentification5());
			else if ("InstgRmbrsmntAgtAcct".equals(localName) && parser.allowChild(0, 4))
				return (instgRmbrsmntAgtAcct = new CashAccount24());
			else if ("InstdRmbrsmntAgt".equals(localName) && parser.allowChild(0, 5))
				return (instdRmbrsmntAgt = new BranchAndFinancialInstitutionIdentification5());
			else if ("InstdRmbrsmntAgtAcct".equals(localName) && parser.allowChild(0, 6))
				return (instdRmbrsmntAgtAcct = new CashAccount24());
			else if ("ThrdRmbrsmntAgt".equals(localName) && parser.allowChild(0, 7))
				return (thrdRmbrsmntAgt = new BranchAndFinancialInstitutionIdentification5());
			else if ("ThrdRmbrsmntAgtAcct".equals(localName) && parser.allowChild(0, 8))
				return (thrdRmbrsmntAgtAcct = new CashAccount24());
		}

		// Unknown elements and elements out of sequence yield null here.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Fails when the element ends without the mandatory SttlmMtd at index 0.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// Elements are written in the same order createChild accepts, so output parses back
		// unchanged.
		ps.printElement(null, "SttlmMtd", sttlmMtd);
		ps.printElement(null, "SttlmAcct", sttlmAcct);
		ps.printElement(null, "ClrSys", clrSys);
		ps.printElement(null, "InstgRmbrsmntAgt", instgRmbrsmntAgt);
		ps.printElement(null, "InstgRmbrsmntAgtAcct", instgRmbrsmntAgtAcct);
		ps.printElement(null, "InstdRmbrsmntAgt", instdRmbrsmntAgt);
		ps.printElement(null, "InstdRmbrsmntAgtAcct", instdRmbrsmntAgtAcct);
		ps.printElement(null, "ThrdRmbrsmntAgt", thrdRmbrsmntAgt);
		ps.printElement(null, "ThrdRmbrsmntAgtAcct", thrdRmbrsmntAgtAcct);
	}
}
