/*
 * Binds the children Cdtr, Dbtr, AdmstnZn, RefNb, Mtd, TtlTaxblBaseAmt, TtlTaxAmt, Dt, SeqNb and a
 * repeated Rcrd of one XML element to fields. While parsing, createChild creates the object for a
 * matching child, stores it and returns it to the parser to fill. When writing, printValue walks
 * the same fields in the same order. Cdtr and Dbtr are held as the nested types TaxParty1 and
 * TaxParty2, which parse and print their own children the same way.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of elements used to provide details on the tax amount.
 * 
 */
public class TaxInformation3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private TaxParty1 cdtr;
	public TaxParty1 getCdtr() { return cdtr; }
	public void setCdtr(TaxParty1 value) { this.cdtr = value; }
	private TaxParty2 dbtr;
	public TaxParty2 getDbtr() { return dbtr; }
	public void setDbtr(TaxParty2 value) { this.dbtr = value; }
	private Max35Text admstnZn;
	public Max35Text getAdmstnZn() { return admstnZn; }
	public void setAdmstnZn(Max35Text value) { this.admstnZn = value; }
	private Max140Text refNb;
	public Max140Text getRefNb() { return refNb; }
	public void setRefNb(Max140Text value) { this.refNb = value; }
	private Max35Text mtd;
	public Max35Text getMtd() { return mtd; }
	public void setMtd(Max35Text value) { this.mtd = value; }
	private ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt;
	public ActiveOrHistoricCurrencyAndAmount getTtlTaxblBaseAmt() { return ttlTaxblBaseAmt; }
	public void setTtlTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount value) { this.ttlTaxblBaseAmt = value; }
	private ActiveOrHistoricCurrencyAndAmount ttlTaxAmt;
	public ActiveOrHistoricCurrencyAndAmount getTtlTaxAmt() { return ttlTaxAmt; }
	public void setTtlTaxAmt(ActiveOrHistoricCurrencyAndAmount value) { this.ttlTaxAmt = value; }
	private ISODate dt;
	public ISODate getDt() { return dt; }
	public void setDt(ISODate value) { this.dt = value; }
	private Number seqNb;
	public Number getSeqNb() { return seqNb; }
	public void setSeqNb(Number value) { this.seqNb = value; }
	/**
	 * Starts empty and has no setter, so getRcrds returns the one live list; entries added through
	 * it are what printValue writes under Rcrd.
	 */
	private java.util.List<TaxRecord1> rcrds = new java.util.ArrayList<TaxRecord1>(0);
	public java.util.List<TaxRecord1> getRcrds() { return rcrds; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
			String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Only the first child uses allowChild(0). The others pass -1 and their slot number,
			// from 1 for Dbtr up to 9 for Rcrd, in the order printValue uses.
			if ("Cdtr".equals(localName) && parser.allowChild(0)) {
				cdtr = new TaxParty1();
				return cdtr;
			} else if ("Dbtr".equals(localName) && parser.allowChild(-1, 1)) {
				dbtr = new TaxParty2();
				return dbtr;
			} else if ("AdmstnZn".equals(localName) && parser.allowChild(-1, 2)) {
				admstnZn = new Max35Text();
				return admstnZn;
			} else if ("RefNb".equals(localName) && parser.allowChild(-1, 3)) {
				refNb = new Max140Text();
				return refNb;
			} else if ("Mtd".equals(localName) && parser.allowChild(-1, 4)) {
				mtd = new Max35Text();
				return mtd;
			} else if ("TtlTaxblBaseAmt".equals(localName) && parser.allowChild(-1, 5)) {
				ttlTaxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
				return ttlTaxblBaseAmt;
			} else if ("TtlTaxAmt".equals(localName) && parser.allowChild(-1, 6)) {
				ttlTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
				return ttlTaxAmt;
			} else if ("Dt".equals(localName) && parser.allowChild(-1, 7)) {
				dt = new ISODate();
				return dt;
			} else if ("SeqNb".equals(localName) && parser.allowChild(-1, 8)) {
				seqNb = new Number();
				return seqNb;
			} else if ("Rcrd".equals(localName) && parser.allowOrIsChild(-1, 9)) {
				TaxRecord1 toReturn = new TaxRecord1();
				rcrds.add(toReturn);
				return toReturn;
			}
		}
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
		// printElements writes the whole list under the Rcrd name, after all single-valued fields.
		ps.printElements(null, "Rcrd", rcrds);
	}
}
