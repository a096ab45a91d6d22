/*
 * Models a contact record of up to seven parts (name prefix, name, three phone-type numbers,
 * e-mail and other) that is filled either through the setters or while parsing. During parsing
 * createChild maps each child element name to a new typed object, stores it in the matching field
 * and returns it so the parser can fill it. printValue writes the same fields back out in a fixed
 * order.
 */
package de.garvovio.format.iso20022.acmt01700102;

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

	/**
	 * Returns null when the namespace is not the parent's, when the name is unknown, or when
	 * parser.allowChild refuses the index. The indexes 0 to 6 follow the order that printValue
	 * writes. Because the field is assigned inside the return, a repeated child that is allowed
	 * replaces the earlier object.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Only the prefix uses the one-argument form of allowChild, while every later child
			// passes -1 before its own index.
			if ("NmPrfx".equals(localName) && parser.allowChild(0)) {
				return nmPrfx = new NamePrefix1Code();
			} else if ("Nm".equals(localName) && parser.allowChild(-1, 1)) {
				return nm = new Max140Text();
			} else if ("PhneNb".equals(localName) && parser.allowChild(-1, 2)) {
				return phneNb = new PhoneNumber();
			} else if ("MobNb".equals(localName) && parser.allowChild(-1, 3)) {
				return mobNb = new PhoneNumber();
			} else if ("FaxNb".equals(localName) && parser.allowChild(-1, 4)) {
				return faxNb = new PhoneNumber();
			} else if ("EmailAdr".equals(localName) && parser.allowChild(-1, 5)) {
				return emailAdr = new Max2048Text();
			} else if ("Othr".equals(localName) && parser.allowChild(-1, 6)) {
				return othr = new Max35Text();
			}
		}
		return null;
	}

	@Override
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
