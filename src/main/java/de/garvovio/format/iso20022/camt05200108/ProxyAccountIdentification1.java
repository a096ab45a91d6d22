/*
 * Identifies an account through a proxy value, with a type choice that may be left unset.
 * createChild creates and stores Tp or Id as their names are parsed, endElement runs the closing
 * check, and printValue writes Tp, then Id.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProxyAccountIdentification1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ProxyAccountType1Choice tp;
    public ProxyAccountType1Choice getTp() {
        return tp;
    }

    /**
     * Tp is the only field with a setter; Id is fixed by the constructor or by parsing.
     */
    public void setTp(ProxyAccountType1Choice tp) {
        this.tp = tp;
    }

    private Max2048Text id;
    public Max2048Text getId() {
        return id;
    }

    public ProxyAccountIdentification1(Max2048Text id) {
        this.id = id;
    }

    public ProxyAccountIdentification1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new ProxyAccountType1Choice();
            // Id is tested with the two arguments -1 and 1, while Tp uses the single index 0.
            if ("Id".equals(localName) && parser.allowChild(-1, 1)) return id = new Max2048Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 1, the index tied to Id in createChild.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Id", id);
    }
}
