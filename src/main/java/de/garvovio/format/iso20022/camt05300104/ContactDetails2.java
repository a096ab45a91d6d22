/*
 * Holds contact data for a party: a name prefix, a name, phone, mobile and fax numbers, an e-mail
 * address and other text. Each part has a getter and setter, and the only constructor builds the
 * object empty. createChild maps each of the seven tags to a new field object, and printValue
 * writes them back in the same order. The class has no endElement override, so unlike most classes
 * here it makes no checkLastMandatory call when the tag closes.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ContactDetails2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private NamePrefix1Code nmPrfx;
	private Max140Text nm;
	/**
	 * PhneNb, MobNb and FaxNb share the PhoneNumber type, so only the tag name decides which field
	 * a parsed number lands in.
	 */
	private PhoneNumber phneNb;
	private PhoneNumber mobNb;
	private PhoneNumber faxNb;
	private Max2048Text emailAdr;
	private Max35Text othr;


	public NamePrefix1Code getNmPrfx() {
		return this.nmPrfx;
	}

	public void setNmPrfx(NamePrefix1Code nmPrfx) {
		this.nmPrfx = nmPrfx;
	}


	public Max140Text getNm() {
		return this.nm;
	}

	public void setNm(Max140Text nm) {
		this.nm = nm;
	}


	public PhoneNumber getPhneNb() {
		return this.phneNb;
	}

	public void setPhneNb(PhoneNumber phneNb) {
		this.phneNb = phneNb;
	}


	public PhoneNumber getMobNb() {
		return this.mobNb;
	}

	public void setMobNb(PhoneNumber mobNb) {
		this.mobNb = mobNb;
	}


	public PhoneNumber getFaxNb() {
		return this.faxNb;
	}

	public void setFaxNb(PhoneNumber faxNb) {
		this.faxNb = faxNb;
	}


	public Max2048Text getEmailAdr() {
		return this.emailAdr;
	}

	public void setEmailAdr(Max2048Text emailAdr) {
		this.emailAdr = emailAdr;
	}


	public Max35Text getOthr() {
		return this.othr;
	}

	public void setOthr(Max35Text othr) {
		this.othr = othr;
	}


	public ContactDetails2() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
	throws SAXException {
		if(!parser.isParentUri(uri))return null;

		// NmPrfx passes the single argument 0 to allowChild; every later tag passes -1 and its
		// position, 1 to 6.
		if("NmPrfx".equals(localName) && parser.allowChild(0))
			return this.nmPrfx=new NamePrefix1Code();
		if("Nm".equals(localName) && parser.allowChild(-1,1))
			return this.nm=new Max140Text();
		if("PhneNb".equals(localName) && parser.allowChild(-1,2))
			return this.phneNb=new PhoneNumber();
		if("MobNb".equals(localName) && parser.allowChild(-1,3))
			return this.mobNb=new PhoneNumber();
		if("FaxNb".equals(localName) && parser.allowChild(-1,4))
			return this.faxNb=new PhoneNumber();
		if("EmailAdr".equals(localName) && parser.allowChild(-1,5))
			return this.emailAdr=new Max2048Text();
		if("Othr".equals(localName) && parser.allowChild(-1,6))
			return this.othr=new Max35Text();
		return null;
	}


	/**
	 * This order must match the order in createChild.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"NmPrfx",this.nmPrfx);
		ps.printElement(null,"Nm",this.nm);
		ps.printElement(null,"PhneNb",this.phneNb);
		ps.printElement(null,"MobNb",this.mobNb);
		ps.printElement(null,"FaxNb",this.faxNb);
		ps.printElement(null,"EmailAdr",this.emailAdr);
		ps.printElement(null,"Othr",this.othr);
	}
}
