/*
 * Holds the single CstmrCdtTrfInitn child of a document, set either through the constructor or by
 * the parser in createChild. The parser path accepts only that local name in the parent's
 * namespace at position 0. At the end it checks that this mandatory position was filled, and
 * printValue writes the child back under the same name.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private CustomerCreditTransferInitiationV08 cstmrCdtTrfInitn;

    public CustomerCreditTransferInitiationV08 getCstmrCdtTrfInitn() {
        return cstmrCdtTrfInitn;
    }

    public DocumentType(CustomerCreditTransferInitiationV08 cstmrCdtTrfInitn) {
        this.cstmrCdtTrfInitn = cstmrCdtTrfInitn;
    }

    public DocumentType() {

    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String local, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("CstmrCdtTrfInitn".equals(local) && parser.allowChild(0)) {
                // Assigns and returns in one step, so the field already refers to the object the
                // parser goes on to fill.
                return cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV08();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "CstmrCdtTrfInitn", cstmrCdtTrfInitn);
    }
}
