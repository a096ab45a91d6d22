/*
 * Describes a party by name, postal address, identification, country of residence and contact
 * details. createChild creates and stores each child as it is met. printValue writes all five back
 * in declaration order. Id holds a Party6Choice, so the organisation-or-private identification
 * inside it is parsed and printed by that class. There is no endElement override, so no
 * mandatory-child check runs at the end tag. Building by hand uses the no-argument constructor and
 * the setters.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification32 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    @SuppressWarnings("hiding")
    private Max140Text nm;
    public Max140Text getNm() { return nm; }
    public void setNm ( Max140Text nm ) { this.nm = nm; }

    @SuppressWarnings("hiding")
    private PostalAddress6 pstlAdr;
    public PostalAddress6 getPstlAdr() { return pstlAdr; }
    public void setPstlAdr ( PostalAddress6 pstlAdr ) { this.pstlAdr = pstlAdr; }

    @SuppressWarnings("hiding")
    private Party6Choice id;
    public Party6Choice getId() { return id; }
    public void setId ( Party6Choice id ) { this.id = id; }

    @SuppressWarnings("hiding")
    private CountryCode ctryOfRes;
    public CountryCode getCtryOfRes() { return ctryOfRes; }
    public void setCtryOfRes ( CountryCode ctryOfRes ) { this.ctryOfRes = ctryOfRes; }

    @SuppressWarnings("hiding")
    private ContactDetails2 ctctDtls;
    public ContactDetails2 getCtctDtls() { return ctctDtls; }
    public void setCtctDtls ( ContactDetails2 ctctDtls ) { this.ctctDtls = ctctDtls; }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Nm uses the one-argument allowChild at position 0, and the four later children use
            // the two-argument form with -1 and positions 1 to 4. A name matching none of them, or
            // one from another namespace, returns null.
            if ("Nm".equals(localName) && parser.allowChild(0)) { return nm = new Max140Text(); } 
            else if ("PstlAdr".equals(localName) && parser.allowChild(-1,1)) { return pstlAdr = new PostalAddress6(); } 
            else if ("Id".equals(localName) && parser.allowChild(-1,2)) { return id = new Party6Choice(); } 
            else if ("CtryOfRes".equals(localName) && parser.allowChild(-1,3)) { return ctryOfRes = new CountryCode(); } 
            else if ("CtctDtls".equals(localName) && parser.allowChild(-1,4)) { return ctctDtls = new ContactDetails2(); } 
        }
        return null;
    }

    public PartyIdentification32 () {
    }

    @Override
    protected void printValue (EbicsPrintStream ps) { 
        ps.printElement(null,"Nm",nm);
        ps.printElement(null,"PstlAdr",pstlAdr);
        // The Id value is a Party6Choice, whose own printValue writes only its chosen OrgId or
        // PrvtId child.
        ps.printElement(null,"Id",id);
        ps.printElement(null,"CtryOfRes",ctryOfRes);
        ps.printElement(null,"CtctDtls",ctctDtls);
    }
}
