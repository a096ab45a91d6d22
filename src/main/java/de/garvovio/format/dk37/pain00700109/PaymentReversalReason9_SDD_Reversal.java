/*
 * Wraps a single Rsn reversal-reason choice, which is either passed to the constructor or created
 * by createChild when an Rsn tag arrives. When the element closes, endElement runs
 * checkLastMandatory(0). printValue writes the choice back as one Rsn element.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentReversalReason9_SDD_Reversal extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private ReversalReason4Choice_SDD_Reversal rsn;
    public ReversalReason4Choice_SDD_Reversal getRsn() {
        return rsn;
    }

    /**
     * Used for building output; the no-argument constructor leaves rsn null until parsing sets it.
     */
    public PaymentReversalReason9_SDD_Reversal(ReversalReason4Choice_SDD_Reversal rsn) {
        this.rsn = rsn;
    }

    public PaymentReversalReason9_SDD_Reversal() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        // The namespace, the name Rsn and allowChild(0) must all pass. Otherwise null is returned
        // and rsn keeps its previous value.
        if (parser.isParentUri(uri) && "Rsn".equals(localName) && parser.allowChild(0)) {
            return rsn = new ReversalReason4Choice_SDD_Reversal();
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Rsn", rsn);
    }
}
