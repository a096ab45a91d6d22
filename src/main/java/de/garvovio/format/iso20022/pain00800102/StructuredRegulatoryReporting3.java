/*
 * Holds one regulatory report: type, date, country, code, amount and any number of free-text
 * information lines. During parsing, createChild maps each child tag in the parent namespace to a
 * new object, stores it in its field or appends it to the list, and returns it. printValue writes
 * the parts back in that same order and ends with every entry of the list.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/** Regulatory reporting information. */
public class StructuredRegulatoryReporting3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text tp;

	public Max35Text getTp() {
		return tp;
	}

	public void setTp(Max35Text tp) {
		this.tp = tp;
	}

	private ISODate dt;

	public ISODate getDt() {
		return dt;
	}

	public void setDt(ISODate dt) {
		this.dt = dt;
	}

	private CountryCode ctry;

	public CountryCode getCtry() {
		return ctry;
	}

	public void setCtry(CountryCode ctry) {
		this.ctry = ctry;
	}

	private Max10Text cd;

	public Max10Text getCd() {
		return cd;
	}

	public void setCd(Max10Text cd) {
		this.cd = cd;
	}

	private ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	public void setAmt(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}

	/**
	 * This is the only field without a setter. The getter returns this list itself, so adding to
	 * it is how entries are built up in code.
	 */
	private List<Max35Text> infs = new ArrayList<Max35Text>(0);

	public List<Max35Text> getInfs() {
		return infs;
	}

	/**
	 * The numbers handed to the parser, 0 to 5, follow the order of the fields and of printValue.
	 * Any other tag, or a tag in another namespace, yields null.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
		throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0))
				return tp = new Max35Text();
			if ("Dt".equals(localName) && parser.allowChild(-1, 1))
				return dt = new ISODate();
			if ("Ctry".equals(localName) && parser.allowChild(-1, 2))
				return ctry = new CountryCode();
			if ("Cd".equals(localName) && parser.allowChild(-1, 3))
				return cd = new Max10Text();
			if ("Amt".equals(localName) && parser.allowChild(-1, 4))
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			// Each Inf tag appends a new Max35Text, so repeated lines keep their document order.
			if ("Inf".equals(localName) && parser.allowOrIsChild(-1, 5)) {
				Max35Text toReturn = new Max35Text();
				infs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Dt", dt);
		ps.printElement(null, "Ctry", ctry);
		ps.printElement(null, "Cd", cd);
		ps.printElement(null, "Amt", amt);
		ps.printElements(null, "Inf", infs);
	}
}
