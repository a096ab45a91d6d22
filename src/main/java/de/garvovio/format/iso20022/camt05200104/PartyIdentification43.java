/*
 * Holds a party's name, postal address, identification choice, country of residence and contact
 * details, each with a getter and a setter. createChild maps each child name in the parent
 * namespace to a new value object, stores it in the matching field and returns it to the parser.
 * printValue writes the fields back in the order Nm, PstlAdr, Id, CtryOfRes, CtctDtls. The class
 * does not override endElement and has no value constructor, so objects built in code start with
 * every field null.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Complex type "PartyIdentification43"
 */
public class PartyIdentification43 extends EbicsElement {

    // -------------------------------------------------------------------------
    private static final long serialVersionUID = 1;

    /**
     * Element Nm
     */
    private Max140Text nm;

    public Max140Text getNm() {
        return nm;
    }

    public void setNm(final Max140Text nm) {
        this.nm = nm;
    }

    // -------------------------------------------------------------------------
    /**
     * Element PstlAdr
     */
    private PostalAddress6 pstlAdr;

    public PostalAddress6 getPstlAdr() {
        return pstlAdr;
    }

    public void setPstlAdr(final PostalAddress6 pstlAdr) {
        this.pstlAdr = pstlAdr;
    }

    // -------------------------------------------------------------------------
    /**
     * Element Id
     */
    private Party11Choice id;

    public Party11Choice getId() {
        return id;
    }

    public void setId(final Party11Choice id) {
        this.id = id;
    }

    // -------------------------------------------------------------------------
    /**
     * Element CtryOfRes
     */
    private CountryCode ctryOfRes;

    public CountryCode getCtryOfRes() {
        return ctryOfRes;
    }

    public void setCtryOfRes(final CountryCode ctryOfRes) {
        this.ctryOfRes = ctryOfRes;
    }

    // -------------------------------------------------------------------------
    /**
     * Element CtctDtls
     */
    private ContactDetails2 ctctDtls;

    public ContactDetails2 getCtctDtls() {
        return ctctDtls;
    }

    public void setCtctDtls(final ContactDetails2 ctctDtls) {
        this.ctctDtls = ctctDtls;
    }

    // -------------------------------------------------------------------------
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Nm is gated with position 0 alone, while each later child passes -1 together with
            // its own position from 1 to 4, matching the print order.
            if ("Nm".equals(localName) && parser.allowChild(0)) {
                return nm = new Max140Text();
            }
            if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1)) {
                return pstlAdr = new PostalAddress6();
            }
            if ("Id".equals(localName) && parser.allowChild(-1, 2)) {
                // Id holds a Party11Choice, so the organisation-or-person alternative is parsed
                // one level further down.
                return id = new Party11Choice();
            }
            if ("CtryOfRes".equals(localName) && parser.allowChild(-1, 3)) {
                return ctryOfRes = new CountryCode();
            }
            if ("CtctDtls".equals(localName) && parser.allowChild(-1, 4)) {
                return ctctDtls = new ContactDetails2();
            }
        }
        // Unknown names, and names from another namespace, return null.
        return null;
    }

    // -------------------------------------------------------------------------
    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
        ps.printElement(null, "Id", id);
        ps.printElement(null, "CtryOfRes", ctryOfRes);
        ps.printElement(null, "CtctDtls", ctctDtls);
    }

}
