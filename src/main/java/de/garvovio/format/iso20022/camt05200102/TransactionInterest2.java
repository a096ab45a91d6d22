/*
 * Models an interest entry of a transaction. When XML is parsed, createChild builds the fields one
 * by one as child elements arrive, and endElement runs the mandatory-child check when the element
 * closes. printValue writes the fields back in the same fixed order. The amount and the
 * credit/debit indicator are set only by the two-argument constructor or by parsing, while the
 * remaining fields also have setters.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionInterest2 extends EbicsElement {
	private final static long serialVersionUID = 1L;
	
	private ActiveOrHistoricCurrencyAndAmount amt;
	public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }
	
	private CreditDebitCode cdtDbtInd;
	public CreditDebitCode getCdtDbtInd() { return cdtDbtInd; }
	
	private InterestType1Choice tp;
	public InterestType1Choice getTp() { return tp; }
	public void setTp(InterestType1Choice tp) { this.tp = tp; }

	/**
	 * Starts empty and is never replaced, so callers add rates through getRates(). The parser
	 * appends one new Rate3 for each Rate element it meets.
	 */
	private List<Rate3> rates = new ArrayList<Rate3>(0);
	public List<Rate3> getRates() { return rates; }
	
	private DateTimePeriodDetails frToDt;
	public DateTimePeriodDetails getFrToDt() { return frToDt; }
	public void setFrToDt(DateTimePeriodDetails frToDt) { this.frToDt = frToDt; }
	
	private Max35Text rsn;
	public Max35Text getRsn() { return rsn; }
	public void setRsn(Max35Text rsn) { this.rsn = rsn; }
	
	public TransactionInterest2(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd) {
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
	}
	public TransactionInterest2() {}
	
	/**
	 * Each branch matches the local name and asks the parser whether that element is allowed at
	 * its position (0 to 5, the same order printValue uses). It then stores the new child and
	 * returns it for the parser to fill. Unknown names, or names in another namespace, return
	 * null.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Amt".equals(localName) && parser.allowChild(0)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			}
			else if ("CdtDbtInd".equals(localName) && parser.allowChild(1)) {
				return cdtDbtInd = new CreditDebitCode();
			}
			else if ("Tp".equals(localName) && parser.allowChild(2)) {
				return tp = new InterestType1Choice();
			}
			else if ("Rate".equals(localName) && parser.allowOrIsChild(1, 3)) {
				Rate3 toReturn = new Rate3();
				rates.add(toReturn);
				return toReturn;
			}
			else if ("FrToDt".equals(localName) && parser.allowChild(1, 4)) {
				return frToDt = new DateTimePeriodDetails();
			}
			else if ("Rsn".equals(localName) && parser.allowChild(1, 5)) {
				return rsn = new Max35Text();
			}
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 1, the position of CdtDbtInd, which is the last child the constructor also
		// requires.
		parser.checkLastMandatory(1);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "Tp", tp);
		ps.printElements(null, "Rate", rates);
		ps.printElement(null, "FrToDt", frToDt);
		ps.printElement(null, "Rsn", rsn);
	}
}
