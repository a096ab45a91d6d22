/*
 * Holds a party's contact data (name prefix, name, phone, mobile and fax numbers, e-mail and a
 * free text) and maps it to and from XML. While parsing, createChild is called for each child tag,
 * builds the matching element object, stores it in its field and returns it for the parser to
 * fill. printValue writes the fields back out in the same order. Every field has a getter and a
 * setter, and the class has no endElement override, so no mandatory-child check runs here.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ContactDetails2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Each field stays null until a setter assigns it or its tag is parsed.
	 */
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
		// Only tags in the parent's namespace are looked at. A tag from another namespace, an
		// unknown name, or a name that allowChild refuses falls through to return null. The last
		// index passed to allowChild follows the order printValue uses, from 0 for NmPrfx to 6 for
		// Othr.
		if( parser.isParentUri(uri) ) {
			if( "NmPrfx".equals(localName) && parser.allowChild(0) ) {
				this.nmPrfx = new NamePrefix1Code();
				return this.nmPrfx;
			}
			if( "Nm".equals(localName) && parser.allowChild(-1, 1) ) {
				this.nm = new Max140Text();
				return this.nm;
			}
			// PhneNb, MobNb and FaxNb all produce a PhoneNumber, so only the tag name decides
			// which of the three fields gets it.
			if( "PhneNb".equals(localName) && parser.allowChild(-1, 2) ) {
				this.phneNb = new PhoneNumber();
				return this.phneNb;
			}
			if( "MobNb".equals(localName) && parser.allowChild(-1, 3) ) {
				this.mobNb = new PhoneNumber();
				return this.mobNb;
			}
			if( "FaxNb".equals(localName) && parser.allowChild(-1, 4) ) {
				this.faxNb = new PhoneNumber();
				return this.faxNb;
			}
			if( "EmailAdr".equals(localName) && parser.allowChild(-1, 5) ) {
				this.emailAdr = new Max2048Text();
				return this.emailAdr;
			}
			if( "Othr".equals(localName) && parser.allowChild(-1, 6) ) {
				this.othr = new Max35Text();
				return this.othr;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Children are written in the same fixed order that createChild indexes them, with one
		// call per field whether it is set or not.
		ps.printElement(null, "NmPrfx", nmPrfx);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PhneNb", phneNb);
		ps.printElement(null, "MobNb", mobNb);
		ps.printElement(null, "FaxNb", faxNb);
		ps.printElement(null, "EmailAdr", emailAdr);
		ps.printElement(null, "Othr", othr);
	}
	
}
