/*
 * Holds only an Id choice, which is either passed to the constructor or created by createChild
 * when an Id tag arrives. printValue writes it back as one Id element, and endElement calls
 * checkLastMandatory(0) when the element closes.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification135_SDD_Reversal_2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private Party38Choice_SDD_Reversal_2 id;
    public Party38Choice_SDD_Reversal_2 getId() {
        return id;
    }

    /**
     * Used for building output; the no-argument constructor leaves id null until parsing sets it.
     */
    public PartyIdentification135_SDD_Reversal_2(Party38Choice_SDD_Reversal_2 id) {
        this.id = id;
    }

    public PartyIdentification135_SDD_Reversal_2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        // The namespace, the name and allowChild(0) must all pass. Otherwise null is returned and
        // id keeps its previous value.
        if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0)) {
            return id = new Party38Choice_SDD_Reversal_2();
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", id);
    }
}
