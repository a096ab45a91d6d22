/*
 * Gathers tax data: creditor and debtor tax parties, a zone, a reference, a method, two totals, a
 * date, a sequence number and a repeatable list of tax records. While parsing, createChild
 * compares each child's local name in the parent namespace against ten names tied to positions 0
 * to 9. It stores the new object in the matching field or appends it to the record list, then
 * returns it so the parser can fill it. printValue writes the fields in that position order. Every
 * member is optional, so there is no endElement check.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxInformation3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Creditor and debtor use different party types, TaxParty1 and TaxParty2.
	 */
	private TaxParty1 cdtr;																// 0..1: TaxParty1
	public TaxParty1 getCdtr() {
		return cdtr;
	}
	public void setCdtr(TaxParty1 cdtr) {
		this.cdtr = cdtr;
	}
	private TaxParty2 dbtr;																// 0..1: TaxParty2
	public TaxParty2 getDbtr() {
		return dbtr;
	}
	public void setDbtr(TaxParty2 dbtr) {
		this.dbtr = dbtr;
	}
	private Max35Text admstnZn;															// 0..1: Max35Text
	public Max35Text getAdmstnZn() {
		return admstnZn;
	}
	public void setAdmstnZn(Max35Text admstnZn) {
		this.admstnZn = admstnZn;
	}
	private Max140Text refNb;															// 0..1: Max140Text
	public Max140Text getRefNb() {
		return refNb;
	}
	public void setRefNb(Max140Text refNb) {
		this.refNb = refNb;
	}
	private Max35Text mtd;																// 0..1: Max35Text
	public Max35Text getMtd() {
		return mtd;
	}
	public void setMtd(Max35Text mtd) {
		this.mtd = mtd;
	}
	private ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt;							// 0..1: ActiveOrHistoricCurrencyAndAmount
	public ActiveOrHistoricCurrencyAndAmount getTtlTaxblBaseAmt() {
		return ttlTaxblBaseAmt;
	}
	public void setTtlTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt) {
		this.ttlTaxblBaseAmt = ttlTaxblBaseAmt;
	}
	private ActiveOrHistoricCurrencyAndAmount ttlTaxAmt;								// 0..1: ActiveOrHistoricCurrencyAndAmount
	public ActiveOrHistoricCurrencyAndAmount getTtlTaxAmt() {
		return ttlTaxAmt;
	}
	public void setTtlTaxAmt(ActiveOrHistoricCurrencyAndAmount ttlTaxAmt) {
		this.ttlTaxAmt = ttlTaxAmt;
	}
	private ISODate dt;																	// 0..1: ISODate
	public ISODate getDt() {
		return dt;
	}
	public void setDt(ISODate dt) {
		this.dt = dt;
	}
	/**
	 * This Number is the class of that name in the same package, which shadows java.lang.Number.
	 * This is why createChild can instantiate it.
	 */
	private Number seqNb;																// 0..1: Number
	public Number getSeqNb() {
		return seqNb;
	}
	public void setSeqNb(Number seqNb) {
		this.seqNb = seqNb;
	}
	/**
	 * There is no setter, so records are added through the returned list.
	 */
	private List<TaxRecord1> rcrds = new ArrayList<TaxRecord1>(0);						// 0..n: TaxRecord1
	public List<TaxRecord1> getRcrds() {
		return rcrds;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Cdtr".equals(localName) && parser.allowChild(0)) {
				return cdtr = new TaxParty1();
			}
			if ("Dbtr".equals(localName) && parser.allowChild(-1, 1)) {
				return dbtr = new TaxParty2();
			}
			if ("AdmstnZn".equals(localName) && parser.allowChild(-1, 2)) {
				return admstnZn = new Max35Text();
			}
			if ("RefNb".equals(localName) && parser.allowChild(-1, 3)) {
				return refNb = new Max140Text();
			}
			if ("Mtd".equals(localName) && parser.allowChild(-1, 4)) {
				return mtd = new Max35Text();
			}
			if ("TtlTaxblBaseAmt".equals(localName) && parser.allowChild(-1, 5)) {
				return ttlTaxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
			if ("TtlTaxAmt".equals(localName) && parser.allowChild(-1, 6)) {
				return ttlTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
			if ("Dt".equals(localName) && parser.allowChild(-1, 7)) {
				return dt = new ISODate();
			}
			if ("SeqNb".equals(localName) && parser.allowChild(-1, 8)) {
				return seqNb = new Number();
			}
			// For children Cdtr, Mtd, Rcrd and Rcrd, the positions passed are 0, 4, 9 and 9, and
			// rcrds ends with two entries in document order. This repeatable member uses
			// allowOrIsChild, while the single fields use allowChild.
			if ("Rcrd".equals(localName) && parser.allowOrIsChild(-1, 9)) {
				TaxRecord1 toReturn = new TaxRecord1();
				rcrds.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Fields that are still null are passed as they are, and printElement decides how to
		// handle them.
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
