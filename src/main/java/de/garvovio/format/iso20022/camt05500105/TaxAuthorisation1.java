/*
 * Holds a title and a name. createChild fills titl at position 0 and nm at position 1 when their
 * tags are in this element's namespace, and printValue writes them back in that order.
 */
package de.garvovio.format.iso20022.camt05500105;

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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Titl passes only position 0, while Nm passes -1 and 1. There is no endElement
            // override here, so checkLastMandatory is never called for this type.
            if("Titl".equals(localName) && parser.allowChild(0))
                return titl = new Max35Text();

            if("Nm".equals(localName) && parser.allowChild(-1, 1))
                return nm = new Max140Text();

        }

        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Titl", titl);
        ps.printElement(null, "Nm", nm);
    }
}
