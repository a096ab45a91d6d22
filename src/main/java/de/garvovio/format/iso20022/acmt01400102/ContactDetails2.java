/*
 * Holds a contact's details as separate typed elements: name prefix, name, phone, mobile and fax
 * numbers, email address and an other field, each with a getter and setter. During parsing,
 * createChild builds and stores the child matching each incoming element name. printValue writes
 * all seven back in one fixed order. The class defines no endElement of its own.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ContactDetails2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/** -use #getNmPrfx*/
	private NamePrefix1Code nmPrfx;

	public NamePrefix1Code getNmPrfx() {
		return nmPrfx;
	}
	public void setNmPrfx(NamePrefix1Code nmPrfx) {
		this.nmPrfx = nmPrfx;
	}

	
	/** -use #getNm */
	private Max140Text nm;

	public Max140Text getNm() {
		return nm;
	}

	public void setNm(Max140Text nm) {
		this.nm = nm;
	}

	
	/** -use #getPhneNb */
	private PhoneNumber phneNb;

	public PhoneNumber getPhneNb() {
		return phneNb;
	}
	public void setPhneNb(PhoneNumber phneNb) {
		this.phneNb = phneNb;
	}

	
	/** -use #getMobNb */
	private PhoneNumber mobNb;

	public PhoneNumber getMobNb() {
		return mobNb;
	}
	public void setMobNb(PhoneNumber mobNb) {
		this.mobNb = mobNb;
	}

	
	/** -use #getFaxNb */
	private PhoneNumber faxNb;

	public PhoneNumber getFaxNb() {
		return faxNb;
	}
	public void setFaxNb(PhoneNumber faxNb) {
		this.faxNb = faxNb;
	}

	
	/** -use #getEmailAdr */
	private Max2048Text emailAdr;

	public Max2048Text getEmailAdr() {
		return emailAdr;
	}

	public void setEmailAdr(Max2048Text emailAdr) {
		this.emailAdr = emailAdr;
	}

	
	/** -use #getOthr */
	private Max35Text othr;

	public Max35Text getOthr() {
		return othr;
	}
	public void setOthr(Max35Text othr) {
		this.othr = othr;
	}

	
	/**
	 * Names are tried in schema order. NmPrfx uses allowChild(0), while the other six pass -1 with
	 * a second number running 1 to 6 in the same order printValue uses.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String elementName, String qname) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("NmPrfx".equals(elementName) && parser.allowChild(0)) {
				return nmPrfx = new NamePrefix1Code();
			} else if ("Nm".equals(elementName) && parser.allowChild(-1, 1)) {
				return nm = new Max140Text();
			} else if ("PhneNb".equals(elementName) && parser.allowChild(-1, 2)) {
				return phneNb = new PhoneNumber();
			} else if ("MobNb".equals(elementName) && parser.allowChild(-1, 3)) {
				return mobNb = new PhoneNumber();
			} else if ("FaxNb".equals(elementName) && parser.allowChild(-1, 4)) {
				return faxNb = new PhoneNumber();
			} else if ("EmailAdr".equals(elementName) && parser.allowChild(-1, 5)) {
				return emailAdr = new Max2048Text();
			} else if ("Othr".equals(elementName) && parser.allowChild(-1, 6)) {
				return othr = new Max35Text();
			}
		}
		// Reached for a foreign namespace, an unknown name or a child the parser does not allow.
		return null;
	}

	/**
	 * All seven fields are passed even when null, in the same order createChild accepts them.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "NmPrfx", nmPrfx);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PhneNb", phneNb);
		ps.printElement(null, "MobNb", mobNb);
		ps.printElement(null, "FaxNb", faxNb);
		ps.printElement(null, "EmailAdr", emailAdr);
		ps.printElement(null, "Othr", othr);
	}

}
