/*
 * Models a generic account identification: an Id text and, optionally, a scheme name SchmeNm and
 * an issuer Issr. Id is passed through the one-argument constructor and has no setter, while the
 * other two have setters. Parsing assigns Id to slot 0, SchmeNm to slot 1 and Issr through
 * allowChild(0, 2). Output is written in the order Id, SchmeNm, Issr.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentification1 extends EbicsElement{
    private static final long serialVersionUID = 1L;

    /**
     * Set only by the constructor or by parsing, since no setter exists.
     */
    private Max34Text id;
    public Max34Text getId() {return id;}

    private AccountSchemeName1Choice schmeNm;
    public AccountSchemeName1Choice getSchmeNm() {return schmeNm;}
    public void setSchmeNm(AccountSchemeName1Choice schmeNm) {this.schmeNm = schmeNm;}

    private Max35Text issr;
    public Max35Text getIssr() {return issr;}
    public void setIssr(Max35Text issr) {this.issr = issr;}

    public GenericAccountIdentification1(Max34Text id) {
        this.id = id;
    }

    public GenericAccountIdentification1() {
        super();
    }

    /**
     * Id requests slot 0 and SchmeNm slot 1, while Issr passes both 0 and 2 to allowChild; an
     * unknown name, or a name in another namespace, yields null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Id".equals(localName)  && parser.allowChild(0)) {return id = new Max34Text();}
            if ("SchmeNm".equals(localName)  && parser.allowChild(1)) {return schmeNm = new AccountSchemeName1Choice();}
            if ("Issr".equals(localName)  && parser.allowChild(0, 2)) {return issr = new Max35Text();}
        }
        return null;
    }

    /**
     * Passes slot 0, the Id slot, to checkLastMandatory when the element ends.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    
    /**
     * Writes the children as Id, SchmeNm, Issr, each with a null prefix.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", id);
        ps.printElement(null, "SchmeNm", schmeNm);
        ps.printElement(null, "Issr", issr);
    }
}
