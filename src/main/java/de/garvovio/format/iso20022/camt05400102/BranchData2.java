/*
 * Groups three optional values, Id, Nm and PstlAdr, each with a getter and setter. They can be
 * filled by parsing through createChild or set directly, and printValue writes them back in that
 * order. This class is used as the BrnchId child of BranchAndFinancialInstitutionIdentification4.
 * With no mandatory child, it has only the implicit default constructor and does not override
 * endElement.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchData2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    
    /**
     * Id.
     * min: 0, unbounded: 0
     * Use type-save accessor method(s).
     */
    private Max35Text id;
    
    public Max35Text getId() {
    	return id;
    }
    
    public void setId( Max35Text id ) {
    	this.id = id;
    }
    
    /**
     * Nm.
     * min: 0, unbounded: 0
     * Use type-save accessor method(s).
     */
    private Max140Text nm;
    
    public Max140Text getNm() {
    	return nm;
    }
    
    public void setNm( Max140Text nm ) {
    	this.nm = nm;
    }
    
    /**
     * PstlAdr.
     * min: 0, unbounded: 0
     * Use type-save accessor method(s).
     */
    private PostalAddress6 pstlAdr;
    
    public PostalAddress6 getPstlAdr() {
    	return pstlAdr;
    }
    
    public void setPstlAdr( PostalAddress6 pstlAdr ) {
    	this.pstlAdr = pstlAdr;
    }
    
    /**
     * Id is checked with allowChild(0), while Nm and PstlAdr use allowChild(-1, n) with positions
     * 1 and 2. A name outside these three, another namespace or a refusal from the parser gives
     * null, and a repeated element that the parser accepts replaces the stored object.
     */
    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	if ( parser.isParentUri(uri) ) {
            if ( "Id".equals(localName) && parser.allowChild(0) ) {
                return (id = new Max35Text());
            }
            
            if ( "Nm".equals(localName) && parser.allowChild( -1, 1 ) ) {
                return (nm = new Max140Text());
            }
            
            if ( "PstlAdr".equals(localName) && parser.allowChild( -1, 2 ) ) {
                return (pstlAdr = new PostalAddress6());
            }
        }
    	
    	return null;
    }

    /**
     * The print order Id, Nm, PstlAdr matches positions 0, 1 and 2 used in createChild, so output
     * follows the same sequence that parsing expects.
     */
    protected void printValue( EbicsPrintStream ps ) {
    	ps.printElement( null, "Id", id );
    	ps.printElement( null, "Nm", nm );
    	ps.printElement( null, "PstlAdr", pstlAdr );
    }
    
}
