/*
 * Identifies a financial institution through up to five parts: a BIC, a clearing system member id,
 * a name, a postal address and a proprietary id. Every part has a getter and setter, and there is
 * only the implicit no-arg constructor, so callers build an instance by setting fields. During
 * parsing, createChild maps each child name to its field, passing allowChild a pair of indexes for
 * every part except BIC, which passes one. There is no endElement override, so no mandatory check
 * runs when the element closes. printValue writes the parts in the fixed order BIC, ClrSysMmbId,
 * Nm, PstlAdr, PrtryId.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification3 extends EbicsRootElement {
    @Override
    public String name() {
        return "FinancialInstitutionIdentification3";
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
    }

    private BICIdentifier bIC;
    private ClearingSystemMemberIdentification3Choice clrSysMmbId;
    private Max70Text nm;
    private PostalAddress1 pstlAdr;
    private GenericIdentification3 prtryId;
    private static final long serialVersionUID = 1L;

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

    /**
     * A recognised name in the parent's namespace replaces the matching field with a new empty
     * value and returns it for the parser to fill. Anything else returns null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("BIC".equals(localName) && parser.allowChild(0)) {
                return bIC = new BICIdentifier();
            }
            if ("ClrSysMmbId".equals(localName) && parser.allowChild(-1, 1)) {
                return clrSysMmbId = new ClearingSystemMemberIdentification3Choice();
            }
            if ("Nm".equals(localName) && parser.allowChild(-1, 2)) {
                return nm = new Max70Text();
            }
            if ("PstlAdr".equals(localName) && parser.allowChild(-1, 3)) {
                return pstlAdr = new PostalAddress1();
            }
            if ("PrtryId".equals(localName) && parser.allowChild(-1, 4)) {
                return prtryId = new GenericIdentification3();
            }
        }
        return null;
    }

    /**
     * Each part is passed to printElement as stored, including parts that were never set or
     * parsed, so how an absent part is written depends on printElement.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "BIC", bIC);
        ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
        ps.printElement(null, "PrtryId", prtryId);
    }
}
