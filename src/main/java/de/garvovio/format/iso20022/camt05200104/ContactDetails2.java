/*
 * Collects contact data for a person: a name prefix, a name, phone, mobile and fax numbers, an
 * email address and one other contact text. Parsing creates a value object for each recognised
 * child in createChild and keeps it in the matching field, and printValue writes all seven fields
 * back in that order. No constructor is declared and each field has a setter, so a caller builds
 * an instance field by field. There is no endElement override here, so closing the element does
 * only what EbicsElement does.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
* Information that locates and identifies a contact person.
*/
public class ContactDetails2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private NamePrefix1Code nmPrfx;
    private Max140Text nm;
    /**
     * phneNb, mobNb and faxNb share the PhoneNumber type. Only the element name tells them apart
     * in parsing and printing.
     */
    private PhoneNumber phneNb;
    private PhoneNumber mobNb;
    private PhoneNumber faxNb;
    private Max2048Text emailAdr;
    private Max35Text othr;

    /**
		* Specifies the name prefix (form of address) of the contact person.
	*/
    public NamePrefix1Code getNmPrfx() {
        return nmPrfx;
    }

    public void setNmPrfx(NamePrefix1Code value) {
        this.nmPrfx = value;
    }

    /**
		* Name by which a party is known and which is usually used to identify that party.
	*/
    public Max140Text getNm() {
        return nm;
    }

    public void setNm(Max140Text value) {
        this.nm = value;
    }

    /**
		* Telephone number of the contact person.
	*/
    public PhoneNumber getPhneNb() {
        return phneNb;
    }

    public void setPhneNb(PhoneNumber value) {
        this.phneNb = value;
    }

    /**
		* Mobile phone number of the contact person.
	*/
    public PhoneNumber getMobNb() {
        return mobNb;
    }

    public void setMobNb(PhoneNumber value) {
        this.mobNb = value;
    }

    /**
		* Fax number of the contact person.
	*/
    public PhoneNumber getFaxNb() {
        return faxNb;
    }

    public void setFaxNb(PhoneNumber value) {
        this.faxNb = value;
    }

    /**
		* Address of the contact person for e-mail.
	*/
    public Max2048Text getEmailAdr() {
        return emailAdr;
    }

    public void setEmailAdr(Max2048Text value) {
        this.emailAdr = value;
    }

    /**
		* Contact information in another form.
	*/
    public Max35Text getOthr() {
        return othr;
    }

    public void setOthr(Max35Text value) {
        this.othr = value;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // NmPrfx passes the single position 0, and each later child passes a pair (-1, n) with
            // n its place in the order. The parser decides from these whether the child is
            // accepted at this point. A name not listed here, or a child from another namespace,
            // yields null.
            if ("NmPrfx".equals(localName) && parser.allowChild(0)) {
                return nmPrfx = new NamePrefix1Code();
            }
            if ("Nm".equals(localName) && parser.allowChild(-1, 1)) {
                return nm = new Max140Text();
            }
            if ("PhneNb".equals(localName) && parser.allowChild(-1, 2)) {
                return phneNb = new PhoneNumber();
            }
            if ("MobNb".equals(localName) && parser.allowChild(-1, 3)) {
                return mobNb = new PhoneNumber();
            }
            if ("FaxNb".equals(localName) && parser.allowChild(-1, 4)) {
                return faxNb = new PhoneNumber();
            }
            if ("EmailAdr".equals(localName) && parser.allowChild(-1, 5)) {
                return emailAdr = new Max2048Text();
            }
            if ("Othr".equals(localName) && parser.allowChild(-1, 6)) {
                return othr = new Max35Text();
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Keep this order aligned with the numbering in createChild, since both follow the same
        // element sequence.
        ps.printElement(null, "NmPrfx", nmPrfx);
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PhneNb", phneNb);
        ps.printElement(null, "MobNb", mobNb);
        ps.printElement(null, "FaxNb", faxNb);
        ps.printElement(null, "EmailAdr", emailAdr);
        ps.printElement(null, "Othr", othr);
    }
}
