/*
 * Maps a tax-information element with ten single-valued children followed by a repeating Rcrd
 * list. The parser calls createChild for each child start tag. Each branch checks the namespace,
 * the local name and the parser's position rule, then stores a new empty object and returns it to
 * be filled. printValue writes the children back in the order that createChild numbers them, and
 * every Rcrd entry comes after SeqNb.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxInformation7 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private TaxParty1 cdtr;
	private TaxParty2 dbtr;
	private TaxParty2 ultmtDbtr;
	private Max35Text admstnZone;
	private Max140Text refNb;
	private Max35Text mtd;
	private ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt;
	private ActiveOrHistoricCurrencyAndAmount ttlTaxAmt;
	private ISODate dt;
	/**
	 * This is a Number type from the same package. createChild instantiates it with new, which the
	 * abstract java.lang.Number would not allow.
	 */
	private Number seqNb;

	public TaxParty1 getCdtr () {
		return this.cdtr;
	}
	public void setCdtr (TaxParty1 cdtr) {
		this.cdtr = cdtr;
	}

	public TaxParty2 getDbtr () {
		return this.dbtr;
	}
	public void setDbtr (TaxParty2 dbtr) {
		this.dbtr = dbtr;
	}

	public TaxParty2 getUltmtDbtr () {
		return this.ultmtDbtr;
	}
	public void setUltmtDbtr (TaxParty2 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}

	public Max35Text getAdmstnZone () {
		return this.admstnZone;
	}
	public void setAdmstnZone (Max35Text admstnZone) {
		this.admstnZone = admstnZone;
	}

	public Max140Text getRefNb () {
		return this.refNb;
	}
	public void setRefNb (Max140Text refNb) {
		this.refNb = refNb;
	}

	public Max35Text getMtd () {
		return this.mtd;
	}
	public void setMtd (Max35Text mtd) {
		this.mtd = mtd;
	}

	public ActiveOrHistoricCurrencyAndAmount getTtlTaxblBaseAmt () {
		return this.ttlTaxblBaseAmt;
	}
	public void setTtlTaxblBaseAmt (ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt) {
		this.ttlTaxblBaseAmt = ttlTaxblBaseAmt;
	}

	public ActiveOrHistoricCurrencyAndAmount getTtlTaxAmt () {
		return this.ttlTaxAmt;
	}
	public void setTtlTaxAmt (ActiveOrHistoricCurrencyAndAmount ttlTaxAmt) {
		this.ttlTaxAmt = ttlTaxAmt;
	}

	public ISODate getDt () {
		return this.dt;
	}
	public void setDt (ISODate dt) {
		this.dt = dt;
	}

	public Number getSeqNb () {
		return this.seqNb;
	}
	public void setSeqNb (Number seqNb) {
		this.seqNb = seqNb;
	}

	/**
	 * The list starts empty and there is no setter, so it is never null. getRcrds hands out this
	 * same list, so callers add or remove records through it directly.
	 */
	private List<TaxRecord2> rcrds = new ArrayList<TaxRecord2> (0);
	public List<TaxRecord2> getRcrds () {
		return this.rcrds;
	}

	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Child names count only in the parent's namespace. A foreign namespace, an unknown name
		// or a position the parser refuses falls through to null.
		if (parser.isParentUri (uri)) {
			// Cdtr is checked with allowChild(0) as the first slot. Every later child passes -1
			// and its own slot number, from 1 for Dbtr up to 10 for Rcrd. If a single-valued child
			// is admitted again, the new object replaces the old one in its field.
			if ("Cdtr".equals (localName) && parser.allowChild (0)) {
				return this.cdtr = new TaxParty1 ();
			}
			if ("Dbtr".equals (localName) && parser.allowChild (-1, 1)) {
				return this.dbtr = new TaxParty2 ();
			}
			// UltmtDbtr takes slot 2. As a result, every later slot here is one higher than in
			// TaxInformation8, which has no such child.
			if ("UltmtDbtr".equals (localName) && parser.allowChild (-1, 2)) {
				return this.ultmtDbtr = new TaxParty2 ();
			}
			if ("AdmstnZone".equals (localName) && parser.allowChild (-1, 3)) {
				return this.admstnZone = new Max35Text ();
			}
			if ("RefNb".equals (localName) && parser.allowChild (-1, 4)) {
				return this.refNb = new Max140Text ();
			}
			if ("Mtd".equals (localName) && parser.allowChild (-1, 5)) {
				return this.mtd = new Max35Text ();
			}
			if ("TtlTaxblBaseAmt".equals (localName) && parser.allowChild (-1, 6)) {
				return this.ttlTaxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount ();
			}
			if ("TtlTaxAmt".equals (localName) && parser.allowChild (-1, 7)) {
				return this.ttlTaxAmt = new ActiveOrHistoricCurrencyAndAmount ();
			}
			if ("Dt".equals (localName) && parser.allowChild (-1, 8)) {
				return this.dt = new ISODate ();
			}
			if ("SeqNb".equals (localName) && parser.allowChild (-1, 9)) {
				return this.seqNb = new Number ();
			}
			// Only Rcrd uses allowOrIsChild, which lets slot 10 occur repeatedly. Each occurrence
			// appends a new TaxRecord2 instead of overwriting a field, so three Rcrd tags give a
			// list of three in document order.
			if ("Rcrd".equals (localName) && parser.allowOrIsChild (-1, 10)) {
				TaxRecord2 toReturn = new TaxRecord2 ();
				this.rcrds.add (toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue (EbicsPrintStream ps) {
		ps.printElement (null, "Cdtr", this.cdtr);
		ps.printElement (null, "Dbtr", this.dbtr);
		ps.printElement (null, "UltmtDbtr", this.ultmtDbtr);
		ps.printElement (null, "AdmstnZone", this.admstnZone);
		ps.printElement (null, "RefNb", this.refNb);
		ps.printElement (null, "Mtd", this.mtd);
		ps.printElement (null, "TtlTaxblBaseAmt", this.ttlTaxblBaseAmt);
		ps.printElement (null, "TtlTaxAmt", this.ttlTaxAmt);
		ps.printElement (null, "Dt", this.dt);
		ps.printElement (null, "SeqNb", this.seqNb);
		// Writes one Rcrd element per list entry, in list order, after all the single-valued
		// children.
		ps.printElements (null, "Rcrd", this.rcrds);
	}

}
