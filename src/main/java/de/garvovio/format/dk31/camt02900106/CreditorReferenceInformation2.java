/*
 * Holds a creditor reference, made of a type element and a reference text. createChild reads both,
 * and printValue prints them in the same order. Unlike the classes that call checkLastMandatory,
 * it does not override endElement.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.ElementParser;

public class CreditorReferenceInformation2 extends EbicsElement { 
    private static final long serialVersionUID=1L;
    private CreditorReferenceType2 tp;
    private Max35Text ref;

    public CreditorReferenceType2 getTp() {
        return tp;
    }
    public void setTp(CreditorReferenceType2 tp) {
        this.tp=tp;
    }
    public Max35Text getRef() {
        return ref;
    }
    public void setRef(Max35Text ref) {
        this.ref=ref;
    }
    @Override
    protected de.garvovio.ebics.schema.EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws org.xml.sax.SAXException
    {
        if (parser.isParentUri(uri)) {
            // Tp uses index 0, and Ref passes -1 with index 1. Names outside the parent namespace,
            // or not listed here, yield null.
            if ("Tp".equals(localName)&&parser.allowChild(0)) {
                return tp=new CreditorReferenceType2();
            }
            if ("Ref".equals(localName)&&parser.allowChild(-1,1)) {
                return ref=new Max35Text();
            }
        }
        return null;
    }
    @Override
    protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
        ps.printElement(null,"Tp",tp);
        ps.printElement(null,"Ref",ref);
    }
}
