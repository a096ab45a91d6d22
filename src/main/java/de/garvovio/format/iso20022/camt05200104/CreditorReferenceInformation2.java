package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
* Reference information provided by the creditor to allow the identification of the underlying documents.
*/
public class CreditorReferenceInformation2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private CreditorReferenceType2 tp;
    private Max35Text ref;

    /**
		* Specifies the type of referred document.
	*/
    public CreditorReferenceType2 getTp() {
        return tp;
    }

    public void setTp(CreditorReferenceType2 value) {
        this.tp = value;
    }

    /**
		* Reference information (such as a purchase order number or an invoice number) provided by the creditor.
	*/
    public Max35Text getRef() {
        return ref;
    }

    public void setRef(Max35Text value) {
        this.ref = value;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) {
                return tp = new CreditorReferenceType2();
            }
            // Tp is optional, so Ref is accepted either with no predecessor (-1) or after Tp; both
            // children may be missing, since no end check exists.
            if ("Ref".equals(localName) && parser.allowChild(-1, 1)) {
                return ref = new Max35Text();
            }
        }
        return null;
    }

    /**
     * Null children are passed in as well; the order Tp then Ref matches the order createChild
     * accepts.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Ref", ref);
    }
}
