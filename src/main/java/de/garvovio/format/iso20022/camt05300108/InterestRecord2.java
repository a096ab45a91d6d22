/*
 * Represents one interest entry: an amount and a credit/debit indicator, which are mandatory,
 * followed by optional type, rate, period, reason and tax. Parsing goes through createChild, which
 * maps each child name to its field and to a position index that it passes to parser.allowChild,
 * and endElement then checks the mandatory part. printValue writes the fields back in that same
 * order, Amt through Tax. The two mandatory fields have no setters and are set only by the
 * two-argument constructor or by parsing.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides information on interest amounts.
 */
public class InterestRecord2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	// member variables

	private ActiveOrHistoricCurrencyAndAmount amt;
	/**
	 * Mandatory, like amt; the constructor sets both together.
	 */
	private CreditDebitCode cdtDbtInd;
	/**
	 * Optional fields from here on may stay null.
	 */
	private InterestType1Choice tp;
	private Rate4 rate;
	private DateTimePeriod1 frToDt;
	private Max35Text rsn;
	private TaxCharges2 tax;

	// getter/setter

	/**
	 * (mandatory)
	 */
	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}
	
	/**
	 * (mandatory)
	 */
	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}
	
	/**
	 * (optional)
	 */
	public InterestType1Choice getTp() {
		return tp;
	}
	
	/**
	 * (optional)
	 */
	public void setTp(InterestType1Choice tp) {
		this.tp = tp;
	}

	/**
	 * (optional)
	 */
	public Rate4 getRate() {
		return rate;
	}

	/**
	 * (optional)
	 */
	public void setRate(Rate4 rate) {
		this.rate = rate;
	}

	/**
	 * (optional)
	 */
	public DateTimePeriod1 getFrToDt() {
		return frToDt;
	}

	/**
	 * (optional)
	 */
	public void setFrToDt(DateTimePeriod1 frToDt) {
		this.frToDt = frToDt;
	}

	/**
	 * (optional)
	 */
	public Max35Text getRsn() {
		return rsn;
	}

	/**
	 * (optional)
	 */
	public void setRsn(Max35Text rsn) {
		this.rsn = rsn;
	}

	/**
	 * (optional)
	 */
	public TaxCharges2 getTax() {
		return tax;
	}

	/**
	 * (optional)
	 */
	public void setTax(TaxCharges2 tax) {
		this.tax = tax;
	}

	// constructors

	/**
	 * Constructs a {@link InterestRecord2}.
	 * @param amt (mandatory)
	 * @param cdtDbtInd (mandatory)
	 */
	public InterestRecord2(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd) {
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
	}
	
	/**
	 * Constructs a {@link InterestRecord2}.
	 */
	public InterestRecord2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
		String name) throws SAXException {
		// Indices run in schema order, 0 for Amt up to 6 for Tax; Rate, FrToDt, Rsn and Tax pass a
		// second argument to allowChild, and the meaning of that pair is defined by the parser.
		if (parser.isParentUri(uri)) {
			if ("Amt".equals(localName) && parser.allowChild(0))
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			if ("CdtDbtInd".equals(localName) && parser.allowChild(1))
				return cdtDbtInd = new CreditDebitCode();
			if ("Tp".equals(localName) && parser.allowChild(2))
				return tp = new InterestType1Choice();
			if ("Rate".equals(localName) && parser.allowChild(1, 3))
				return rate = new Rate4();
			if ("FrToDt".equals(localName) && parser.allowChild(1, 4))
				return frToDt = new DateTimePeriod1();
			if ("Rsn".equals(localName) && parser.allowChild(1, 5))
				return rsn = new Max35Text();
			if ("Tax".equals(localName) && parser.allowChild(1, 6))
				return tax = new TaxCharges2();
		}
		// A name from another namespace or not listed above gives null.
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is CdtDbtInd, the later of the two mandatory children, Amt and CdtDbtInd.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Fields are written in the same order as their parse indices; optional ones that were
		// never set are passed on as null.
		ps.printElement(null, "Amt", amt);	
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);	
		ps.printElement(null, "Tp", tp);	
		ps.printElement(null, "Rate", rate);	
		ps.printElement(null, "FrToDt", frToDt);	
		ps.printElement(null, "Rsn", rsn);	
		ps.printElement(null, "Tax", tax);	
	}
	
}
