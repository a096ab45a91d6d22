/*
 * Holds a branch's Id, Nm and PstlAdr, each with a setter. createChild builds them from parsed
 * tags, and printValue prints them in that order. No endElement override is present, so unlike
 * BranchAndFinancialInstitutionIdentification4, no checkLastMandatory call runs on close.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Camt.052 element BranchData2
 */
public class BranchData2 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    /**
     * Camt.052 element Id
     */
    private Max35Text id;

    /**
     * Branch Identification
     */
    public Max35Text getId() {
        return id;
    }

    /**
     * Sets {@link #getId()}
     */
    public void setId(Max35Text id) {
        this.id = id;
    }

    /**
     * Camt.052 element Nm
     */
    private Max140Text nm;

    /**
     * Branch Name
     */
    public Max140Text getNm() {
        return nm;
    }

    /**
     * Sets {@link #getNm()}
     */
    public void setNm(Max140Text nm) {
        this.nm = nm;
    }

    /**
     * Camt.052 element PstlAdr
     */
    private PostalAddress6 pstlAdr;

    /**
     * Postal Address
     */
    public PostalAddress6 getPstlAdr() {
        return pstlAdr;
    }

    /**
     * Sets {@link #getPstlAdr()}
     */
    public void setPstlAdr(PostalAddress6 pstlAdr) {
        this.pstlAdr = pstlAdr;
    }

    /**
     * Creates BranchData2 element.
     */
    public BranchData2() {
        // intentionally empty
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String name, String qname) throws SAXException {
        if (parser.isParentUri(uri)) {

            if ("Id".equals(name)) {
                // Only Id uses allowChild(0); Nm and PstlAdr use the two-argument form with -1
                // first and positions 1 and 2.
                if (parser.allowChild(0)) {
                    id = new Max35Text();
                    return id;
                }
            } else if ("Nm".equals(name)) {
                if (parser.allowChild(-1, 1)) {
                    nm = new Max140Text();
                    return nm;
                }
            } else if ("PstlAdr".equals(name)) {
                if (parser.allowChild(-1, 2)) {
                    pstlAdr = new PostalAddress6();
                    return pstlAdr;
                }
            }
        }

        // Returns null for other tags or namespaces, leaving all three fields as they were.
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream out) {
        out.printElement(null, "Id", id);
        out.printElement(null, "Nm", nm);
        // Fields left null are still passed to printElement, in the same order as the allowChild
        // positions.
        out.printElement(null, "PstlAdr", pstlAdr);
    }
}
