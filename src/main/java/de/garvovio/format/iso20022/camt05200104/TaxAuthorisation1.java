/*
 * Holds a Max35Text from Titl and a Max140Text from Nm, read from the parent's namespace at
 * positions 0 and 1 and printed back in that order; it overrides no endElement and never calls
 * checkLastMandatory.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAuthorisation1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private Max35Text titl;
    private Max140Text nm;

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

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            // Any other child name, or one from a different namespace, makes createChild return
            // null.
            if ("Titl".equals(localName) && parser.allowChild(0)) return titl = new Max35Text();
            if ("Nm".equals(localName) && parser.allowChild(-1, 1)) return nm = new Max140Text();
        }
        return null;
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Titl", titl);
        ps.printElement(null, "Nm", nm);
    }
}
