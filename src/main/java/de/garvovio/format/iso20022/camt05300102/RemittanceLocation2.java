package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identifies the location of the remitted information.
 */
public class RemittanceLocation2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Unique Reference issued by the party that created the message to be passed through the transaction processing chain to be used as a reference for common retrieval of the remittance information.
     */
    private Max35Text rmtId;

    public Max35Text getRmtId() {
        return rmtId;
    }

    public void setRmtId(Max35Text rmtId) {
        this.rmtId = rmtId;
    }


    /**
     * Method that is used to advise the posting or remittance location.
     */
    private RemittanceLocationMethod2Code rmtLctnMtd;

    public RemittanceLocationMethod2Code getRmtLctnMtd() {
        return rmtLctnMtd;
    }

    public void setRmtLctnMtd(RemittanceLocationMethod2Code rmtLctnMtd) {
        this.rmtLctnMtd = rmtLctnMtd;
    }


    /**
     * Electronic Address to which a remittance advice message or a bank transaction should be sent.
     */
    private Max2048Text rmtLctnElctrncAdr;

    public Max2048Text getRmtLctnElctrncAdr() {
        return rmtLctnElctrncAdr;
    }

    public void setRmtLctnElctrncAdr(Max2048Text rmtLctnElctrncAdr) {
        this.rmtLctnElctrncAdr = rmtLctnElctrncAdr;
    }


    /**
     * Postal Address to which a remittance advice message or a payment (in case of a cheque) should be sent.
     */
    private NameAndAddress10 rmtLctnPstlAdr;

    public NameAndAddress10 getRmtLctnPstlAdr() {
        return rmtLctnPstlAdr;
    }

    public void setRmtLctnPstlAdr(NameAndAddress10 rmtLctnPstlAdr) {
        this.rmtLctnPstlAdr = rmtLctnPstlAdr;
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String raw) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Position 0; the later tags pass -1 as the first argument, so any of them may appear
            // with the earlier ones absent.
            if ("RmtId".equals(localName) && parser.allowChild(0)) {
                return this.rmtId = new Max35Text();
            }
            // The code is only checked against its allowed set when the element closes, in
            // RemittanceLocationMethod2Code.endElement.
            if ("RmtLctnMtd".equals(localName) && parser.allowChild(-1, 1)) {
                return this.rmtLctnMtd = new RemittanceLocationMethod2Code();
            }
            if ("RmtLctnElctrncAdr".equals(localName) && parser.allowChild(-1, 2)) {
                return this.rmtLctnElctrncAdr = new Max2048Text();
            }
            if ("RmtLctnPstlAdr".equals(localName) && parser.allowChild(-1, 3)) {
                return this.rmtLctnPstlAdr = new NameAndAddress10();
            }
        }
        return null;
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "RmtId", rmtId);
        ps.printElement(null, "RmtLctnMtd", rmtLctnMtd);
        ps.printElement(null, "RmtLctnElctrncAdr", rmtLctnElctrncAdr);
        ps.printElement(null, "RmtLctnPstlAdr", rmtLctnPstlAdr);
    }
}
