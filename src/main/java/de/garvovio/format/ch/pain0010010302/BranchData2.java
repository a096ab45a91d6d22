/*
 * Branch data with an identifier, a name and a postal address, each set through setters, since
 * only the implicit no-argument constructor exists. createChild builds Id at position 0, and
 * builds Nm and PstlAdr through the two-argument allowChild. Unlike the institution wrappers, this
 * class has no endElement override, so no checkLastMandatory call runs. printValue writes Id, Nm
 * and PstlAdr in that order.
 */
package de.garvovio.format.ch.pain0010010302;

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
    protected EbicsElement createChild(ElementParser parser,String uri,String sName,String qName) throws SAXException {
        if ( parser.isParentUri(uri) ) {
            if ( "Id".equals(sName) && parser.allowChild(0) ) {
                id = new Max35Text();
                return id;
            }
            if ( "Nm".equals(sName) && parser.allowChild(-1,1) ) {
                nm = new Max140Text();
                return nm;
            }
            if ( "PstlAdr".equals(sName) && parser.allowChild(-1,2) ) {
                pstlAdr = new PostalAddress6();
                return pstlAdr;
            }
        }
        return null;
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The print order matches positions 0, 1 and 2 as used when parsing.
        ps.printElement(null,"Id",id);
        ps.printElement(null,"Nm",nm);
        ps.printElement(null,"PstlAdr",pstlAdr);
    }
}
