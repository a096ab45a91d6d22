package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for BranchData3 complex type.
 * 
 */
public class BranchData3 extends EbicsElement {
    private final static long serialVersionUID = 1L;
    private Max35Text id;
    private LEIIdentifier lEI;
    private Max140Text nm;
    private PostalAddress24 pstlAdr;

    /**
     * <p>The id property.
     * @return possibly <code>null</code>
     */
    public Max35Text getId() {
        return id;
    }
    
    /**
     * <p>Sets the id property.
     */
    public void setId(Max35Text id) {
        this.id = id;
    }
    
    /**
     * <p>The lEI property.
     * @return possibly <code>null</code>
     */
    public LEIIdentifier getLEI() {
        return lEI;
    }
    
    /**
     * <p>Sets the lEI property.
     */
    public void setLEI(LEIIdentifier lEI) {
        this.lEI = lEI;
    }
    
    /**
     * <p>The nm property.
     * @return possibly <code>null</code>
     */
    public Max140Text getNm() {
        return nm;
    }
    
    /**
     * <p>Sets the nm property.
     */
    public void setNm(Max140Text nm) {
        this.nm = nm;
    }
    
    /**
     * <p>The pstlAdr property.
     * @return possibly <code>null</code>
     */
    public PostalAddress24 getPstlAdr() {
        return pstlAdr;
    }
    
    /**
     * <p>Sets the pstlAdr property.
     */
    public void setPstlAdr(PostalAddress24 pstlAdr) {
        this.pstlAdr = pstlAdr;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Id is slot 0 but is not checked as mandatory, because this class has no endElement
            // check.
            if ("Id".equals(localName) && parser.allowChild(0)) return (id = new Max35Text());
            // The -1 lets earlier optional slots be skipped, but LEI, Nm and PstlAdr must keep
            // their order.
            if ("LEI".equals(localName) && parser.allowChild(-1, 1)) return (lEI = new LEIIdentifier());
            if ("Nm".equals(localName) && parser.allowChild(-1, 2)) return (nm = new Max140Text());
            if ("PstlAdr".equals(localName) && parser.allowChild(-1, 3)) return (pstlAdr = new PostalAddress24());
        }
        return null;
	}

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Any of these fields may be null, since every child of this type is optional.
        ps.printElement(null, "Id", id);
        ps.printElement(null, "LEI", lEI);
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
    }
}
