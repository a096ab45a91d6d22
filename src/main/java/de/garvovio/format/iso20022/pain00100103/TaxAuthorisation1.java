/*
 * Holds the title and the name of a tax authorisation, created by createChild at positions 0 and 1
 * during parsing and written back in that order by printValue.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAuthorisation1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    // Max35Text
    private Max35Text titl;

    public Max35Text getTitl() {
        return titl;
    }

    public void setTitl(Max35Text titl) {
        this.titl = titl;
    }

    // Max140Text
    private Max140Text nm;

    public Max140Text getNm() {
        return nm;
    }

    public void setNm(Max140Text nm) {
        this.nm = nm;
    }

    /**
     * Any other local name, or a child outside the parent's namespace, returns null. A repeated
     * Titl or Nm replaces the stored instance.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // Ist es ein Kind-Element?
        if (parser.isParentUri(uri)) {
            if ("Titl".equals(localName) && parser.allowChild(0)) {
                return titl = new Max35Text();
            }
            if ("Nm".equals(localName) && parser.allowChild(-1, 1)) {
                return nm = new Max140Text();
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Titl", titl);
        ps.printElement(null, "Nm", nm);
    }

}
