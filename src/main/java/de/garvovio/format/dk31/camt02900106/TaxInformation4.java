/*
 * Maps one XML element and its eleven named children onto fields of this object, both when parsing
 * and when writing it back out. While an ElementParser reads a document, it calls createChild for
 * each nested start tag; the matching field gets a new, empty element object, and that object is
 * returned to the parser. printValue walks the same fields in the same order to write the element
 * again. Rcrd is the only repeatable child and is kept in a list; each of the other ten fields
 * holds the object created last for its tag.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxInformation4 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private TaxParty1 cdtr;

	public TaxParty1 getCdtr() {
		return cdtr;
	}

	public void setCdtr(TaxParty1 cdtr) {
		this.cdtr = cdtr;
	}

	private TaxParty2 dbtr;

	public TaxParty2 getDbtr() {
		return dbtr;
	}

	public void setDbtr(TaxParty2 dbtr) {
		this.dbtr = dbtr;
	}

	private TaxParty2 ultmtDbtr;

	public TaxParty2 getUltmtDbtr() {
		return ultmtDbtr;
	}

	public void setUltmtDbtr(TaxParty2 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}

	private Max35Text admstnZone;

	public Max35Text getAdmstnZone() {
		return admstnZone;
	}

	public void setAdmstnZone(Max35Text admstnZone) {
		this.admstnZone = admstnZone;
	}

	private Max140Text refNb;

	public Max140Text getRefNb() {
		return refNb;
	}

	public void setRefNb(Max140Text refNb) {
		this.refNb = refNb;
	}

	private Max35Text mtd;

	public Max35Text getMtd() {
		return mtd;
	}

	public void setMtd(Max35Text mtd) {
		this.mtd = mtd;
	}

	private ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt;

	public ActiveOrHistoricCurrencyAndAmount getTtlTaxblBaseAmt() {
		return ttlTaxblBaseAmt;
	}

	public void setTtlTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt) {
		this.ttlTaxblBaseAmt = ttlTaxblBaseAmt;
	}

	private ActiveOrHistoricCurrencyAndAmount ttlTaxAmt;

	public ActiveOrHistoricCurrencyAndAmount getTtlTaxAmt() {
		return ttlTaxAmt;
	}

	public void setTtlTaxAmt(ActiveOrHistoricCurrencyAndAmount ttlTaxAmt) {
		this.ttlTaxAmt = ttlTaxAmt;
	}

	private ISODate dt;

	public ISODate getDt() {
		return dt;
	}

	public void setDt(ISODate dt) {
		this.dt = dt;
	}

	private Number seqNb;

	public Number getSeqNb() {
		return seqNb;
	}

	public void setSeqNb(Number seqNb) {
		this.seqNb = seqNb;
	}

	/**
	 * Starts empty rather than null, so printElements and callers can iterate it without a null
	 * check. There is no setter, so code that builds a message adds records through the list this
	 * getter returns.
	 */
	private List<TaxRecord1> rcrds = new ArrayList<TaxRecord1>(0);

	public List<TaxRecord1> getRcrds() {
		return rcrds;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Children from another namespace fall through to the null at the end, as do unknown local
		// names and any child whose position check fails.
		if (parser.isParentUri(uri)) {
			// The integer passed with each name rises in the order printValue writes the fields,
			// from 0 for Cdtr to 10 for Rcrd; Cdtr comes first and so uses the single-argument
			// form. Each branch assigns and returns in one step, so a second Dbtr accepted by the
			// parser replaces the first.
			if ("Cdtr".equals(localName) && parser.allowChild(0)) {
				return cdtr = new TaxParty1();
			}
			if ("Dbtr".equals(localName) && parser.allowChild(-1, 1)) {
				return dbtr = new TaxParty2();
			}
			if ("UltmtDbtr".equals(localName) && parser.allowChild(-1, 2)) {
				return ultmtDbtr = new TaxParty2();
			}
			if ("AdmstnZone".equals(localName) && parser.allowChild(-1, 3)) {
				return admstnZone = new Max35Text();
			}
			if ("RefNb".equals(localName) && parser.allowChild(-1, 4)) {
				return refNb = new Max140Text();
			}
			if ("Mtd".equals(localName) && parser.allowChild(-1, 5)) {
				return mtd = new Max35Text();
			}
			if ("TtlTaxblBaseAmt".equals(localName) && parser.allowChild(-1, 6)) {
				return ttlTaxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
			if ("TtlTaxAmt".equals(localName) && parser.allowChild(-1, 7)) {
				return ttlTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
			if ("Dt".equals(localName) && parser.allowChild(-1, 8)) {
				return dt = new ISODate();
			}
			if ("SeqNb".equals(localName) && parser.allowChild(-1, 9)) {
				return seqNb = new Number();
			}
			// Rcrd uses allowOrIsChild, the form used for list children in this package. Each
			// accepted Rcrd appends a new TaxRecord1, so three Rcrd tags give a list of three in
			// document order.
			if ("Rcrd".equals(localName) && parser.allowOrIsChild(-1, 10)) {
				TaxRecord1 toReturn = new TaxRecord1();
				rcrds.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Each call passes a null namespace and follows the same order as the indexes in
		// createChild; keep the two in step when adding or moving a field.
		ps.printElement(null, "Cdtr", cdtr);
		ps.printElement(null, "Dbtr", dbtr);
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);
		ps.printElement(null, "AdmstnZone", admstnZone);
		ps.printElement(null, "RefNb", refNb);
		ps.printElement(null, "Mtd", mtd);
		ps.printElement(null, "TtlTaxblBaseAmt", ttlTaxblBaseAmt);
		ps.printElement(null, "TtlTaxAmt", ttlTaxAmt);
		ps.printElement(null, "Dt", dt);
		ps.printElement(null, "SeqNb", seqNb);
		ps.printElements(null, "Rcrd", rcrds);

	}

}
