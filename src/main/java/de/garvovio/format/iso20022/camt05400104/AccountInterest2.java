/*
 * Holds one interest record: an InterestType1Choice type, any number of Rate3 rates, a period and
 * a Max35Text reason. createChild maps each child name to a fresh object kept in its field,
 * appending rates to a list. printValue writes the four parts back in the same order, which
 * matches positions 0 to 3 given to the parser.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountInterest2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private InterestType1Choice tp;

	public InterestType1Choice getTp() {
		return tp;
	}

	public void setTp(InterestType1Choice tp) {
		this.tp = tp;
	}

	/**
	 * Starts empty. getRates returns this very list, and with no setter, adding to it is how rates
	 * are supplied outside parsing.
	 */
	private List<Rate3> rates = new ArrayList<>(0);
	private DateTimePeriodDetails frToDt;
	private Max35Text rsn;

	public List<Rate3> getRates() {
		return rates;
	}

	public DateTimePeriodDetails getFrToDt() {
		return frToDt;
	}

	public void setFrToDt(DateTimePeriodDetails frToDt) {
		this.frToDt = frToDt;
	}

	public Max35Text getRsn() {
		return rsn;
	}

	public void setRsn(Max35Text rsn) {
		this.rsn = rsn;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new InterestType1Choice();
			}
			// Appends rather than overwriting, so each repeated Rate element keeps its own Rate3.
			// Every element after Tp passes -1 as its first argument.
			if ("Rate".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				Rate3 toReturn = new Rate3();
				rates.add(toReturn);
				return toReturn;
			}
			if ("FrToDt".equals(localName) && parser.allowChild(-1, 2)) {
				return frToDt = new DateTimePeriodDetails();
			}
			if ("Rsn".equals(localName) && parser.allowChild(-1, 3)) {
				return rsn = new Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElements(null, "Rate", rates);
		ps.printElement(null, "FrToDt", frToDt);
		ps.printElement(null, "Rsn", rsn);
	}
}
