/*
 * Holds one status entry for an original payment group: a mandatory identifier, three
 * single-valued items and three repeatable child lists. During parsing the ElementParser calls
 * createChild for each nested tag. The matching branch asks the parser for permission, creates the
 * typed child, stores it in a field or appends it to a list, and hands it back to be filled. When
 * the tag closes, endElement runs the parser's mandatory check. printValue writes the stored
 * children back out in the sequence of the header comment.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/*
 	-- OrgnlPmtInfAndSts
	--	OrgnlPmtInfId : Max35Text,
	--> OrgnlNbOfTxs : Max15NumericText,
	--> OrgnlCtrlSum : DecimalNumber,
	--> PmtInfSts : ExternalPaymentGroupStatus1Code,
	--> StsRsnInf [0:N] : StatusReasonInformation12,
	--> NbOfTxsPerSts [0:N] : NumberOfTransactionsPerStatus5,
	--> TxInfAndSts [0:N] : PaymentTransaction105
**/

public class OriginalPaymentInstruction32 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public OriginalPaymentInstruction32()
	{ }

	/**
	 * Children from another namespace, or with a name not in the listing, yield null and leave
	 * every field untouched. The last number in each permission call is the child's position in
	 * the header listing, counting from zero; OrgnlCtrlSum is third, so it passes 2.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			if("OrgnlPmtInfId".equals(localName))
			{
				if(!parser.allowChild(0))
					return null;

				// If the parser admits a second OrgnlPmtInfId, the new instance replaces the first
				// in the field.
				return (orgnlPmtInfId = new Max35Text());
			}
			else if("OrgnlNbOfTxs".equals(localName))
			{
				if(!parser.allowChild(1))
					return null;

				return (orgnlNbOfTxs = new Max15NumericText());
			}
			else if("OrgnlCtrlSum".equals(localName))
			{
				if(!parser.allowChild(0,2))
					return null;

				return (orgnlCtrlSum = new DecimalNumber());
			}
			else if("PmtInfSts".equals(localName))
			{
				if(!parser.allowChild(0,3))
					return null;

				return (pmtInfSts = new ExternalPaymentGroupStatus1Code());
			}
			else if("StsRsnInf".equals(localName))
			{
				// Repeatable children go through allowOrIsChild and are appended to their list
				// instead of assigned, so three StsRsnInf tags give three entries in parse order.
				if(!parser.allowOrIsChild(0,4))
					return null;

				StatusReasonInformation12 toReturn = new StatusReasonInformation12();
				stsRsnInfs.add(toReturn);
				return toReturn;
			}
			else if("NbOfTxsPerSts".equals(localName))
			{
				if(!parser.allowOrIsChild(0,5))
					return null;

				NumberOfTransactionsPerStatus5 toReturn = new NumberOfTransactionsPerStatus5();
				nbOfTxsPerStss.add(toReturn);
				return toReturn;
			}
			else if("TxInfAndSts".equals(localName))
			{
				if(!parser.allowOrIsChild(0,6))
					return null;

				PaymentTransaction105 toReturn = new PaymentTransaction105();
				txInfAndStss.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	/**
	 * Output order comes from the order of these calls, not from the order of the fields; keep it
	 * matching the header listing when adding children.
	 */
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "OrgnlPmtInfId", orgnlPmtInfId);
		ps.printElement(null, "OrgnlNbOfTxs", orgnlNbOfTxs);
		ps.printElement(null, "OrgnlCtrlSum", orgnlCtrlSum);
		ps.printElement(null, "PmtInfSts", pmtInfSts);
		ps.printElements(null, "StsRsnInf", stsRsnInfs);
		ps.printElements(null, "NbOfTxsPerSts", nbOfTxsPerStss);
		ps.printElements(null, "TxInfAndSts", txInfAndStss);
	}

	/**
	 * There is no setter, so the value comes only from parsing or the one-argument constructor.
	 */
	private Max35Text orgnlPmtInfId;
	public Max35Text getOrgnlPmtInfId() { return orgnlPmtInfId; }

	private Max15NumericText orgnlNbOfTxs;
	public Max15NumericText getOrgnlNbOfTxs() { return orgnlNbOfTxs; }
	public void setOrgnlNbOfTxs(Max15NumericText orgnlNbOfTxs) { this.orgnlNbOfTxs = orgnlNbOfTxs; }

	private DecimalNumber orgnlCtrlSum;
	public DecimalNumber getOrgnlCtrlSum() { return orgnlCtrlSum; }
	public void setOrgnlCtrlSum(DecimalNumber orgnlCtrlSum) { this.orgnlCtrlSum = orgnlCtrlSum; }

	private ExternalPaymentGroupStatus1Code pmtInfSts;
	public ExternalPaymentGroupStatus1Code getPmtInfSts() { return pmtInfSts; }
	public void setPmtInfSts(ExternalPaymentGroupStatus1Code pmtInfSts) { this.pmtInfSts = pmtInfSts; }

	/**
	 * The lists start empty rather than null, so createChild can append to them directly. The
	 * getters hand out the list itself, so entries that callers add are printed too.
	 */
	private List<StatusReasonInformation12> stsRsnInfs = new ArrayList<StatusReasonInformation12>(0);
	public List<StatusReasonInformation12> getStsRsnInfs() { return stsRsnInfs; }

	private List<NumberOfTransactionsPerStatus5> nbOfTxsPerStss = new ArrayList<NumberOfTransactionsPerStatus5>(0);
	public List<NumberOfTransactionsPerStatus5> getNbOfTxsPerStss() { return nbOfTxsPerStss; }

	private List<PaymentTransaction105> txInfAndStss = new ArrayList<PaymentTransaction105>(0);
	public List<PaymentTransaction105> getTxInfAndStss() { return txInfAndStss; }

	public OriginalPaymentInstruction32(Max35Text orgnlPmtInfId)
	{
		this.orgnlPmtInfId = orgnlPmtInfId;
	}
}
