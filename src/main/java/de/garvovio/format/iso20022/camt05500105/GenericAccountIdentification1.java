/*
 * Generic account identification made of a required-by-constructor id of up to 34 characters, an
 * optional scheme name choice and an optional issuer. Children are matched by local name in the
 * parent's namespace and stored in their fields. printValue writes them in the same order.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentification1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * Has no setter, so after construction only parsing changes it.
     */
    private Max34Text id;
    private AccountSchemeName1Choice schmeNm;
    private Max35Text issr;

    public Max34Text getId() {
        return id;
    }

    public AccountSchemeName1Choice getSchmeNm() {
        return schmeNm;
    }

    public void setSchmeNm(AccountSchemeName1Choice schmeNm) {
        this.schmeNm = schmeNm;
    }

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    public GenericAccountIdentification1(Max34Text id) {
        this.id = id;
    }

    public GenericAccountIdentification1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser p, String nsUri, String localName, String qName) throws SAXException {
        if (p.isParentUri(nsUri)) {
            // Id is slot 0 and SchmeNm is slot 1. Issr passes 0 and 2 to allowChild, which is the
            // two-argument form also used for later optional children elsewhere in this package.
            if ("Id".equals(localName) && p.allowChild(0)) {
                return id = new Max34Text();
            } else if ("SchmeNm".equals(localName) && p.allowChild(1)) {
                return schmeNm = new AccountSchemeName1Choice();
            } else if ("Issr".equals(localName) && p.allowChild(0, 2)) {
                return issr = new Max35Text();
            }
        }
        // Null means the element is not a child of this type, for example an "Id" element from
        // another namespace.
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        p.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", id);
        ps.printElement(null, "SchmeNm", schmeNm);
        ps.printElement(null, "Issr", issr);
    }
}
