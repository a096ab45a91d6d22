/*
 * Holds a branch's Id, Nm and PstlAdr children, each set through its own setter rather than a
 * constructor. Parsing maps each element name in the parent's namespace to a new child of the
 * matching type, and printing writes Id, Nm and PstlAdr in that order. Unlike
 * BranchAndFinancialInstitutionIdentification4, there is no endElement override, so this class
 * itself marks no slot as mandatory.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchData2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private Max35Text id;

    public Max35Text getId() { return id; }

    public void setId(Max35Text id) { this.id = id; }

    private Max140Text nm;

    public Max140Text getNm() { return nm; }

    public void setNm(Max140Text nm) { this.nm = nm; }

    private PostalAddress6 pstlAdr;

    public PostalAddress6 getPstlAdr() { return pstlAdr; }

    public void setPstlAdr(PostalAddress6 pstlAdr) { this.pstlAdr = pstlAdr; }

    @Override
    protected EbicsElement createChild(ElementParser p, String uri, String name, String qName) throws SAXException {
        if (p.isParentUri(uri)) {
            if ("Id".equals(name) && p.allowChild(0)) {
                return id = new Max35Text();
            }
            // Nm and PstlAdr use the two-argument allowChild form, passing -1 with slots 1 and 2,
            // whereas Id passes slot 0 alone.
            if ("Nm".equals(name) && p.allowChild(-1, 1)) {
                return nm = new Max140Text();
            }
            if ("PstlAdr".equals(name) && p.allowChild(-1, 2)) {
                return pstlAdr = new PostalAddress6();
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", id);
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
    }
}
