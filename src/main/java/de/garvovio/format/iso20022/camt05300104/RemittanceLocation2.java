/*
 * Holds four fields read from and written to XML: an RmtId text, a RemittanceLocationMethod2Code,
 * an electronic address of type Max2048Text and a NameAndAddress10 postal address. createChild
 * assigns each recognised tag to its field and returns the new object for the parser to fill.
 * printValue writes the fields back in the slot order 0 to 3. The method code checks its own value
 * against a fixed code list when its end tag is reached.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceLocation2
        extends EbicsElement {

    private static final long serialVersionUID = 1L;
    private Max35Text rmtId;

    public Max35Text getRmtId() {
        return rmtId;
    }

    public void setRmtId(Max35Text rmtId) {
        this.rmtId = rmtId;
    }
    private RemittanceLocationMethod2Code rmtLctnMtd;

    public RemittanceLocationMethod2Code getRmtLctnMtd() {
        return rmtLctnMtd;
    }

    public void setRmtLctnMtd(RemittanceLocationMethod2Code rmtLctnMtd) {
        this.rmtLctnMtd = rmtLctnMtd;
    }
    private Max2048Text rmtLctnElctrncAdr;

    public Max2048Text getRmtLctnElctrncAdr() {
        return rmtLctnElctrncAdr;
    }

    public void setRmtLctnElctrncAdr(Max2048Text rmtLctnElctrncAdr) {
        this.rmtLctnElctrncAdr = rmtLctnElctrncAdr;
    }
    private NameAndAddress10 rmtLctnPstlAdr;

    public NameAndAddress10 getRmtLctnPstlAdr() {
        return rmtLctnPstlAdr;
    }

    public void setRmtLctnPstlAdr(NameAndAddress10 rmtLctnPstlAdr) {
        this.rmtLctnPstlAdr = rmtLctnPstlAdr;
    }

    /**
     * A tag outside the parent's namespace, an unknown name, or a tag the allowChild check turns
     * down all yield null. RmtId is requested at slot 0 and the others at (-1, n), with n rising
     * from 1 to 3.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("RmtId".equals(localName) && parser.allowChild(0)) {
                return rmtId = new Max35Text();
            }
            // The code element is created empty. Its value is checked only when its end tag is
            // reached, in RemittanceLocationMethod2Code.endElement.
            if ("RmtLctnMtd".equals(localName) && parser.allowChild(-1, 1)) {
                return rmtLctnMtd = new RemittanceLocationMethod2Code();
            }
            if ("RmtLctnElctrncAdr".equals(localName) && parser.allowChild(-1, 2)) {
                return rmtLctnElctrncAdr = new Max2048Text();
            }
            if ("RmtLctnPstlAdr".equals(localName) && parser.allowChild(-1, 3)) {
                return rmtLctnPstlAdr = new NameAndAddress10();
            }
        }
        return null;
    }

    /**
     * Null fields and set fields are both passed to printElement. Whether anything is written for
     * a null field is up to EbicsPrintStream.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "RmtId", rmtId);
        ps.printElement(null, "RmtLctnMtd", rmtLctnMtd);
        ps.printElement(null, "RmtLctnElctrncAdr", rmtLctnElctrncAdr);
        ps.printElement(null, "RmtLctnPstlAdr", rmtLctnPstlAdr);
    }
}
