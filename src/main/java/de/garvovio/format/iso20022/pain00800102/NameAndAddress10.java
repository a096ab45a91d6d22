/*
 * Models an element with a name child Nm and an address child Adr. It is built either through the
 * two-argument constructor or by the parser via createChild. It has getters but no setters, so
 * after construction its fields change only while parsing.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO 20022 data type name: "NameAndAddress10"
 */
public class NameAndAddress10 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private Max140Text nm;
    private PostalAddress6 adr;

    public Max140Text getNm() {
        return nm;
    }

    public PostalAddress6 getAdr() {
        return adr;
    }

    public NameAndAddress10(final Max140Text nm, final PostalAddress6 adr) {
        this.nm = nm;
        this.adr = adr;
    }

    public NameAndAddress10() {
    }

    /**
     * Nm is accepted at index 0 and Adr at index 1. Tags from another namespace or with other
     * names yield null.
     */
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
                                       final String name) throws SAXException {
        if (!parser.isParentUri(uri))
            return null;

        if ("Nm".equals(localName) && parser.allowChild(0))
            return nm = new Max140Text();

        if ("Adr".equals(localName) && parser.allowChild(1))
            return adr = new PostalAddress6();

        return null;
    }

    /**
     * Passes 1, the index Adr uses in createChild, to the parser's mandatory check when the
     * element closes. This replaces the inherited end handling without calling it.
     */
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // Both children are written with a null namespace, Nm before Adr, matching their
        // createChild indexes.
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "Adr", adr);
    }
}
