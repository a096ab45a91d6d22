/*
 * Holds a Max350Text read from PlcAndNm followed by an envelope read from Envlp, built while
 * parsing and written back in the same order. createChild maps each child name in the parent's
 * namespace to a new field value, endElement passes position 1 to checkLastMandatory once the
 * element closes, and printValue writes PlcAndNm before Envlp.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SupplementaryData1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private Max350Text plcAndNm;
    private SupplementaryDataEnvelope1 envlp;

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
     * The envelope can only be set through this constructor, since it has no setter, and it is the
     * position-1 slot that endElement passes to checkLastMandatory.
     */
    public SupplementaryData1(SupplementaryDataEnvelope1 envlp) {
        this.envlp = envlp;
    }
    public SupplementaryData1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("PlcAndNm".equals(localName) && parser.allowChild(0)) return plcAndNm = new Max350Text();
            if ("Envlp".equals(localName) && parser.allowChild(-1, 1)) return envlp = new SupplementaryDataEnvelope1();
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "PlcAndNm", plcAndNm);
        ps.printElement(null, "Envlp", envlp);
    }
}
