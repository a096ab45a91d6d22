/*
 * Wraps an optional-looking single CdtrRefInf child at index 0. The parser fills it through
 * createChild, and printValue writes it back under the same tag.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformationSEPA1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private CreditorReferenceInformationSEPA1 cdtrRefInf;
    public CreditorReferenceInformationSEPA1 getCdtrRefInf() {
        return cdtrRefInf;
    }

    /**
     * A setter rather than a value constructor is how callers supply the child when building this
     * element.
     */
    public void setCdtrRefInf(CreditorReferenceInformationSEPA1 cdtrRefInf) {
        this.cdtrRefInf = cdtrRefInf;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // CdtrRefInf is accepted only in the parent namespace and while slot 0 is allowed.
        // Otherwise null is returned.
        if (parser.isParentUri(uri) && "CdtrRefInf".equals(localName) && parser.allowChild(0)) {
            return cdtrRefInf = new CreditorReferenceInformationSEPA1();
        }
        else {
            return null;
        }
    }

    /**
     * Unlike its siblings, the class has no endElement override, so no checkLastMandatory call
     * runs when it closes.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "CdtrRefInf", cdtrRefInf);
    }
}
