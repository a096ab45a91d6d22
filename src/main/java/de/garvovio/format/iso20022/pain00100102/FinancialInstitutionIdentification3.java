/*
 * Combined identification of a financial institution, made from a BIC, a clearing system member
 * id, a name, a postal address and a proprietary id. Each part has a getter and a setter and
 * starts null. Parsing fills the fields as their XML elements arrive, and printing writes them
 * back in one fixed order. With no endElement override, closing runs no last-mandatory check.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

    private BICIdentifier bIC;

    private ClearingSystemMemberIdentification3Choice clrSysMmbId;

    private Max70Text nm;

    /**
     * This class uses PostalAddress1, while the choice type in this package uses NameAndAddress7
     * for its name-and-address alternative.
     */
    private PostalAddress1 pstlAdr;

    private GenericIdentification3 prtryId;

    public BICIdentifier getBIC() {
        return bIC;
    }

    public void setBIC(BICIdentifier bIC) {
        this.bIC = bIC;
    }

    public ClearingSystemMemberIdentification3Choice getClrSysMmbId() {
        return clrSysMmbId;
    }

    public void setClrSysMmbId(ClearingSystemMemberIdentification3Choice clrSysMmbId) {
        this.clrSysMmbId = clrSysMmbId;
    }

    public Max70Text getNm() {
        return nm;
    }

    public void setNm(Max70Text nm) {
        this.nm = nm;
    }

    public PostalAddress1 getPstlAdr() {
        return pstlAdr;
    }

    public void setPstlAdr(PostalAddress1 pstlAdr) {
        this.pstlAdr = pstlAdr;
    }

    public GenericIdentification3 getPrtryId() {
        return prtryId;
    }

    public void setPrtryId(GenericIdentification3 prtryId) {
        this.prtryId = prtryId;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {

        // Each branch stores the new child in its field and returns it. BIC uses allowChild(0),
        // and the other four pass -1 together with their positions 1 to 4.
        if (parser.isParentUri(uri)) {
            if ("BIC".equals(localName)) {
                if (parser.allowChild(0))
                    return bIC = new BICIdentifier();
            } else if ("ClrSysMmbId".equals(localName)) {
                if (parser.allowChild(-1, 1))
                    return clrSysMmbId = new ClearingSystemMemberIdentification3Choice();
            } else if ("Nm".equals(localName)) {
                if (parser.allowChild(-1, 2))
                    return nm = new Max70Text();
            } else if ("PstlAdr".equals(localName)) {
                if (parser.allowChild(-1, 3))
                    return pstlAdr = new PostalAddress1();
            } else if ("PrtryId".equals(localName)) {
                if (parser.allowChild(-1, 4))
                    return prtryId = new GenericIdentification3();
            }
        }
        // Null for a foreign namespace, an unknown name or a child the parser refuses.
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {

        // The print order BIC, ClrSysMmbId, Nm, PstlAdr, PrtryId follows positions 0 to 4 as used
        // in createChild.
        ps.printElement(null, "BIC", bIC);
        ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
        ps.printElement(null, "PrtryId", prtryId);
    }
}
