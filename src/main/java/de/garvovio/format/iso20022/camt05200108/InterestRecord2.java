/*
 * Maps an XML interest record onto fields and writes it back out. The fields are an amount, a
 * credit/debit indicator, and a type, rate, period, reason and tax. As the SAX parser reports each
 * child tag, createChild builds the matching object, stores it and hands it back for filling. Each
 * recognised name is tied to a position index that the parser checks. endElement runs a closing
 * check, and printValue emits the stored fields in the same fixed order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class InterestRecord2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Amt and CdtDbtInd have no setters, so they are set only by the two-argument constructor or
	 * while parsing.
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;
	private CreditDebitCode cdtDbtInd;
	private InterestType1Choice tp;
	private Rate4 rate;
	private DateTimePeriod1 frToDt;
	private Max35Text rsn;
	private TaxCharges2 tax;
	
	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}

	public InterestType1Choice getTp() {
		return tp;
	}

	public void setTp(InterestType1Choice tp) {
		this.tp = tp;
	}

	public Rate4 getRate() {
		return rate;
	}

	public void setRate(Rate4 rate) {
		this.rate = rate;
	}

	public DateTimePeriod1 getFrToDt() {
		return frToDt;
	}

	public void setFrToDt(DateTimePeriod1 frToDt) {
		this.frToDt = frToDt;
	}

	public Max35Text getRsn() {
		return rsn;
	}

	public void setRsn(Max35Text rsn) {
		this.rsn = rsn;
	}

	public TaxCharges2 getTax() {
		return tax;
	}

	public void setTax(TaxCharges2 tax) {
		this.tax = tax;
	}

	public InterestRecord2(ActiveOrHistoricCurrencyAndAmount amt,
			CreditDebitCode cdtDbtInd) {
		super();
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
	}

	public InterestRecord2() {
	}

	/**
	 * Each match assigns the new child to its field and returns it so the parser can fill it. A
	 * name from another namespace, or one not listed here, returns null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Amt".equals(localName) && parser.allowChild(0)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			}
			if ("CdtDbtInd".equals(localName) && parser.allowChild(1)) {
				return cdtDbtInd = new CreditDebitCode();
			}
			if ("Tp".equals(localName) && parser.allowChild(2)) {
				return tp = new InterestType1Choice();
			}
			// From Rate on, the allowChild calls pass 1 (the index of CdtDbtInd) before the
			// element's own index, 3 to 6. Amt, CdtDbtInd and Tp pass only their own index: 0, 1
			// and 2.
			if ("Rate".equals(localName) && parser.allowChild(1, 3)) {
				return rate = new Rate4();
			}
			if ("FrToDt".equals(localName) && parser.allowChild(1, 4)) {
				return frToDt = new DateTimePeriod1();
			}
			if ("Rsn".equals(localName) && parser.allowChild(1, 5)) {
				return rsn = new Max35Text();
			}
			if ("Tax".equals(localName) && parser.allowChild(1, 6)) {
				return tax = new TaxCharges2();
			}			
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// This order follows the index order in createChild, so the written children appear in the
		// sequence the parser accepts.
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Rate", rate);
		ps.printElement(null, "FrToDt", frToDt);
		ps.printElement(null, "Rsn", rsn);
		ps.printElement(null, "Tax", tax);
	}
}
