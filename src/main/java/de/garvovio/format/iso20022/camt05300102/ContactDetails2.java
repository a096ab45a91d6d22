/*
 * Parses and prints a set of contact fields: names, three phone-style numbers, an e-mail address
 * and an other entry, each kept in its own field with a getter and setter. createChild creates the
 * matching child when allowChild accepts its position, 0 for NmPrfx and then -1 with 1 through 6.
 * printValue writes the fields in that same order. The class overrides no endElement, so it calls
 * no checkLastMandatory.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ContactDetails2 extends EbicsElement {


	private static final long serialVersionUID = 1L;

	private NamePrefix1Code nmPrfx;

	public NamePrefix1Code getNmPrfx() {
		return nmPrfx;
	}
	public void setNmPrfx(NamePrefix1Code nmPrfx) {
		this.nmPrfx = nmPrfx;
	}

	private Max140Text nm;
	public Max140Text getNm() {
		return nm;
	}
	public void setNm(Max140Text nm) {
		this.nm = nm;
	}

	private PhoneNumber phneNb;
	public PhoneNumber getPhneNb() {
		return phneNb;
	}
	public void setPhneNb(PhoneNumber phneNb) {
		this.phneNb = phneNb;
	}

	private PhoneNumber mobNb;
	public PhoneNumber getMobNb() {
		return mobNb;
	}
	public void setMobNb(PhoneNumber mobNb) {
		this.mobNb = mobNb;
	}

	private PhoneNumber faxNb;
	public PhoneNumber getFaxNb() {
		return faxNb;
	}
	public void setFaxNb(PhoneNumber faxNb) {
		this.faxNb = faxNb;
	}

	private Max2048Text emailAdr;
	public Max2048Text getEmailAdr() {
		return emailAdr;
	}
	public void setEmailAdr(Max2048Text emailAdr) {
		this.emailAdr = emailAdr;
	}

	private Max35Text othr;
	public Max35Text getOthr() {
		return othr;
	}
	public void setOthr(Max35Text othr) {
		this.othr = othr;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			
			// Despite the deeper indentation, the Nm to Othr checks below are not nested in this
			// if; each is its own statement inside the URI check, so a tag that fails one test is
			// tried against the next.
			if ("NmPrfx".equals(localName))
				if (parser.allowChild(0)) {
					nmPrfx = new NamePrefix1Code();
					return nmPrfx;
				}

				if ("Nm".equals(localName))
					if (parser.allowChild(-1, 1)) {
						nm = new Max140Text();
						return nm;
					}
			
				if ("PhneNb".equals(localName))
					if (parser.allowChild(-1, 2)) {
						// PhneNb, MobNb and FaxNb all create PhoneNumber objects; only the local
						// name and position decide which field receives it.
						phneNb = new PhoneNumber();
						return phneNb;
					}
			
				if ("MobNb".equals(localName))
					if (parser.allowChild(-1, 3)) {
						mobNb = new PhoneNumber();
						return mobNb;
					}
			
				if ("FaxNb".equals(localName))
					if (parser.allowChild(-1, 4)) {
						faxNb = new PhoneNumber();
						return faxNb;
					}
			
				if ("EmailAdr".equals(localName))
					if (parser.allowChild(-1, 5)) {
						emailAdr = new Max2048Text();
						return emailAdr;
					}
			
				if ("Othr".equals(localName))
					if (parser.allowChild(-1, 6)) {
						othr = new Max35Text();
						return othr;
					}
			

		}
		// Returned for a foreign namespace URI, an unknown tag, or a tag whose position the parser
		// refused.
		return null;
	}
	




	@Override
	protected void printValue(EbicsPrintStream ps) {

		// Output order follows positions 0 to 6 from createChild.
		ps.printElement(null, "NmPrfx", nmPrfx);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PhneNb", phneNb);
		ps.printElement(null, "MobNb", mobNb);
		ps.printElement(null, "FaxNb", faxNb);
		ps.printElement(null, "EmailAdr", emailAdr);
		ps.printElement(null, "Othr", othr);

	}



}
