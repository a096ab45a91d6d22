/*
 * Holds the data of one customer account, which arrives either through the constructor and setters
 * or through createChild, which turns each recognised child tag into a new typed object, stores it
 * and returns it. endElement then runs the parser's mandatory check, and printValue writes every
 * field back out in the same tag order that createChild recognises. Three children, Id,
 * StmtFrqcyAndFrmt and Rstrctn, can repeat and are kept in lists; the rest are single fields that
 * stay null until they are set or parsed.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CustomerAccount5 extends EbicsElement
{

	private static final long serialVersionUID = 1L;

	/**
	 * AccountIdentification4Choice
	 */
	private List<AccountIdentification4Choice> ids = new ArrayList<AccountIdentification4Choice>(1);

	/**
	 * Returns the live list itself, not a copy, so identifications are added through it, since
	 * there is no setter; parsing appends one entry per Id tag, in document order.
	 */
	public List<AccountIdentification4Choice> getIds()
	{
		return ids;
	}

	/**
	 * Name
	 */
	private Max70Text nm;

	public Max70Text getNm()
	{
		return nm;
	}

	public void setNm(Max70Text nm)
	{
		this.nm = nm;
	}

	/**
	 * AccountStatus
	 */
	private AccountStatus3Code sts;

	public AccountStatus3Code getSts()
	{
		return sts;
	}

	public void setSts(AccountStatus3Code sts)
	{
		this.sts = sts;
	}

	/**
	 * CashAccountType
	 */
	private CashAccountType2Choice tp;

	public CashAccountType2Choice getTp()
	{
		return tp;
	}

	public void setTp(CashAccountType2Choice tp)
	{
		this.tp = tp;
	}

	/**
	 * Currency
	 */
	private ActiveCurrencyCode ccy;

	/**
	 * Currency has no setter; it is set only by the one-argument constructor or when a Ccy tag is
	 * parsed.
	 */
	public ActiveCurrencyCode getCcy()
	{
		return ccy;
	}

	/**
	 * MonthlyPaymentValue
	 */
	private ImpliedCurrencyAndAmount mnthlyPmtVal;

	public ImpliedCurrencyAndAmount getMnthlyPmtVal()
	{
		return mnthlyPmtVal;
	}

	public void setMnthlyPmtVal(ImpliedCurrencyAndAmount mnthlyPmtVal)
	{
		this.mnthlyPmtVal = mnthlyPmtVal;
	}

	/**
	 * MonthlyReceivedValue
	 */
	private ImpliedCurrencyAndAmount mnthlyRcvdVal;

	public ImpliedCurrencyAndAmount getMnthlyRcvdVal()
	{
		return mnthlyRcvdVal;
	}

	public void setMnthlyRcvdVal(ImpliedCurrencyAndAmount mnthlyRcvdVal)
	{
		this.mnthlyRcvdVal = mnthlyRcvdVal;
	}

	/**
	 * MonthlyTransactionNumber
	 */
	private Max5NumericText mnthlyTxNb;

	public Max5NumericText getMnthlyTxNb()
	{
		return mnthlyTxNb;
	}

	public void setMnthlyTxNb(Max5NumericText mnthlyTxNb)
	{
		this.mnthlyTxNb = mnthlyTxNb;
	}

	/**
	 * AverageBalanceValue
	 */
	private ImpliedCurrencyAndAmount avrgBal;

	public ImpliedCurrencyAndAmount getAvrgBal()
	{
		return avrgBal;
	}

	public void setAvrgBal(ImpliedCurrencyAndAmount avrgBal)
	{
		this.avrgBal = avrgBal;
	}

	/**
	 * AccountPurpose
	 */
	private Max140Text acctPurp;

	public Max140Text getAcctPurp()
	{
		return acctPurp;
	}

	public void setAcctPurp(Max140Text acctPurp)
	{
		this.acctPurp = acctPurp;
	}

	/**
	 * FloorNotificationAmount
	 */
	private ImpliedCurrencyAndAmount flrNtfctnAmt;

	public ImpliedCurrencyAndAmount getFlrNtfctnAmt()
	{
		return flrNtfctnAmt;
	}

	public void setFlrNtfctnAmt(ImpliedCurrencyAndAmount flrNtfctnAmt)
	{
		this.flrNtfctnAmt = flrNtfctnAmt;
	}

	/**
	 * CeilingNotificationAmount
	 */
	private ImpliedCurrencyAndAmount clngNtfctnAmt;

	public ImpliedCurrencyAndAmount getClngNtfctnAmt()
	{
		return clngNtfctnAmt;
	}

	public void setClngNtfctnAmt(ImpliedCurrencyAndAmount clngNtfctnAmt)
	{
		this.clngNtfctnAmt = clngNtfctnAmt;
	}

	/**
	 * StatementFrequencyAndFormat
	 */
	private List<StatementFrequencyAndForm1> stmtFrqcyAndFrmts = new ArrayList<StatementFrequencyAndForm1>(0);

	/**
	 * Live list with no setter, like getIds; each parsed StmtFrqcyAndFrmt tag appends one entry.
	 */
	public List<StatementFrequencyAndForm1> getStmtFrqcyAndFrmts()
	{
		return stmtFrqcyAndFrmts;
	}

	/**
	 * ClosingDate
	 */
	private ISODate clsgDt;

	public ISODate getClsgDt()
	{
		return clsgDt;
	}

	public void setClsgDt(ISODate clsgDt)
	{
		this.clsgDt = clsgDt;
	}

	/**
	 * Restriction
	 */
	private List<Restriction1> rstrctns = new ArrayList<Restriction1>(0);

	/**
	 * Live list with no setter; each parsed Rstrctn tag appends one entry.
	 */
	public List<Restriction1> getRstrctns()
	{
		return rstrctns;
	}

	/**
	 * Standard constructor.
	 */
	public CustomerAccount5(ActiveCurrencyCode ccy)
	{
		// Only the currency is taken here; every other field stays null and all three lists stay
		// empty.
		this.ccy = ccy;
	}

	/**
	 * Leaves every field null and every list empty, for createChild to fill.
	 */
	public CustomerAccount5()
	{
	}

	/**
	 * The branch is picked by local name, and each branch also needs its parser check to pass. The
	 * last index given to that check follows the tag's place in the order, from Id at 0 to Rstrctn
	 * at 14, and several checks also name an earlier index, 0 or 4.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
		String name) throws SAXException
	{
		// Tags in any other namespace match no branch and end at return null.
		if (parser.isParentUri(uri))
		{
			// Repeatable tags append a fresh object to their list, so two Id tags whose checks
			// pass give ids two entries. Each single-value branch assigns its field instead, so a
			// second Nm tag that passes its check replaces the first name object.
			if ("Id".equals(localName) && parser.allowOrIsChild(0))
			{
				final AccountIdentification4Choice toReturn = new AccountIdentification4Choice();
				ids.add(toReturn);
				return toReturn;
			} else if ("Nm".equals(localName) && parser.allowChild(1))
			{
				return nm = new Max70Text();
			} else if ("Sts".equals(localName) && parser.allowChild(0, 2))
			{
				return sts = new AccountStatus3Code();
			} else if ("Tp".equals(localName) && parser.allowChild(0, 3))
			{
				return tp = new CashAccountType2Choice();
			} else if ("Ccy".equals(localName) && parser.allowChild(0, 4))
			{
				return ccy = new ActiveCurrencyCode();
			} else if ("MnthlyPmtVal".equals(localName) && parser.allowChild(5))
			{
				return mnthlyPmtVal = new ImpliedCurrencyAndAmount();
			} else if ("MnthlyRcvdVal".equals(localName) && parser.allowChild(4, 6))
			{
				return mnthlyRcvdVal = new ImpliedCurrencyAndAmount();
			} else if ("MnthlyTxNb".equals(localName) && parser.allowChild(4, 7))
			{
				return mnthlyTxNb = new Max5NumericText();
			} else if ("AvrgBal".equals(localName) && parser.allowChild(4, 8))
			{
				return avrgBal = new ImpliedCurrencyAndAmount();
			} else if ("AcctPurp".equals(localName) && parser.allowChild(4, 9))
			{
				return acctPurp = new Max140Text();
			} else if ("FlrNtfctnAmt".equals(localName) && parser.allowChild(4, 10))
			{
				return flrNtfctnAmt = new ImpliedCurrencyAndAmount();
			} else if ("ClngNtfctnAmt".equals(localName) && parser.allowChild(4, 11))
			{
				return clngNtfctnAmt = new ImpliedCurrencyAndAmount();
			} else if ("StmtFrqcyAndFrmt".equals(localName) && parser.allowOrIsChild(4, 12))
			{
				final StatementFrequencyAndForm1 toReturn = new StatementFrequencyAndForm1();
				stmtFrqcyAndFrmts.add(toReturn);
				return toReturn;
			} else if ("ClsgDt".equals(localName) && parser.allowChild(4, 13))
			{
				return clsgDt = new ISODate();
			} else if ("Rstrctn".equals(localName) && parser.allowOrIsChild(4, 14))
			{
				final Restriction1 toReturn = new Restriction1();
				rstrctns.add(toReturn);
				return toReturn;
			}
		}
		// Reached for a foreign namespace, an unrecognised local name or a failed check; no object
		// is created or stored in that case.
		return null;
	}

	/**
	 * Passes 4, the same index the Ccy branch gives as its last argument, to the parser's
	 * mandatory check.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(4);
	}

	/**
	 * Emits the children in the same sequence as createChild's indices 0 to 14; the three lists go
	 * through printElements and the single fields through printElement.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElements(null, "Id", ids);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Sts", sts);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ccy", ccy);
		ps.printElement(null, "MnthlyPmtVal", mnthlyPmtVal);
		ps.printElement(null, "MnthlyRcvdVal", mnthlyRcvdVal);
		ps.printElement(null, "MnthlyTxNb", mnthlyTxNb);
		ps.printElement(null, "AvrgBal", avrgBal);
		ps.printElement(null, "AcctPurp", acctPurp);
		ps.printElement(null, "FlrNtfctnAmt", flrNtfctnAmt);
		ps.printElement(null, "ClngNtfctnAmt", clngNtfctnAmt);
		ps.printElements(null, "StmtFrqcyAndFrmt", stmtFrqcyAndFrmts);
		ps.printElement(null, "ClsgDt", clsgDt);
		ps.printElements(null, "Rstrctn", rstrctns);
	}
}
