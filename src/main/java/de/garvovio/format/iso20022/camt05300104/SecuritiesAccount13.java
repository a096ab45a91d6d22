/*
 * Represents a securities account with an identifier, an optional type and an optional name as an
 * EbicsElement. Parsing creates each child in its field through createChild, and printValue writes
 * them back in the order Id, Tp, Nm.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SecuritiesAccount13 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max35Text id;
    
    public Max35Text getId() {
        return id;
    }

    private GenericIdentification20 tp;
    
    public GenericIdentification20 getTp() {
        return tp;
    }
    public void setTp(GenericIdentification20 tp) {
        this.tp = tp;
    }

    private Max70Text nm;
    
    public Max70Text getNm() {
        return nm;
    }
    public void setNm(Max70Text nm) {
        this.nm = nm;
    }
    
    /**
     * id has no setter, so this constructor and parsing are the only ways to set it.
     */
    public SecuritiesAccount13(Max35Text id) {
        this.id = id;
    }
    
    public SecuritiesAccount13() {
    }

    /**
     * Id is index 0 and the only child taken by the full constructor, so Nm at index 2 passes (0,
     * 2), while Tp directly after Id passes just 1.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Id".equals(localName) && parser.allowChild(0)) {
                return id = new Max35Text();
            }
            if ("Tp".equals(localName) && parser.allowChild(1)) {
                return tp = new GenericIdentification20();
            }
            if ("Nm".equals(localName) && parser.allowChild(0, 2)) {
                return nm = new Max70Text();
            }
        }
        return null;
    }

    /**
     * 0 is the index of Id in createChild.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", id);
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Nm", nm);
    }

}
