/*
 * Holds a regulatory authority's name and country, either parsed from XML or set through the
 * setters, and writes them back out. During parsing, createChild maps each incoming child tag to a
 * new holder stored in its field, and printValue later emits the fields in the same Nm, Ctry
 * order.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RegulatoryAuthority2 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max140Text nm;

       /**
     * Returns a {@link Max140Text} object. 
     *
     * @return a {@link Max140Text} object. 
     */
    public Max140Text getNm() {
        return nm;
    }
    
public void setNm(Max140Text nm) {
        this.nm = nm;
    }

    private CountryCode ctry;

       /**
     * Returns a {@link CountryCode} object. 
     *
     * @return a {@link CountryCode} object. 
     */
    public CountryCode getCtry() {
        return ctry;
    }
    
public void setCtry(CountryCode ctry) {
        this.ctry = ctry;
    }

    /**
     * Creates a new {@link RegulatoryAuthority2} object.
     */
    public RegulatoryAuthority2() {}
    
    /** {@inheritDoc} */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        // Children from another namespace, unknown names, or names the parser's position check
        // rejects all fall through to null and leave the fields unchanged.
        if (parser.isParentUri(uri)) {
           if ("Nm".equals(localName) && parser.allowChild(0)) {
                return nm = new Max140Text();
            }
           // Ctry is slot 1, after Nm's slot 0, matching the order in which printValue writes
           // them.
           if ("Ctry".equals(localName) && parser.allowChild(-1,1)) {
               return ctry = new CountryCode();
           }
        }
        return null;
    }
    

	@Override
	protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "Ctry", ctry);
	}


    
}
