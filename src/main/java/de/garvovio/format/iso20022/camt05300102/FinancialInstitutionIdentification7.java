/*
 * Parses and prints a financial institution identification made of five child elements: BIC,
 * ClrSysMmbId, Nm, PstlAdr and Othr. Each child is held in its own field with a getter and setter.
 * During parsing, createChild allocates a fresh child object for a recognised tag, stores it and
 * returns it so the parser can fill it, and printValue writes the fields back in that fixed order.
 * There is no endElement override here, so this class adds no closing check of its own.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification7
        extends EbicsElement
{
    private static final long serialVersionUID = 1L;


    private BICIdentifier bIC;


    public BICIdentifier getBIC() {
        return bIC;
    }


    public void setBIC(BICIdentifier bIC) {
        this.bIC = bIC;
    }


    private ClearingSystemMemberIdentification2 clrSysMmbId;


    public ClearingSystemMemberIdentification2 getClrSysMmbId() {
        return clrSysMmbId;
    }


    public void setClrSysMmbId(ClearingSystemMemberIdentification2 clrSysMmbId) {
        this.clrSysMmbId = clrSysMmbId;
    }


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


    private GenericFinancialIdentification1 othr;


    public GenericFinancialIdentification1 getOthr() {
        return othr;
    }


    public void setOthr(GenericFinancialIdentification1 othr) {
        this.othr = othr;
    }


    public FinancialInstitutionIdentification7() {
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri)) {
            // BIC is gated by allowChild(0), while the other four tags use the two-argument
            // allowChild(-1, n), with n running from 1 to 4 in document order.
            if ("BIC".equals(localName) && parser.allowChild(0)) {
                bIC = new BICIdentifier();
                return bIC;
            }
            if ("ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1)) {
                clrSysMmbId = new ClearingSystemMemberIdentification2();
                return clrSysMmbId;
            }
            if ("Nm".equals(localName) && parser.allowChild(-1, 2)) {
                nm = new Max140Text();
                return nm;
            }
            if ("PstlAdr".equals(localName) && parser.allowChild(-1, 3)) {
                pstlAdr = new PostalAddress6();
                return pstlAdr;
            }
            if ("Othr".equals(localName) && parser.allowChild(-1, 4)) {
                othr = new GenericFinancialIdentification1();
                return othr;
            }
        }
        // Tags in another namespace, or with names not listed above, yield null.
        return null;
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Output order must stay BIC, ClrSysMmbId, Nm, PstlAdr, Othr, which is the same order the
        // indices in createChild assign.
        ps.printElement(null, "BIC", bIC);
        ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
        ps.printElement(null, "Othr", othr);
    }
}
