/*
 * Collects a creditor party, a debtor party, several text and amount fields, a date, a sequence
 * number and any number of Rcrd records into one object. During parsing, createChild matches each
 * child by local name within the parent namespace, gives the parser a position from 0 to 9, and
 * stores and returns a fresh object for it to fill. printValue writes the same ten children in the
 * same order. Single-valued fields are replaced on each set, while Rcrd entries accumulate in a
 * list, and no endElement check is made.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxInformation3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Creditor and debtor use different party types; TaxParty2 adds an Authstn child that
	 * TaxParty1 lacks.
	 */
	private TaxParty1 cdtr; /*Optional*/
	private TaxParty2 dbtr; /*Optional*/
	private Max35Text admstnZn; /*Optional*/
	private Max140Text refNb; /*Optional*/
	private Max35Text mtd; /*Optional*/
	private ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt; /*Optional*/
	private ActiveOrHistoricCurrencyAndAmount ttlTaxAmt; /*Optional*/
	private ISODate dt; /*Optional*/
	/**
	 * Number resolves to a class in this package, which shadows java.lang.Number; the abstract
	 * java.lang type could not be created with new as createChild does.
	 */
	private Number seqNb; /*Optional*/
	public TaxParty1 getCdtr() {
		return cdtr;
	}
	public void setCdtr(TaxParty1 cdtr) {
		this.cdtr = cdtr;
	}
	public TaxParty2 getDbtr() {
		return dbtr;
	}
	public void setDbtr(TaxParty2 dbtr) {
		this.dbtr = dbtr;
	}
	public Max35Text getAdmstnZn() {
		return admstnZn;
	}
	public void setAdmstnZn(Max35Text admstnZn) {
		this.admstnZn = admstnZn;
	}
	public Max140Text getRefNb() {
		return refNb;
	}
	public void setRefNb(Max140Text refNb) {
		this.refNb = refNb;
	}
	public Max35Text getMtd() {
		return mtd;
	}
	public void setMtd(Max35Text mtd) {
		this.mtd = mtd;
	}
	public ActiveOrHistoricCurrencyAndAmount getTtlTaxblBaseAmt() {
		return ttlTaxblBaseAmt;
	}
	public void setTtlTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt) {
		this.ttlTaxblBaseAmt = ttlTaxblBaseAmt;
	}
	public ActiveOrHistoricCurrencyAndAmount getTtlTaxAmt() {
		return ttlTaxAmt;
	}
	public void setTtlTaxAmt(ActiveOrHistoricCurrencyAndAmount ttlTaxAmt) {
		this.ttlTaxAmt = ttlTaxAmt;
	}
	public ISODate getDt() {
		return dt;
	}
	public void setDt(ISODate dt) {
		this.dt = dt;
	}
	public Number getSeqNb() {
		return seqNb;
	}
	public void setSeqNb(Number seqNb) {
		this.seqNb = seqNb;
	}
	/**
	 * getRcrds returns this list itself, so entries added by callers or by parsing sit in the same
	 * list, in the order they arrive.
	 */
	private List<TaxRecord1> rcrds = new ArrayList<TaxRecord1>(0); /*Optional, Unbounded, entryClass: TaxRecord1*/
	public List<TaxRecord1> getRcrds() {
		return rcrds;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Positions follow print order; for example, Dt is 7 and SeqNb is 8. Keep printValue
			// in the same order, so output matches the positions used when reading.
			if("Cdtr".equals(localName) && parser.allowChild(0))
				return cdtr = new TaxParty1();
			if("Dbtr".equals(localName) && parser.allowChild(-1, 1))
				return dbtr = new TaxParty2();
			if("AdmstnZn".equals(localName) && parser.allowChild(-1, 2))
				return admstnZn = new Max35Text();
			if("RefNb".equals(localName) && parser.allowChild(-1, 3))
				return refNb = new Max140Text();
			if("Mtd".equals(localName) && parser.allowChild(-1, 4))
				return mtd = new Max35Text();
			if("TtlTaxblBaseAmt".equals(localName) && parser.allowChild(-1, 5))
				return ttlTaxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
			if("TtlTaxAmt".equals(localName) && parser.allowChild(-1, 6))
				return ttlTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
			if("Dt".equals(localName) && parser.allowChild(-1, 7))
				return dt = new ISODate();
			if("SeqNb".equals(localName) && parser.allowChild(-1, 8))
				return this.seqNb = new Number();
			// Each Rcrd appends a new TaxRecord1 and is checked with allowOrIsChild, the check
			// this class uses only for its repeating entry.
			if("Rcrd".equals(localName) && parser.allowOrIsChild(-1, 9)) {
				TaxRecord1 toReturn;
				rcrds.add(toReturn = new TaxRecord1());
				return toReturn;
			}
		}
		// Unknown names and children in other namespaces give null.
		return null;
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cdtr", cdtr);
		ps.printElement(null, "Dbtr", dbtr);
		ps.printElement(null, "AdmstnZn", admstnZn);
		ps.printElement(null, "RefNb", refNb);
		ps.printElement(null, "Mtd", mtd);
		ps.printElement(null, "TtlTaxblBaseAmt", ttlTaxblBaseAmt);
		ps.printElement(null, "TtlTaxAmt", ttlTaxAmt);
		ps.printElement(null, "Dt", dt);
		ps.printElement(null, "SeqNb", seqNb);
		ps.printElements(null, "Rcrd", rcrds);
	}
}
