/*
 * Holds two RestrictedIdentificationSEPA1 values. The constructor requires EndToEndId, and InstrId
 * can be added through its setter. Parsing fills the same two fields, and printing writes InstrId
 * before EndToEndId.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentIdentificationSEPA extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private RestrictedIdentificationSEPA1 instrId;

    private RestrictedIdentificationSEPA1 endToEndId;

    public RestrictedIdentificationSEPA1 getInstrId() {
        return instrId;
    }

    public void setInstrId(RestrictedIdentificationSEPA1 instrId) {
        this.instrId = instrId;
    }

    public RestrictedIdentificationSEPA1 getEndToEndId() {
        return endToEndId;
    }

    public PaymentIdentificationSEPA(RestrictedIdentificationSEPA1 endToEndId) {
        this.endToEndId = endToEndId;
    }

    public PaymentIdentificationSEPA() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // Because the else binds to the inner if, both name tests sit under the isParentUri check,
        // and other namespaces yield null. InstrId is index 0 and EndToEndId is index 1.
        // EndToEndId also passes -1 because no earlier element is set by the constructor.
        if (parser.isParentUri(uri)) if ("InstrId".equals(localName) && parser.allowChild(0)) return instrId = new RestrictedIdentificationSEPA1();
        else if ("EndToEndId".equals(localName) && parser.allowChild(-1, 1)) return endToEndId = new RestrictedIdentificationSEPA1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 1 is the index of EndToEndId, the element the constructor takes.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "InstrId", instrId);
        ps.printElement(null, "EndToEndId", endToEndId);
    }

}
