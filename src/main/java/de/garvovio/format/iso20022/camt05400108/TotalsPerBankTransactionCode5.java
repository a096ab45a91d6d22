/*
 * Holds the totals for one bank transaction code: entry count, sum, net amount, credit and debit
 * subtotals, a forecast flag, the code itself, a repeatable list of availabilities, and a date
 * choice. createChild maps each tag name to a new child object, stores it or appends it, and
 * returns it for filling. The indices passed to the parser run from 0 to 8 in the same order that
 * printValue writes the tags. endElement passes index 6, which is the index BkTxCd uses. BkTxCd is
 * also the only field taken by a constructor.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TotalsPerBankTransactionCode5 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private Max15NumericText nbOfNtries;
	/**
	 * @return the nbOfNtries
	 */
	public Max15NumericText getNbOfNtries()
	{
		return nbOfNtries;
	}
	
	/**
	 * @param nbOfNtries the nbOfNtries to set
	 */
	public void setNbOfNtries(Max15NumericText nbOfNtries)
	{
		this.nbOfNtries = nbOfNtries;
	}
	
	private DecimalNumber sum;
	/**
	 * @return the sum
	 */
	public DecimalNumber getSum()
	{
		return sum;
	}
	
	/**
	 * @param sum the sum to set
	 */
	public void setSum(DecimalNumber sum)
	{
		this.sum = sum;
	}
	
	private AmountAndDirection35 ttlNetNtry;
	/**
	 * @return the ttlNetNtry
	 */
	public AmountAndDirection35 getTtlNetNtry()
	{
		return ttlNetNtry;
	}
	
	/**
	 * @param ttlNetNtry the ttlNetNtry to set
	 */
	public void setTtlNetNtry(AmountAndDirection35 ttlNetNtry)
	{
		this.ttlNetNtry = ttlNetNtry;
	}
	
	private NumberAndSumOfTransactions1 cdtNtries;
	/**
	 * @return the cdtNtries
	 */
	public NumberAndSumOfTransactions1 getCdtNtries()
	{
		return cdtNtries;
	}
	
	/**
	 * @param cdtNtries the cdtNtries to set
	 */
	public void setCdtNtries(NumberAndSumOfTransactions1 cdtNtries)
	{
		this.cdtNtries = cdtNtries;
	}
	
	private NumberAndSumOfTransactions1 dbtNtries;
	/**
	 * @return the dbtNtries
	 */
	public NumberAndSumOfTransactions1 getDbtNtries()
	{
		return dbtNtries;
	}
	
	/**
	 * @param dbtNtries the dbtNtries to set
	 */
	public void setDbtNtries(NumberAndSumOfTransactions1 dbtNtries)
	{
		this.dbtNtries = dbtNtries;
	}
	
	private TrueFalseIndicator fcstInd;
	/**
	 * @return the fcstInd
	 */
	public TrueFalseIndicator getFcstInd()
	{
		return fcstInd;
	}
	
	/**
	 * @param fcstInd the fcstInd to set
	 */
	public void setFcstInd(TrueFalseIndicator fcstInd)
	{
		this.fcstInd = fcstInd;
	}
	
	/**
	 * Has no setter. This field is set only through the one-argument constructor or by createChild
	 * while parsing.
	 */
	private BankTransactionCodeStructure4 bkTxCd;
	/**
	 * @return the bkTxCd
	 */
	public BankTransactionCodeStructure4 getBkTxCd()
	{
		return bkTxCd;
	}
	
	/**
	 * The live list, with no setter. Parsed Avlbty tags are appended here in reading order. It
	 * starts empty rather than null so that printElements always gets a list.
	 */
	private List<CashAvailability1> avlbtys=new ArrayList<CashAvailability1>(0);
	/**
	 * @return the avlbtys
	 */
	public List<CashAvailability1> getAvlbtys()
	{
		return avlbtys;
	}
	
	private DateAndDateTime2Choice dt;
	
	/**
	 * @return the dt
	 */
	public DateAndDateTime2Choice getDt()
	{
		return dt;
	}
	
	/**
	 * @param dt the dt to set
	 */
	public void setDt(DateAndDateTime2Choice dt)
	{
		this.dt = dt;
	}
	
	/**
	 * Takes only bkTxCd, the field whose index 6 is also the one handed to checkLastMandatory in
	 * endElement. Every other field is left null until it is set or parsed.
	 */
	public TotalsPerBankTransactionCode5(BankTransactionCodeStructure4 bkTxCd)
	{
		this.bkTxCd = bkTxCd;
	}
	
	public TotalsPerBankTransactionCode5()
	{
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Each branch compares the local name only after the namespace test above. A tag with
			// the right name in another namespace is therefore not matched.
			if ("NbOfNtries".equals(localName))
			{
				if (parser.allowChild(0))
					return nbOfNtries = new Max15NumericText();
			}
			if ("Sum".equals(localName))
			{
				if (parser.allowChild(-1, 1))
					return sum = new DecimalNumber();
			}
			if ("TtlNetNtry".equals(localName))
			{
				if (parser.allowChild(-1, 2))
					return ttlNetNtry = new AmountAndDirection35();
			}
			if ("CdtNtries".equals(localName))
			{
				if (parser.allowChild(-1, 3))
					return cdtNtries = new NumberAndSumOfTransactions1();
			}
			if ("DbtNtries".equals(localName))
			{
				if (parser.allowChild(-1, 4))
					return dbtNtries = new NumberAndSumOfTransactions1();
			}
			if ("FcstInd".equals(localName))
			{
				if (parser.allowChild(-1, 5))
					return fcstInd = new TrueFalseIndicator();
			}
			if ("BkTxCd".equals(localName))
			{
				if (parser.allowChild(-1, 6))
					return bkTxCd = new BankTransactionCodeStructure4();
			}
			if ("Avlbty".equals(localName))
			{
				// Unlike the other calls in this file, this one passes a single index, 7, and uses
				// allowOrIsChild. Each accepted Avlbty adds one more object to avlbtys.
				if (parser.allowOrIsChild(7))
				{
					CashAvailability1 toReturn=new CashAvailability1();
					avlbtys.add(toReturn);
					return toReturn;
				}
			}
			if ("Dt".equals(localName))
			{
				// Dt is the only child whose first argument is 6, the index of BkTxCd, where the
				// others pass -1. Its own index 8 is the last one.
				if (parser.allowChild(6, 8))
					return dt = new DateAndDateTime2Choice();
			}
		}
		
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// The 6 here is the same index that createChild gives BkTxCd.
		parser.checkLastMandatory(6);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// The order of these calls matches the indices in createChild, from NbOfNtries at 0 to Dt
		// at 8. Reordering them would change the written tag order but not the parsing.
		ps.printElement(null,"NbOfNtries",nbOfNtries);
		ps.printElement(null,"Sum",sum);
		ps.printElement(null,"TtlNetNtry",ttlNetNtry);
		ps.printElement(null,"CdtNtries",cdtNtries);
		ps.printElement(null,"DbtNtries",dbtNtries);
		ps.printElement(null,"FcstInd",fcstInd);
		ps.printElement(null,"BkTxCd",bkTxCd);
		ps.printElements(null,"Avlbty",avlbtys);
		ps.printElement(null,"Dt",dt);
	}
}
