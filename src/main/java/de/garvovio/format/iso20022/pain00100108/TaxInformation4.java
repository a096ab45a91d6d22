/*
 * Holds one tax information block as a tree of child elements. Callers fill it through the setters
 * and the record list, or the XML parser fills it by calling createChild for each child tag and
 * getting back the new empty object to fill. Each single child is kept in its own field and the
 * records are kept in a list. printValue writes the children back in the same fixed order as the
 * positions 0 to 10 used in createChild, so reading and writing follow the same sequence.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxInformation4 extends EbicsElement {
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

	public TaxParty2 getUltmtDbtr() {
		return ultmtDbtr;
	}

	public void setUltmtDbtr(TaxParty2 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}

	public Max35Text getAdmstnZone() {
		return admstnZone;
	}

	public void setAdmstnZone(Max35Text admstnZone) {
		this.admstnZone = admstnZone;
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
	 * Created empty rather than null so getRcrds and printValue can use it without a null check.
	 * There is no setter, so records are added through the list that getRcrds returns.
	 */
	private List<TaxRecord1> rcrds = new ArrayList<>(0);

	/**
	 * Returns the live list itself, so changes made by the caller show up in the next printValue.
	 */
	public List<TaxRecord1> getRcrds() {
		return rcrds;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {

		// Only tags in the parent's namespace are matched. A child from another namespace falls
		// through to the null at the end.
		if (parser.isParentUri(uri)) {
			// Cdtr is the only branch that asks allowChild(0). Every later branch passes -1 and
			// its own position, from 1 for Dbtr up to 10 for Rcrd.
			if ("Cdtr".equals(localName) && parser.allowChild(0)) {
				// The assignment both stores the new element and returns it, so the parser fills
				// the same object the field holds. A second Cdtr tag, if the parser lets it
				// through, replaces the earlier one.
				return (cdtr = new TaxParty1());
			}

			if ("Dbtr".equals(localName) && parser.allowChild(-1, 1)) {
				return (dbtr = new TaxParty2());
			}

			if ("UltmtDbtr".equals(localName) && parser.allowChild(-1, 2)) {
				return (ultmtDbtr = new TaxParty2());
			}

			if ("AdmstnZone".equals(localName) && parser.allowChild(-1, 3)) {
				return (admstnZone = new Max35Text());
			}

			if ("RefNb".equals(localName) && parser.allowChild(-1, 4)) {
				return (refNb = new Max140Text());
			}

			if ("Mtd".equals(localName) && parser.allowChild(-1, 5)) {
				return (mtd = new Max35Text());
			}

			if ("TtlTaxblBaseAmt".equals(localName) && parser.allowChild(-1, 6)) {
				return (ttlTaxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount());
			}

			if ("TtlTaxAmt".equals(localName) && parser.allowChild(-1, 7)) {
				return (ttlTaxAmt = new ActiveOrHistoricCurrencyAndAmount());
			}

			if ("Dt".equals(localName) && parser.allowChild(-1, 8)) {
				return (dt = new ISODate());
			}

			if ("SeqNb".equals(localName) && parser.allowChild(-1, 9)) {
				return (seqNb = new Number());
			}

			// Only Rcrd uses allowOrIsChild, because it may repeat. Each tag appends a fresh
			// TaxRecord1, so three Rcrd tags give a list of three in document order.
			if ("Rcrd".equals(localName) && parser.allowOrIsChild(-1, 10)) {
				TaxRecord1 toReturn = new TaxRecord1();
				rcrds.add(toReturn);
				return toReturn;
			}

		}
		// Null here means the tag matched no known child name in this namespace.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The call order here is the output order and mirrors the positions in createChild. Moving
		// a line would write the children in an order that differs from the one parsing expects.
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
		// printElements writes one Rcrd element per list entry, after all the single children.
		ps.printElements(null, "Rcrd", rcrds);
	}
}
