/*
 * Holds one charge entry as a tree node: an amount, a credit/debit code and optional inclusion
 * flag, type, rate, bearer, agent and tax parts. Reading runs through createChild, which maps each
 * child tag in the parent namespace to a new typed element and stores it in the matching field.
 * When the record's tag closes, endElement calls the parser's check. Writing runs through
 * printValue, which emits the eight fields in one fixed tag order. Objects can also be built in
 * code through the constructors and setters.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ChargesRecord2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Set only by the one-argument constructor or by parsing an Amt tag; there is no setter.
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;
	private CreditDebitCode cdtDbtInd;
	private ChargeIncludedIndicator chrgInclInd;
	private ChargeType3Choice tp;
	private PercentageRate rate;
	private ChargeBearerType1Code br;
	private BranchAndFinancialInstitutionIdentification5 agt;
	private TaxCharges2 tax;


	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return this.amt;
	}


	public CreditDebitCode getCdtDbtInd() {
		return this.cdtDbtInd;
	}

	public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
		this.cdtDbtInd = cdtDbtInd;
	}


	public ChargeIncludedIndicator getChrgInclInd() {
		return this.chrgInclInd;
	}

	public void setChrgInclInd(ChargeIncludedIndicator chrgInclInd) {
		this.chrgInclInd = chrgInclInd;
	}


	public ChargeType3Choice getTp() {
		return this.tp;
	}

	public void setTp(ChargeType3Choice tp) {
		this.tp = tp;
	}


	public PercentageRate getRate() {
		return this.rate;
	}

	public void setRate(PercentageRate rate) {
		this.rate = rate;
	}


	public ChargeBearerType1Code getBr() {
		return this.br;
	}

	public void setBr(ChargeBearerType1Code br) {
		this.br = br;
	}


	public BranchAndFinancialInstitutionIdentification5 getAgt() {
		return this.agt;
	}

	public void setAgt(BranchAndFinancialInstitutionIdentification5 agt) {
		this.agt = agt;
	}


	public TaxCharges2 getTax() {
		return this.tax;
	}

	public void setTax(TaxCharges2 tax) {
		this.tax = tax;
	}


	/**
	 * Builds a record with only the amount filled; every other part stays null until set or
	 * parsed.
	 */
	public ChargesRecord2(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}

	public ChargesRecord2() {
	}


	/**
	 * Returns the new child and keeps it in its field, so the object the parser fills is the same
	 * one this record holds. A tag from another namespace or an unknown name yields null. Amt and
	 * CdtDbtInd pass the single arguments 0 and 1 to allowChild, while the other six tags pass 0
	 * plus their positions 2 to 7.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
	throws SAXException {
		if(!parser.isParentUri(uri))return null;

		if("Amt".equals(localName) && parser.allowChild(0))
			return this.amt=new ActiveOrHistoricCurrencyAndAmount();
		if("CdtDbtInd".equals(localName) && parser.allowChild(1))
			return this.cdtDbtInd=new CreditDebitCode();
		if("ChrgInclInd".equals(localName) && parser.allowChild(0,2))
			return this.chrgInclInd=new ChargeIncludedIndicator();
		if("Tp".equals(localName) && parser.allowChild(0,3))
			return this.tp=new ChargeType3Choice();
		if("Rate".equals(localName) && parser.allowChild(0,4))
			return this.rate=new PercentageRate();
		if("Br".equals(localName) && parser.allowChild(0,5))
			return this.br=new ChargeBearerType1Code();
		if("Agt".equals(localName) && parser.allowChild(0,6))
			return this.agt=new BranchAndFinancialInstitutionIdentification5();
		if("Tax".equals(localName) && parser.allowChild(0,7))
			return this.tax=new TaxCharges2();
		return null;
	}


	/**
	 * Runs when the record's closing tag is reached and passes 0 to the parser's
	 * checkLastMandatory; CorporateAction9 and ClearingSystemMemberIdentification2 pass 1 instead.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * Writes the children with no namespace, Amt first and Tax last, in the same order createChild
	 * knows them; keep both lists in step when adding a field.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"Amt",this.amt);
		ps.printElement(null,"CdtDbtInd",this.cdtDbtInd);
		ps.printElement(null,"ChrgInclInd",this.chrgInclInd);
		ps.printElement(null,"Tp",this.tp);
		ps.printElement(null,"Rate",this.rate);
		ps.printElement(null,"Br",this.br);
		ps.printElement(null,"Agt",this.agt);
		ps.printElement(null,"Tax",this.tax);
	}
}
