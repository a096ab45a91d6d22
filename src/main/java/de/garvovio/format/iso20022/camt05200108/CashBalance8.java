/*
 * Holds one balance: its type, repeated credit lines, amount, credit/debit code, date and repeated
 * availability entries. createChild maps each child name to an index from 0 to 5. It replaces
 * single fields but appends to the two lists. printValue writes all six in index order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Balance Details
 */
public class CashBalance8 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private BalanceType13 tp;
	public BalanceType13 getTp() {
		return tp;
	}
	/**
	 * Starts empty, and the getter returns this same list, so callers add credit lines to it
	 * directly. The availability list works the same way.
	 */
	private List<CreditLine3> cdtLines = new ArrayList<CreditLine3>(0);
	public List<CreditLine3> getCdtLines() {
		return cdtLines;
	}
	private ActiveOrHistoricCurrencyAndAmount amt;
	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}
	private CreditDebitCode cdtDbtInd;
	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}
	private DateAndDateTime2Choice dt;
	public DateAndDateTime2Choice getDt() {
		return dt;
	}
	private List<CashAvailability1> avlbtys = new ArrayList<CashAvailability1>(0);
	public List<CashAvailability1> getAvlbtys() {
		return avlbtys;
	}

	public CashBalance8(BalanceType13 tp,
			ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd,
			DateAndDateTime2Choice dt) {
		super();
		this.tp = tp;
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
		this.dt = dt;
	}

	public CashBalance8() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0))
				return tp = new BalanceType13();
			else if ("CdtLine".equals(localName) && parser.allowOrIsChild(1)) {
				CreditLine3 toReturn = new CreditLine3();
				cdtLines.add(toReturn);
				return toReturn;
			}
			else if ("Amt".equals(localName) && parser.allowChild(0, 2))
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			else if ("CdtDbtInd".equals(localName) && parser.allowChild(3))
				return cdtDbtInd = new CreditDebitCode();
			else if ("Dt".equals(localName) && parser.allowChild(4))
				return dt = new DateAndDateTime2Choice();
			else if ("Avlbty".equals(localName) && parser.allowOrIsChild(5)) {
				CashAvailability1 toReturn = new CashAvailability1();
				avlbtys.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 4 is Dt's index, the last of the four children the full constructor takes. The
		// lists at indices 1 and 5 are not among them.
		parser.checkLastMandatory(4);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElements(null, "CdtLine", cdtLines);
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "Dt", dt);
		ps.printElements(null, "Avlbty", avlbtys);
	}
}
