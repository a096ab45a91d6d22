/*
 * Pairs a place-and-name text with an envelope of extra data. Parsing fills plcAndNm at position 0
 * and envlp at position 1. endElement checks position 1 as the last mandatory one, and printing
 * writes PlcAndNm then Envlp.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SupplementaryData1 extends EbicsElement {
 
    private static final long serialVersionUID = 1L;

    // -- Data members
    private Max350Text plcAndNm;
    public Max350Text getPlcAndNm() {
        return plcAndNm;
    }
    public void setPlcAndNm(Max350Text plcAndNm) {
        this.plcAndNm = plcAndNm;
    }

    /**
     * There is no setter, so envlp is set only by the one-argument constructor or during parsing.
     */
    private SupplementaryDataEnvelope1 envlp;
    public SupplementaryDataEnvelope1 getEnvlp() {
        return envlp;
    }

    // -- Constructors
    public SupplementaryData1(SupplementaryDataEnvelope1 envlp) {
        this.envlp = envlp;
    }
    public SupplementaryData1() {
    }

    // -- Overrides
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, 
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("PlcAndNm".equals(localName) && parser.allowChild(0))
                return plcAndNm = new Max350Text();
            if ("Envlp".equals(localName) && parser.allowChild(-1, 1))
                return envlp = new SupplementaryDataEnvelope1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 1 is Envlp's position in createChild, so this check covers the envelope, the one
        // value the constructor requires.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "PlcAndNm", plcAndNm);
        ps.printElement(null, "Envlp", envlp);
     }

}
