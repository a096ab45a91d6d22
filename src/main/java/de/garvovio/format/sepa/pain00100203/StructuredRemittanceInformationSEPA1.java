/*
 * Holds one creditor reference block under CdtrRefInf, which parsing creates empty for the parser
 * to fill and printValue writes back. It offers a setter instead of a one-argument constructor,
 * and it overrides no endElement, so closing it adds no mandatory-child check in this class.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformationSEPA1 extends EbicsElement{

    private static final long serialVersionUID = 1L;

    private de.garvovio.format.sepa.pain00100203.CreditorReferenceInformationSEPA1 cdtrRefInf;

    public de.garvovio.format.sepa.pain00100203.CreditorReferenceInformationSEPA1 getCdtrRefInf() {
        return cdtrRefInf;
    }

    public void setCdtrRefInf(de.garvovio.format.sepa.pain00100203.CreditorReferenceInformationSEPA1 cdtrRefInf) {
        this.cdtrRefInf = cdtrRefInf;
    }

    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        // All three conditions must hold: parent namespace, the exact name CdtrRefInf and
        // allowChild(0); the assignment returns the new object, so the parser fills the same
        // instance kept in cdtrRefInf.
        if (parser.isParentUri(uri) && "CdtrRefInf".equals(localName) && parser.allowChild(0)) {
            return this.cdtrRefInf = new de.garvovio.format.sepa.pain00100203.CreditorReferenceInformationSEPA1();
        }
        return null;
    }

    @Override
	protected void printValue(EbicsPrintStream ps) {
    	// Passes a null first argument, as the other printValue methods here do, and writes
    	// cdtrRefInf under the name CdtrRefInf.
    	ps.printElement(null, "CdtrRefInf", cdtrRefInf);
	}
}
