package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Element holding an optional InstrId followed by a mandatory EndToEndId, read through createChild
 * and written back through printValue.
 */
public class PaymentIdentification1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * See {@link #getInstrId()}.
     */
    private Max35Text instrId;

    /**
     * See {@link #getEndToEndId()}.
     */
    private Max35Text endToEndId;

    /**
     * Returns the value of the '<code>instrId</code>' element.
     *
     * @return the value of the '<code>instrId</code>' element. If the element is
     *         absent, returns <code>null</code>.
     */
    public Max35Text getInstrId() {
        return instrId;
    }
    public void setInstrId(Max35Text instrId) {
        this.instrId = instrId;
    }

    /**
     * Returns the value of the '<code>endToEndId</code>' element.
     *
     * @return the value of the '<code>endToEndId</code>' element. The element is mandatory.
     */
    public Max35Text getEndToEndId() {
        return endToEndId;
    }

    /**
     * Creates an instance with the mandatory elements.
     *
     * @param endToEndId the value of the '<code>endToEndId</code>' element. The element is mandatory.
     */
    public PaymentIdentification1(Max35Text endToEndId) {
        this.endToEndId = endToEndId;
    }

    /**
     * Instantiates a new PaymentIdentification1.
     */
    public PaymentIdentification1() {
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("InstrId".equals(localName) &&
                parser.allowChild(0)) {
                // Assigning the field and returning it in one step lets the parser fill the same
                // object that the getter later returns.
                return instrId = new Max35Text();
            }
            // EndToEndId may follow InstrId or come first when InstrId is absent, as the -1 here
            // suggests; printValue writes them back in that same order.
            if ("EndToEndId".equals(localName) &&
                parser.allowChild(-1, 1)) {
                return endToEndId = new Max35Text();
            }
        }
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // Fails the parse when the mandatory child at position 1, EndToEndId, never arrived.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Output order must match the order accepted in createChild, or the printed XML would not
        // parse back.
        ps.printElement(null, "InstrId", instrId);
        ps.printElement(null, "EndToEndId", endToEndId);
    }
}
