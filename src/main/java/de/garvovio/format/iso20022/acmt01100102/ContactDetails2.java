/*
 * Holds a person's contact fields as typed child elements, which can be read from XML or built
 * through the setters. While parsing, createChild matches each child's local name, stores a new
 * element in the matching field and returns it so the parser fills that same object. printValue
 * writes the seven fields back in a fixed order. That order matches the rising indices handed to
 * allowChild in createChild. No endElement override exists here, so this class makes no
 * checkLastMandatory call of its own.
 */
package de.garvovio.format.iso20022.acmt01100102;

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
	 * Only names under the URI that the parser accepts as the parent's are matched. Any other URI,
	 * or a name without a branch, falls through to null. NmPrfx passes the single index 0, and
	 * every later child passes -1 with an index from 1 to 6 in listed order.
	 */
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
	
	/**
	 * The call order fixes the child order in the output: NmPrfx first, Othr last.
	 */
	@Override
	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "NmPrfx", nmPrfx);
		out.printElement(null, "Nm", nm);
		out.printElement(null, "PhneNb", phneNb);
		out.printElement(null, "MobNb", mobNb);
		out.printElement(null, "FaxNb", faxNb);
		out.printElement(null, "EmailAdr", emailAdr);
		out.printElement(null, "Othr", othr);
	}
}
