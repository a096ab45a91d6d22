/*
 * Models one per-code total. It has five optional single children, a BkTxCd child that has no
 * setter and is taken by the constructor, and a repeatable list of CashBalanceAvailability2
 * entries. During parsing, createChild stores each matched child in its field or appends it to the
 * list, and endElement then checks at BkTxCd's position 5. printValue writes everything back in
 * the order of the positions 0 to 6 used in createChild. The availability list starts empty and is
 * filled through its getter.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TotalsPerBankTransactionCode2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private Max15NumericText nbOfNtries;
	public Max15NumericText getNbOfNtries() { return this.nbOfNtries; }
	public void setNbOfNtries(Max15NumericText nbOfNtries) { this.nbOfNtries = nbOfNtries; }

	private DecimalNumber sum;
	public DecimalNumber getSum() { return this.sum; }
	public void setSum(DecimalNumber sum) { this.sum = sum; }

	private DecimalNumber ttlNetNtryAmt;
	public DecimalNumber getTtlNetNtryAmt() { return this.ttlNetNtryAmt; }
	public void setTtlNetNtryAmt(DecimalNumber ttlNetNtryAmt) { this.ttlNetNtryAmt = ttlNetNtryAmt; }

	private CreditDebitCode cdtDbtInd;
	public CreditDebitCode getCdtDbtInd() { return this.cdtDbtInd; }
	public void setCdtDbtInd(CreditDebitCode cdtDbtInd) { this.cdtDbtInd = cdtDbtInd; }

	private TrueFalseIndicator fcstInd;
	public TrueFalseIndicator getFcstInd() { return this.fcstInd; }
	public void setFcstInd(TrueFalseIndicator fcstInd) { this.fcstInd = fcstInd; }

	private BankTransactionCodeStructure4 bkTxCd;
	/**
	 * Has no setter, so outside parsing this field is set only by the one-argument constructor.
	 */
	public BankTransactionCodeStructure4 getBkTxCd() { return this.bkTxCd; }

	private List<CashBalanceAvailability2> avlbtys = new ArrayList<CashBalanceAvailability2>(0);
	public List<CashBalanceAvailability2> getAvlbtys() { return this.avlbtys; }

	/**
	 * Builds an element for output with the BkTxCd child, which cannot be set later.
	 */
	public TotalsPerBankTransactionCode2(final BankTransactionCodeStructure4 bkTxCd)
	{
		this.bkTxCd = bkTxCd;
	}

	public TotalsPerBankTransactionCode2()
	{
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// The first child passes only 0; each later single child passes -1 and its position.
			if ("NbOfNtries".equals(localName) && parser.allowChild(0))
			{
				return(this.nbOfNtries = new Max15NumericText());
			}
			if ("Sum".equals(localName) && parser.allowChild(-1, 1))
			{
				return(this.sum = new DecimalNumber());
			}
			if ("TtlNetNtryAmt".equals(localName) && parser.allowChild(-1, 2))
			{
				return(this.ttlNetNtryAmt = new DecimalNumber());
			}
			if ("CdtDbtInd".equals(localName) && parser.allowChild(-1, 3))
			{
				return(this.cdtDbtInd = new CreditDebitCode());
			}
			if ("FcstInd".equals(localName) && parser.allowChild(-1, 4))
			{
				return(this.fcstInd = new TrueFalseIndicator());
			}
			if ("BkTxCd".equals(localName) && parser.allowChild(-1, 5))
			{
				return(this.bkTxCd = new BankTransactionCodeStructure4());
			}
			// Avlbty passes only position 6, without the leading -1 that the other children after
			// the first pass here. Each matching tag appends a fresh entry in document order.
			if ("Avlbty".equals(localName) && parser.allowOrIsChild(6))
			{
				final CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
				this.avlbtys.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException
	{
		// 5 is BkTxCd's position in createChild, the child the constructor takes, so this check
		// refers to it and not to the last child, Avlbty.
		parser.checkLastMandatory(5);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps)
	{
		// The print order follows positions 0 to 6 in createChild, with the list printed last
		// under its singular tag name.
		ps.printElement(null, "NbOfNtries", this.nbOfNtries);
		ps.printElement(null, "Sum", this.sum);
		ps.printElement(null, "TtlNetNtryAmt", this.ttlNetNtryAmt);
		ps.printElement(null, "CdtDbtInd", this.cdtDbtInd);
		ps.printElement(null, "FcstInd", this.fcstInd);
		ps.printElement(null, "BkTxCd", this.bkTxCd);
		ps.printElements(null, "Avlbty", this.avlbtys);
	}
}
