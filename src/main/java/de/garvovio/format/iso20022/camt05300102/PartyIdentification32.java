/*
 * Describes a party by name, postal address, identification choice, country of residence and
 * contact details. No constructor takes any of them and each has a setter. The parser fills the
 * fields through createChild, and printValue writes them back in the fixed order Nm, PstlAdr, Id,
 * CtryOfRes, CtctDtls.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification32 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max140Text nm;

    public Max140Text getNm() {
        return nm;
    }

    public void setNm(Max140Text nm) {
        this.nm = nm;
    }

    private PostalAddress6 pstlAdr;

    public PostalAddress6 getPstlAdr() {
        return pstlAdr;
    }

    public void setPstlAdr(PostalAddress6 pstlAdr) {
        this.pstlAdr = pstlAdr;
    }

    private Party6Choice id;

    public Party6Choice getId() {
        return id;
    }

    public void setId(Party6Choice id) {
        this.id = id;
    }

    private CountryCode ctryOfRes;

    public CountryCode getCtryOfRes() {
        return ctryOfRes;
    }

    public void setCtryOfRes(CountryCode ctryOfRes) {
        this.ctryOfRes = ctryOfRes;
    }

    private ContactDetails2 ctctDtls;

    public ContactDetails2 getCtctDtls() {
        return ctctDtls;
    }

    public void setCtctDtls(ContactDetails2 ctctDtls) {
        this.ctctDtls = ctctDtls;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Positions 0 to 4 follow the print order; from PstlAdr onward each call also passes -1
        // alongside the position. Every match stores the new child in its field and returns it for
        // the parser to fill, and unknown names give null.
        if (parser.isParentUri(uri)) {
            if ("Nm".equals(localName) && parser.allowChild(0)) {
                return nm = new Max140Text();
            }
            if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1)) {
                return pstlAdr = new PostalAddress6();
            }
            if ("Id".equals(localName) && parser.allowChild(-1, 2)) {
                // Id holds a Party6Choice, which in turn selects between OrgId and PrvtId.
                return id = new Party6Choice();
            }
            if ("CtryOfRes".equals(localName) && parser.allowChild(-1, 3)) {
                return ctryOfRes = new CountryCode();
            }
            if ("CtctDtls".equals(localName) && parser.allowChild(-1, 4)) {
                return ctctDtls = new ContactDetails2();
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
        ps.printElement(null, "Id", id);
        ps.printElement(null, "CtryOfRes", ctryOfRes);
        ps.printElement(null, "CtctDtls", ctctDtls);
    }

}
