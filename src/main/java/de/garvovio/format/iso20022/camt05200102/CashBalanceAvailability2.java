/*
 * Holds a cash balance availability of date, amount and credit/debit indicator, set through the
 * three-argument constructor or filled by the parser through createChild. printValue writes the
 * fields back in the Dt, Amt, CdtDbtInd order that createChild's indices follow.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashBalanceAvailability2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private CashBalanceAvailabilityDate1 dt;
	public CashBalanceAvailabilityDate1 getDt() {
		return dt;
	}
	private ActiveOrHistoricCurrencyAndAmount amt;
	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}
	private CreditDebitCode cdtDbtInd;
	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}

	/**
	 * Stores the three parts as given; the no-argument constructor leaves them null for parsing to
	 * fill.
	 */
	public CashBalanceAvailability2(CashBalanceAvailabilityDate1 dt,
			ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd) {
		super();
		this.dt = dt;
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
	}

	public CashBalanceAvailability2() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// A tag is taken only in the parent's namespace and only when allowChild approves its
		// index: 0 for Dt, 1 for Amt, 2 for CdtDbtInd. The new child is kept in its field and
		// returned to be filled.
		if (parser.isParentUri(uri)) {
			if ("Dt".equals(localName) && parser.allowChild(0))
				return dt = new CashBalanceAvailabilityDate1();
			else if ("Amt".equals(localName) && parser.allowChild(1))
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			else if ("CdtDbtInd".equals(localName) && parser.allowChild(2))
				return cdtDbtInd = new CreditDebitCode();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 2 is the CdtDbtInd position.
		parser.checkLastMandatory(2);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Dt", dt);
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
	}
}
