/*
 * Models a tax information block made of creditor and debtor parties, several text fields, two
 * amounts, a date, a sequence number and a list of records. While parsing, createChild matches
 * each child by local name and asks the parser's allowChild whether it may appear at its position.
 * If it may, createChild creates the value object, stores it and returns it for the parser to
 * fill. printValue writes the children back in the same fixed order, ending with every record.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Class that represents the &lt;TaxInformation3&gt; element.
 */
public class TaxInformation3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private TaxParty1 cdtr;
	private TaxParty2 dbtr;
	private Max35Text admstnZn;
	private Max140Text refNb;
	private Max35Text mtd;
	private ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt;
	private ActiveOrHistoricCurrencyAndAmount ttlTaxAmt;
	private ISODate dt;
	private Number seqNb;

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
	 * Has no setter: callers add records through the live list returned by getRcrds, and parsing
	 * appends to this same list. It starts empty, with zero initial capacity.
	 */
	private List<TaxRecord1> rcrds = new ArrayList<TaxRecord1>(0);
	public List<TaxRecord1> getRcrds() {
		return rcrds;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// A child from another namespace, or with a name not listed here, falls through to the
		// null return.
		if (parser.isParentUri(uri)) {
			// Cdtr, the first child, is checked with allowChild(0). Each later child passes -1 and
			// its position, 1 through 9, and the parser's allowChild decides whether it is
			// accepted.
			if ("Cdtr".equals(localName) && parser.allowChild(0)) return cdtr = new TaxParty1();
			else if ("Dbtr".equals(localName) && parser.allowChild(-1, 1)) return dbtr = new TaxParty2();
			else if ("AdmstnZn".equals(localName) && parser.allowChild(-1, 2)) return admstnZn = new Max35Text();
			else if ("RefNb".equals(localName) && parser.allowChild(-1, 3)) return refNb = new Max140Text();
			else if ("Mtd".equals(localName) && parser.allowChild(-1, 4)) return mtd = new Max35Text();
			else if ("TtlTaxblBaseAmt".equals(localName) && parser.allowChild(-1, 5)) return ttlTaxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
			else if ("TtlTaxAmt".equals(localName) && parser.allowChild(-1, 6)) return ttlTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
			else if ("Dt".equals(localName) && parser.allowChild(-1, 7)) return dt = new ISODate();
			else if ("SeqNb".equals(localName) && parser.allowChild(-1, 8)) return seqNb = new Number();
			else if ("Rcrd".equals(localName) && parser.allowOrIsChild(-1, 9)) {
				// Unlike the single-valued fields, Rcrd is checked with allowOrIsChild, and each
				// accepted record adds a new TaxRecord1 to rcrds instead of replacing one, so
				// records keep their document order.
				TaxRecord1 toReturn = new TaxRecord1();
				this.rcrds.add(toReturn);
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
		// printElements writes the whole record list under the Rcrd name after all single-valued
		// children, matching its parse position 9.
		ps.printElements(null, "Rcrd", rcrds);
	}

}
