package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * General communication information.
 */
public class Contact4 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Name part used by a person to indicate his/her sexual status.
     */
    private NamePrefix2Code nmPrfx;

    /**
     * Name part used by a person to indicate his/her sexual status.
     */
    public NamePrefix2Code getNmPrfx() {
        // All fields except othrs stay null unless set or parsed, so every getter may return null.
        return nmPrfx;
    }

    /**
     * {@link #nmPrfx} @see #getNmPrfx()
     */
    public void setNmPrfx(NamePrefix2Code nmPrfx) {
        // Setters may be called in any order; the output order is fixed by printValue.
        this.nmPrfx = nmPrfx;
    }

    /**
     * Details of the person to contact.
     */
    private Max140Text nm;

    /**
     * Details of the person to contact.
     */
    public Max140Text getNm() {
        return nm;
    }

    /**
     * {@link #nm} @see #getNm()
     */
    public void setNm(Max140Text nm) {
        this.nm = nm;
    }

    /**
     * Set of elements used to specify a telephone number.
     */
    private PhoneNumber phneNb;

    /**
     * Set of elements used to specify a telephone number.
     */
    public PhoneNumber getPhneNb() {
        return phneNb;
    }

    /**
     * {@link #phneNb} @see #getPhneNb()
     */
    public void setPhneNb(PhoneNumber phneNb) {
        this.phneNb = phneNb;
    }

    /**
     * Set of elements used to specify a cellphone number.
     */
    private PhoneNumber mobNb;

    /**
     * Set of elements used to specify a cellphone number.
     */
    public PhoneNumber getMobNb() {
        return mobNb;
    }

    /**
     * {@link #mobNb} @see #getMobNb()
     */
    public void setMobNb(PhoneNumber mobNb) {
        this.mobNb = mobNb;
    }

    /**
     * Set of elements used to specify a fax number.
     */
    private PhoneNumber faxNb;

    /**
     * Set of elements used to specify a fax number.
     */
    public PhoneNumber getFaxNb() {
        return faxNb;
    }

    /**
     * {@link #faxNb} @see #getFaxNb()
     */
    public void setFaxNb(PhoneNumber faxNb) {
        this.faxNb = faxNb;
    }

    /**
     * Email address.
     */
    private Max2048Text emailAdr;

    /**
     * Email address.
     */
    public Max2048Text getEmailAdr() {
        return emailAdr;
    }

    /**
     * {@link #emailAdr} @see #getEmailAdr()
     */
    public void setEmailAdr(Max2048Text emailAdr) {
        this.emailAdr = emailAdr;
    }

    /**
     * Email purpose.
     */
    private Max35Text emailPurp;

    /**
     * Email purpose.
     */
    public Max35Text getEmailPurp() {
        return emailPurp;
    }

    /**
     * {@link #emailPurp} @see #getEmailPurp()
     */
    public void setEmailPurp(Max35Text emailPurp) {
        this.emailPurp = emailPurp;
    }

    /**
     * Title of the function.
     */
    private Max35Text jobTitl;

    /**
     * Title of the function.
     */
    public Max35Text getJobTitl() {
        return jobTitl;
    }

    /**
     * {@link #jobTitl} @see #getJobTitl()
     */
    public void setJobTitl(Max35Text jobTitl) {
        this.jobTitl = jobTitl;
    }

    /**
     * Function assigned to the person.
     */
    private Max35Text rspnsblty;

    /**
     * Function assigned to the person.
     */
    public Max35Text getRspnsblty() {
        return rspnsblty;
    }

    /**
     * {@link #rspnsblty} @see #getRspnsblty()
     */
    public void setRspnsblty(Max35Text rspnsblty) {
        this.rspnsblty = rspnsblty;
    }

    /**
     * Department to contact.
     */
    private Max70Text dept;

    /**
     * Department to contact.
     */
    public Max70Text getDept() {
        return dept;
    }

    /**
     * {@link #dept} @see #getDept()
     */
    public void setDept(Max70Text dept) {
        this.dept = dept;
    }

    /**
     * Other contact.
     */
    private List<OtherContact1> othrs = new ArrayList<OtherContact1>(0);

    /**
     * Other contact.
     */
    public List<OtherContact1> getOthrs() {
        // Returns the field itself, which is never null. Entries added to this list are printed by
        // printValue.
        return othrs;
    }

    /**
     * Preferred mean of communication.
     */
    private PreferredContactMethod1Code prefrdMtd;

    /**
     * Preferred mean of communication.
     */
    public PreferredContactMethod1Code getPrefrdMtd() {
        return prefrdMtd;
    }

    /**
     * {@link #prefrdMtd} @see #getPrefrdMtd()
     */
    public void setPrefrdMtd(PreferredContactMethod1Code prefrdMtd) {
        this.prefrdMtd = prefrdMtd;
    }

    /**
     * Creates an empty {@link Contact4}.
     */
    public Contact4() {
    }

    /** {@inheritDoc} */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Tags from another namespace fall through to return null.
        if(parser.isParentUri(uri)) {
            // NmPrfx is listed only at index 0, so it is accepted only as the first child.
            if("NmPrfx".equals(localName) && parser.allowChild(0)) {
                return nmPrfx = new NamePrefix2Code();
            }
            // From Nm onward each child lists -1, meaning it may also come first, since every
            // child of this element is optional.
            if("Nm".equals(localName) && parser.allowChild(-1, 1)) {
                return nm = new Max140Text();
            }
            if("PhneNb".equals(localName) && parser.allowChild(-1, 2)) {
                // PhneNb, MobNb and FaxNb share the PhoneNumber type. Only the tag and index (2,
                // 3, 4) decide which field receives the object.
                return phneNb = new PhoneNumber();
            }
            if("MobNb".equals(localName) && parser.allowChild(-1, 3)) {
                return mobNb = new PhoneNumber();
            }
            if("FaxNb".equals(localName) && parser.allowChild(-1, 4)) {
                return faxNb = new PhoneNumber();
            }
            if("EmailAdr".equals(localName) && parser.allowChild(-1, 5)) {
                return emailAdr = new Max2048Text();
            }
            if("EmailPurp".equals(localName) && parser.allowChild(-1, 6)) {
                return emailPurp = new Max35Text();
            }
            if("JobTitl".equals(localName) && parser.allowChild(-1, 7)) {
                return jobTitl = new Max35Text();
            }
            if("Rspnsblty".equals(localName) && parser.allowChild(-1, 8)) {
                return rspnsblty = new Max35Text();
            }
            if("Dept".equals(localName) && parser.allowChild(-1, 9)) {
                return dept = new Max70Text();
            }
            // allowOrIsChild, unlike allowChild, also accepts a repeated Othr at the same index,
            // so Othr may occur several times in a row.
            if("Othr".equals(localName) && parser.allowOrIsChild(-1, 10)) {
                // The list is created with capacity 0 and grows with each Othr.
                OtherContact1 toReturn = new OtherContact1();
                // Each Othr gets its own new object added to the list; none replaces an earlier
                // one.
                othrs.add(toReturn);
                return toReturn;
            }
            // Index 11 comes after Othr at 10, so PrefrdMtd is the last child, matching its place
            // in printValue.
            if("PrefrdMtd".equals(localName) && parser.allowChild(-1, 11)) {
                return prefrdMtd = new PreferredContactMethod1Code();
            }
        }
        // Contact4 defines no endElement check here, so an element with no children at all is
        // accepted.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Print order follows allowChild indices 0 to 11, so the parse order and output order
        // agree.
        ps.printElement(null, "NmPrfx", nmPrfx);
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PhneNb", phneNb);
        ps.printElement(null, "MobNb", mobNb);
        ps.printElement(null, "FaxNb", faxNb);
        ps.printElement(null, "EmailAdr", emailAdr);
        ps.printElement(null, "EmailPurp", emailPurp);
        ps.printElement(null, "JobTitl", jobTitl);
        ps.printElement(null, "Rspnsblty", rspnsblty);
        ps.printElement(null, "Dept", dept);
        // printElements writes one Othr tag per list entry at this position, keeping order between
        // Dept and PrefrdMtd.
        ps.printElements(null, "Othr", othrs);
        ps.printElement(null, "PrefrdMtd", prefrdMtd);
    }

}
