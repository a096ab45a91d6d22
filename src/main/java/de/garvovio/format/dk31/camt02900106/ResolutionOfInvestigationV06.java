package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * ResolutionOfInvestigationV06
 *
 * Provides either the status or status details or both of a previous investigation request.
 */
public class ResolutionOfInvestigationV06 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Assgnmt + SimpleAttribute [1..1]
	 *
	 * Case of the investigation that the sender uses.
	 */
	private CaseAssignment3 assgnmt;

	public CaseAssignment3 getAssgnmt()
	{
		return assgnmt;
	}

	/**
	 * RslvdCase + SimpleAttribute [0..1]
	 *
	 * Case of an investigation that is used by the receiver if this case is different from the one that the sender specifies.
	 */
	private Case3 rslvdCase;

	public Case3 getRslvdCase()
	{
		return rslvdCase;
	}

	public void setRslvdCase(Case3 rslvdCase)
	{
		this.rslvdCase = rslvdCase;
	}

	/**
	 * Sts + SimpleAttribute [1..1]
	 *
	 * Specifies the status of the investigation.
	 */
	private InvestigationStatus3Choice sts;

	public InvestigationStatus3Choice getSts()
	{
		return sts;
	}

	/**
	 * CxlDtls + SimpleAttribute [0..?]
	 *
	 * Information concerning the details of the cancelled transfers.
	 */
	private List<UnderlyingTransaction14> cxlDtlss = new ArrayList<UnderlyingTransaction14>(0);

	public List<UnderlyingTransaction14> getCxlDtlss()
	{
		return cxlDtlss;
	}

	/**
	 * StmtDtls + SimpleAttribute [0..1]
	 *
	 * Provides details on the status of entries contained in a statement.
	 */
	private StatementResolutionEntry2 stmtDtls;

	public StatementResolutionEntry2 getStmtDtls()
	{
		return stmtDtls;
	}

	public void setStmtDtls(StatementResolutionEntry2 stmtDtls)
	{
		this.stmtDtls = stmtDtls;
	}

	/**
	 * CrrctnTx + SimpleAttribute [0..1]
	 *
	 * Provides details on the correction made. This is only valid if the status is 'Accepted with Corrected Transaction' or 'Rejected Investigation/Charges incorrect'.
	 */
	private CorrectiveTransaction1Choice crrctnTx;

	public CorrectiveTransaction1Choice getCrrctnTx()
	{
		return crrctnTx;
	}

	public void setCrrctnTx(CorrectiveTransaction1Choice crrctnTx)
	{
		this.crrctnTx = crrctnTx;
	}

	/**
	 * RsltnRltdInf + SimpleAttribute [0..1]
	 *
	 * Provides additional information that the receiver of the resolution of case message uses to process the message.
	 */
	private ResolutionInformation1 rsltnRltdInf;

	public ResolutionInformation1 getRsltnRltdInf()
	{
		return rsltnRltdInf;
	}

	public void setRsltnRltdInf(ResolutionInformation1 rsltnRltdInf)
	{
		this.rsltnRltdInf = rsltnRltdInf;
	}

	/**
	 * SplmtryData + SimpleAttribute [0..?]
	 *
	 * Additional information that cannot be captured in the structured elements or any other specific block.
	 */
	private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);

	public List<SupplementaryData1> getSplmtryDatas()
	{
		return splmtryDatas;
	}

	/**
	 * Sets the two members marked [1..1]; the no-argument constructor leaves them null for the
	 * parser to fill.
	 */
	public ResolutionOfInvestigationV06(CaseAssignment3 assgnmt, InvestigationStatus3Choice sts)
	{
		this.assgnmt = assgnmt;
		this.sts = sts;
	}

	public ResolutionOfInvestigationV06()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Assgnmt and Sts have no setters, so parsing or the two-argument constructor are the
			// only ways to set them.
			if ("Assgnmt".equals(localName) && parser.allowChild(0))
				return (assgnmt = new CaseAssignment3());
			else if ("RslvdCase".equals(localName) && parser.allowChild(1))
				return (rslvdCase = new Case3());
			else if ("Sts".equals(localName) && parser.allowChild(0, 2))
				return (sts = new InvestigationStatus3Choice());
			else if ("CxlDtls".equals(localName) && parser.allowOrIsChild(3))
			{
				// Each CxlDtls appends to the list, so repeated elements accumulate in document
				// order.
				UnderlyingTransaction14 toReturn = new UnderlyingTransaction14();
				cxlDtlss.add(toReturn);
				return toReturn;
			}
			else if ("StmtDtls".equals(localName) && parser.allowChild(2, 4))
				return (stmtDtls = new StatementResolutionEntry2());
			else if ("CrrctnTx".equals(localName) && parser.allowChild(2, 5))
				return (crrctnTx = new CorrectiveTransaction1Choice());
			else if ("RsltnRltdInf".equals(localName) && parser.allowChild(2, 6))
				return (rsltnRltdInf = new ResolutionInformation1());
			else if ("SplmtryData".equals(localName) && parser.allowOrIsChild(2, 7))
			{
				SupplementaryData1 toReturn = new SupplementaryData1();
				splmtryDatas.add(toReturn);
				return toReturn;
			}
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Fails parsing when the element closes before the mandatory child at index 2, Sts, has
		// been seen.
		parser.checkLastMandatory(2);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// The print order follows the order accepted in createChild so that output can be parsed
		// back.
		ps.printElement(null, "Assgnmt", assgnmt);
		ps.printElement(null, "RslvdCase", rslvdCase);
		ps.printElement(null, "Sts", sts);
		ps.printElements(null, "CxlDtls", cxlDtlss);
		ps.printElement(null, "StmtDtls", stmtDtls);
		ps.printElement(null, "CrrctnTx", crrctnTx);
		ps.printElement(null, "RsltnRltdInf", rsltnRltdInf);
		ps.printElements(null, "SplmtryData", splmtryDatas);
	}
}
