/*
 * Models one interest record of an account report: an interest type, any number of rates, a
 * period, a reason text and tax charges. createChild creates each of these as its tag is met, and
 * printValue writes them back in a fixed order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountInterest4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private InterestType1Choice tp;

	public InterestType1Choice getTp() {
		return tp;
	}

	public void setTp(final InterestType1Choice tp) {
		this.tp = tp;
	}

	/**
	 * Starts empty and has no setter; parsing appends one new Rate4 for each Rate tag, and callers
	 * add through the getter.
	 */
	private List<Rate4> rates = new ArrayList<>(0);

	public List<Rate4> getRates() {
		return rates;
	}

	private DateTimePeriod1 frToDt;

	public DateTimePeriod1 getFrToDt() {
		return frToDt;
	}

	public void setFrToDt(final DateTimePeriod1 frToDt) {
		this.frToDt = frToDt;
	}

	private Max35Text rsn;

	public Max35Text getRsn() {
		return rsn;
	}

	public void setRsn(final Max35Text rsn) {
		this.rsn = rsn;
	}

	private TaxCharges2 tax;

	public TaxCharges2 getTax() {
		return tax;
	}

	public void setTax(final TaxCharges2 tax) {
		this.tax = tax;
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {

		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				tp = new InterestType1Choice();
				return tp;
			}
			// Rate is the only repeating child here, so it uses allowOrIsChild and appends rather
			// than assigns; the last argument of each check follows the order in which printValue
			// writes the children, from 0 for Tp to 4 for Tax.
			if ("Rate".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				final Rate4 toReturn = new Rate4();
				rates.add(toReturn);
				return toReturn;
			}
			if ("FrToDt".equals(localName) && parser.allowChild(-1, 2)) {
				frToDt = new DateTimePeriod1();
				return frToDt;
			}
			if ("Rsn".equals(localName) && parser.allowChild(-1, 3)) {
				rsn = new Max35Text();
				return rsn;
			}
			if ("Tax".equals(localName) && parser.allowChild(-1, 4)) {
				tax = new TaxCharges2();
				return tax;
			}
		}

		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {

		// The write order matches the position numbers in createChild; optional fields that were
		// never set can still be null at this point.
		ps.printElement(null, "Tp", tp);

		ps.printElements(null, "Rate", rates);

		ps.printElement(null, "FrToDt", frToDt);

		ps.printElement(null, "Rsn", rsn);

		ps.printElement(null, "Tax", tax);
	}
}
