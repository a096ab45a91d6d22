package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Interest entry; the rates list may stay empty and every other member is optional.
 */
public class AccountInterest2
	extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private InterestType1Choice tp;
	/**
	 * Type of interest.
	 */
	public InterestType1Choice getTp() {
		return tp;
	}
	/**
	 * Type of interest.
	 */
	public void setTp(InterestType1Choice tp) {
		this.tp = tp;
	}

	private List<Rate3> rates = new ArrayList<Rate3>(0);
	/**
	 * Rate applied during an interest period.
	 */
	public List<Rate3> getRates() {
		return rates;
	}

	private DateTimePeriodDetails frToDt;
	/**
	 * Period for which this interest applies.
	 */
	public DateTimePeriodDetails getFrToDt() {
		return frToDt;
	}
	/**
	 * Period for which this interest applies.
	 */
	public void setFrToDt(DateTimePeriodDetails frToDt) {
		this.frToDt = frToDt;
	}

	private Max35Text rsn;
	/**
	 * Reason for interest payment or receipt (for example, days uncleared).
	 */
	public Max35Text getRsn() {
		return rsn;
	}
	/**
	 * Reason for interest payment or receipt (for example, days uncleared).
	 */
	public void setRsn(Max35Text rsn) {
		this.rsn = rsn;
	}

	public AccountInterest2() {
	}

	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new InterestType1Choice();
			}
			// Rate may repeat, so each occurrence is appended rather than replacing the last one.
			if ("Rate".equals(localName) && parser.allowOrIsChild(-1, 1)) {
				Rate3 toReturn = new Rate3();
				rates.add(toReturn);
				return toReturn;
			}
			// The second argument is the position in the sequence, so FrToDt is refused once Rsn
			// has been read.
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
	protected void printValue(EbicsPrintStream printStream) {
		printStream.printElement(null, "Tp", tp);
		// Print order must follow the schema sequence, matching the positions checked while
		// parsing.
		printStream.printElements(null, "Rate", rates);
		printStream.printElement(null, "FrToDt", frToDt);
		printStream.printElement(null, "Rsn", rsn);
	}
}
