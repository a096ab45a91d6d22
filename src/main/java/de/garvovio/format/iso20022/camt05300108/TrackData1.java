package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** Track data with an optional track number and the track value. */
public class TrackData1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

     /** Number of the track. */
    private Exact1NumericText trckNb;
    public Exact1NumericText getTrckNb() { return trckNb; }
    public void setTrckNb(Exact1NumericText value) { trckNb = value; }

     /** Content of the track. */
    private Max140Text trckVal;
    public Max140Text getTrckVal() { return trckVal; }

    /** Creates an instance of the <code>TrackData1</code> class. */
    public TrackData1(Max140Text trckVal) { this.trckVal = trckVal; }

    /** Creates an instance of the <code>TrackData1</code> class. */
    public TrackData1() {}

    /**
     * TrckNb is optional and must come before the mandatory TrckVal.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("TrckNb".equals(localName) && parser.allowChild(0))
                return trckNb = new Exact1NumericText();
            // TrckVal may open the element directly when TrckNb is absent.
            if ("TrckVal".equals(localName) && parser.allowChild(-1, 1))
                return trckVal = new Max140Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Parsing fails when TrckVal has not been read by the end of the element.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Prints in parse order; a null TrckNb is simply omitted.
        ps.printElement(null, "TrckNb", trckNb);
        ps.printElement(null, "TrckVal", trckVal);
    }
}
