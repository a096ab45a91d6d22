/*
 * Pairs a place-and-name text with an envelope. createChild fills PlcAndNm at position 0 and Envlp
 * at position 1 when their tags are in this element's namespace. endElement then checks position 1
 * through checkLastMandatory, and printValue writes the two in that order.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SupplementaryData1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    public Max350Text getPlcAndNm() {
        return plcAndNm;
    }

    public void setPlcAndNm(Max350Text plcAndNm) {
        this.plcAndNm = plcAndNm;
    }

    public SupplementaryDataEnvelope1 getEnvlp() {
        return envlp;
    }

    /**
     * Takes the envelope, the child at the position endElement checks. plcAndNm stays null unless
     * it is set or parsed.
     */
    public SupplementaryData1(SupplementaryDataEnvelope1 envlp) {
        this.envlp = envlp;
    }

    public SupplementaryData1() {
    }

    
    private Max350Text plcAndNm;
    
    private SupplementaryDataEnvelope1 envlp;

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if("PlcAndNm".equals(localName) && parser.allowChild(0))
                return plcAndNm = new Max350Text();

            // Envlp passes -1 first and its position 1 second, while PlcAndNm before it passes
            // only 0.
            if("Envlp".equals(localName) && parser.allowChild(-1, 1))
                return envlp = new SupplementaryDataEnvelope1();

        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "PlcAndNm", plcAndNm);
        ps.printElement(null, "Envlp", envlp);
    }
}
