/*
 * Holds an authority's name and country as optional children, created from SAX events and printed
 * back in the same order.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Entity requiring or recommending that remittance information is reported. For example: Central Bank.
 */
public class RegulatoryAuthority2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private Max140Text nm;
    public Max140Text getNm() { return nm; }
    public void setNm(Max140Text nm) { this.nm = nm; }

    private CountryCode ctry;
    public CountryCode getCtry() { return ctry; }
    public void setCtry(CountryCode ctry) { this.ctry = ctry; }

    public RegulatoryAuthority2() { super(); }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Nm passes index 0 alone, and Ctry passes -1 with position 1; the parser decides from
            // these arguments whether the tag fits. Tags outside the parent's namespace, other
            // names and refused children return null.
            if ("Nm".equals(localName) && parser.allowChild(0)) return nm = new Max140Text();
            if ("Ctry".equals(localName) && parser.allowChild(-1, 1)) return ctry = new CountryCode();
        }
        return null;
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // The order matches the positions used in createChild.
        ps.printElement(null, "Nm", this.nm);
        ps.printElement(null, "Ctry", this.ctry);
    }

}
