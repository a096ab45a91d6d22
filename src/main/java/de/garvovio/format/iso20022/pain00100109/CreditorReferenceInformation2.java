/*
 * Holds a creditor reference made of an optional type and a reference text, built from parsed XML
 * and written back out. During parsing, createChild creates the Tp or Ref child when its local
 * name appears in the parent's namespace and passes its allowChild check, stores it in its field
 * and returns it to be filled. printValue writes the same two elements in the order Tp, Ref.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Document: pain.001.001.09</p>
 */
public class CreditorReferenceInformation2 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;


	private CreditorReferenceType2 tp;


    public CreditorReferenceType2 getTp() {
		return tp;
	}


	public void setTp(CreditorReferenceType2 tp) {
		this.tp = tp;
	}


	private Max35Text ref;


    public Max35Text getRef() {
		return ref;
	}


	public void setRef(Max35Text ref) {
		this.ref = ref;
	}


    public CreditorReferenceInformation2() {
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceUri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) {
                return tp = new CreditorReferenceType2();
            }
            if ("Ref".equals(localName) && parser.allowChild(-1,1)) {
                return ref = new Max35Text();
            }
        }
        // Any other local name, or a name outside the parent's namespace, yields null and no field
        // is touched.
        return null;
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Ref", ref);
    }

}
