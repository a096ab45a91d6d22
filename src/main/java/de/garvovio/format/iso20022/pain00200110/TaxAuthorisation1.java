/*
 * Holds a title and a name, read from Titl at position 0 and Nm at position 1 and printed in that
 * order. Each field stays null until a setter or parsing fills it. createChild returns null for
 * any other name or for a name outside the parent namespace.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAuthorisation1 extends EbicsElement {
 
    private static final long serialVersionUID = 1L;
    
    public Max35Text getTitl() {
        return titl;
    }

    public void setTitl(Max35Text titl) {
        this.titl = titl;
    }
    public Max140Text getNm() {
        return nm;
    }

    public void setNm(Max140Text nm) {
        this.nm = nm;
    }
    
    private Max35Text titl;
    private Max140Text nm;
    
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, 
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Titl".equals(localName) && parser.allowChild(0))
                return titl = new Max35Text();
            if ("Nm".equals(localName) && parser.allowChild(-1, 1))
                return nm = new Max140Text();
        }
        return null;
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The print order Titl then Nm matches the positions 0 and 1 used in createChild.
        ps.printElement(null, "Titl", titl);
        ps.printElement(null, "Nm", nm);
     }
}
