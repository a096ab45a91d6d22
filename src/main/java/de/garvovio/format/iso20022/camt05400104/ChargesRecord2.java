/*
 * Models one charge record: an amount plus direction, inclusion flag, type, rate, bearer, agent
 * and tax. createChild builds each child when its tag arrives and stores it in the matching field.
 * The last argument of each parser gate rises from 0 for Amt to 7 for Tax, the same order
 * printValue writes the fields. endElement passes 0, the Amt slot, to checkLastMandatory. The
 * amount has no setter; it comes from parsing or the one-argument constructor.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ChargesRecord2 extends EbicsElement {


	private static final long serialVersionUID = 1L;

	/**
	 * Read-only from outside: set only by the one-argument constructor or by an Amt tag.
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	private CreditDebitCode cdtDbtInd;

	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}
	public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
		this.cdtDbtInd = cdtDbtInd;
	}

	private ChargeIncludedIndicator chrgInclInd;
	public ChargeIncludedIndicator getChrgInclInd() {
		return chrgInclInd;
	}
	public void setChrgInclInd(ChargeIncludedIndicator chrgInclInd) {
		this.chrgInclInd = chrgInclInd;
	}

	private ChargeType3Choice tp;
	public ChargeType3Choice getTp() {
		return tp;
	}
	public void setTp(ChargeType3Choice tp) {
		this.tp = tp;
	}

	private PercentageRate rate;
	public PercentageRate getRate() {
		return rate;
	}
	public void setRate(PercentageRate rate) {
		this.rate = rate;
	}

	private ChargeBearerType1Code br;
	public ChargeBearerType1Code getBr() {
		return br;
	}
	public void setBr(ChargeBearerType1Code br) {
		this.br = br;
	}

	private BranchAndFinancialInstitutionIdentification5 agt;
	public BranchAndFinancialInstitutionIdentification5 getAgt() {
		return agt;
	}
	public void setAgt(BranchAndFinancialInstitutionIdentification5 agt) {
		this.agt = agt;
	}

	private TaxCharges2 tax;
	public TaxCharges2 getTax() {
		return tax;
	}
	public void setTax(TaxCharges2 tax) {
		this.tax = tax;
	}
	

	/**
	 * Builds a record in code from just the amount; the other fields are then set through their
	 * setters.
	 */
	public ChargesRecord2(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
		
	}
	public ChargesRecord2() {
		
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			
			// The braces-free nested ifs mean a refused gate falls through to the remaining name
			// checks, none of which match, so null is returned.
			if ("Amt".equals(localName))
				if (parser.allowChild(0)) {
					amt = new ActiveOrHistoricCurrencyAndAmount();
					return amt;
				}

				if ("CdtDbtInd".equals(localName))
					if (parser.allowChild(1)) {
						cdtDbtInd = new CreditDebitCode();
						return cdtDbtInd;
					}
			
				if ("ChrgInclInd".equals(localName))
					if (parser.allowChild(0, 2)) {
						chrgInclInd = new ChargeIncludedIndicator();
						return chrgInclInd;
					}
			
				if ("Tp".equals(localName))
					if (parser.allowChild(0, 3)) {
						// Tp is a ChargeType3Choice, whose own createChild handles the Cd or Prtry
						// tag nested inside it.
						tp = new ChargeType3Choice();
						return tp;
					}
			
				if ("Rate".equals(localName))
					if (parser.allowChild(0, 4)) {
						rate = new PercentageRate();
						return rate;
					}
			
				if ("Br".equals(localName))
					if (parser.allowChild(0, 5)) {
						br = new ChargeBearerType1Code();
						return br;
					}
			
				if ("Agt".equals(localName))
					if (parser.allowChild(0, 6)) {
						agt = new BranchAndFinancialInstitutionIdentification5();
						return agt;
					}
			
				if ("Tax".equals(localName))
					if (parser.allowChild(0, 7)) {
						tax = new TaxCharges2();
						return tax;
					}
			

		}
		return null;
	}
	

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the Amt slot from createChild.
		parser.checkLastMandatory(0);
	}


	/**
	 * Hands all eight fields to printElement in slot order, nulls included; what a null produces
	 * is left to printElement.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {

		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "ChrgInclInd", chrgInclInd);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Rate", rate);
		ps.printElement(null, "Br", br);
		ps.printElement(null, "Agt", agt);
		ps.printElement(null, "Tax", tax);

	}



}
