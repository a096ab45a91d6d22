/*
 * Holds one structured regulatory reporting block while an XML document is read and written. While
 * parsing, createChild matches each child tag, builds a new object for it and keeps it, either in
 * a single field or, for Inf, in a list. printValue then writes the kept children back in the same
 * fixed order. Fields never set reach the print stream as null.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StructuredRegulatoryReporting3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text tp;

	public Max35Text getTp() {
		return this.tp;
	}

	public void setTp(Max35Text aTp) {
		this.tp = aTp;
	}

	private ISODate dt;

	public ISODate getDt() {
		return this.dt;
	}

	public void setDt(ISODate aDt) {
		this.dt = aDt;
	}

	private CountryCode ctry;

	public CountryCode getCtry() {
		return this.ctry;
	}

	public void setCtry(CountryCode aCtry) {
		this.ctry = aCtry;
	}

	private Max10Text cd;

	public Max10Text getCd() {
		return this.cd;
	}

	public void setCd(Max10Text aCd) {
		this.cd = aCd;
	}

	private ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return this.amt;
	}

	public void setAmt(ActiveOrHistoricCurrencyAndAmount aAmt) {
		this.amt = aAmt;
	}

	/**
	 * Starts empty and has no setter, so callers change the returned list itself to add or remove
	 * Inf entries.
	 */
	private List<Max35Text> infs = new ArrayList<Max35Text>(0);

	public List<Max35Text> getInfs() {
		return this.infs;
	}


	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		// Only children whose namespace URI passes parser.isParentUri are matched. A child in any
		// other namespace falls through to the null return.
		if (parser.isParentUri(uri)) {
			// Each branch pairs a tag with a position index that counts up from 0 in the order
			// printValue writes the children. The new object is assigned to its field before it is
			// returned, so the field refers to the instance the parser fills.
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new Max35Text();
			} else if ("Dt".equals(localName) && parser.allowChild(-1, 1)) {
				return dt = new ISODate();
			} else if ("Ctry".equals(localName) && parser.allowChild(-1, 2)) {
				return ctry = new CountryCode();
			} else if ("Cd".equals(localName) && parser.allowChild(-1, 3)) {
				return cd = new Max10Text();
			} else if ("Amt".equals(localName) && parser.allowChild(-1, 4)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			} else if ("Inf".equals(localName) && parser.allowOrIsChild(-1, 5)) {
				final Max35Text toReturn = new Max35Text();
				infs.add(toReturn);
				return toReturn;
			}
		}
		// Returned for any tag not matched above, or when the parser rejects the child at that
		// position.
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Dt", dt);
		ps.printElement(null, "Ctry", ctry);
		ps.printElement(null, "Cd", cd);
		ps.printElement(null, "Amt", amt);
		// printElements writes one Inf element per list entry, in list order.
		ps.printElements(null, "Inf", infs);
	}
}
