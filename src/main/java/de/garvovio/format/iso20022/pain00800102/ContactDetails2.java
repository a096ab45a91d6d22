/*
 * Holds the contact fields of a party (name prefix, name, phone, mobile, fax, email, other) as
 * typed elements. Parsing fills them one child at a time through createChild, and printValue
 * writes them back in a fixed order. Every field has a getter and a setter and none is set by a
 * constructor, so an instance can start empty and be filled by hand or by parsing.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ContactDetails2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private NamePrefix1Code nmPrfx;
	private Max140Text nm;
	private PhoneNumber phneNb;
	private PhoneNumber mobNb;
	private PhoneNumber faxNb;
	private Max2048Text emailAdr;
	private Max35Text othr;
	public NamePrefix1Code getNmPrfx() {
		return nmPrfx;
	}
	public void setNmPrfx(NamePrefix1Code nmPrfx) {
		this.nmPrfx = nmPrfx;
	}
	public Max140Text getNm() {
		return nm;
	}
	public void setNm(Max140Text nm) {
		this.nm = nm;
	}
	public PhoneNumber getPhneNb() {
		return phneNb;
	}
	public void setPhneNb(PhoneNumber phneNb) {
		this.phneNb = phneNb;
	}
	public PhoneNumber getMobNb() {
		return mobNb;
	}
	public void setMobNb(PhoneNumber mobNb) {
		this.mobNb = mobNb;
	}
	public PhoneNumber getFaxNb() {
		return faxNb;
	}
	public void setFaxNb(PhoneNumber faxNb) {
		this.faxNb = faxNb;
	}
	public Max2048Text getEmailAdr() {
		return emailAdr;
	}
	public void setEmailAdr(Max2048Text emailAdr) {
		this.emailAdr = emailAdr;
	}
	public Max35Text getOthr() {
		return othr;
	}
	public void setOthr(Max35Text othr) {
		this.othr = othr;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("NmPrfx".equals(localName) && parser.allowChild(0))
				return nmPrfx = new NamePrefix1Code();
			if ("Nm".equals(localName) && parser.allowChild(-1, 1))
				return nm = new Max140Text();
			if ("PhneNb".equals(localName) && parser.allowChild(-1, 2))
				return phneNb = new PhoneNumber();
			if ("MobNb".equals(localName) && parser.allowChild(-1, 3))
				return mobNb = new PhoneNumber();
			if ("FaxNb".equals(localName) && parser.allowChild(-1, 4))
				return faxNb = new PhoneNumber();
			if ("EmailAdr".equals(localName) && parser.allowChild(-1, 5))
				return emailAdr = new Max2048Text();
			if ("Othr".equals(localName) && parser.allowChild(-1, 6))
				return othr = new Max35Text();
		}
		return null;
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes the children in the same order that createChild checks for them; changing one
		// order without the other would make output and parsing disagree.
		ps.printElement(null, "NmPrfx", nmPrfx);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PhneNb", phneNb);
		ps.printElement(null, "MobNb", mobNb);
		ps.printElement(null, "FaxNb", faxNb);
		ps.printElement(null, "EmailAdr", emailAdr);
		ps.printElement(null, "Othr", othr);
	}
}
