/*
 * Says where remittance details are sent: an identifier (RmtId), a delivery method code
 * (RmtLctnMtd), an electronic address (RmtLctnElctrncAdr) and a postal name and address
 * (RmtLctnPstlAdr). Each child is a single field with a getter and setter. createChild accepts
 * each one by local name in the parent namespace at its fixed position, 0 for RmtId up to 3 for
 * RmtLctnPstlAdr, and stores and returns the new instance. printValue emits the four fields in
 * that same order. The method code is parsed as RemittanceLocationMethod2Code, which rejects any
 * value outside its fixed set when the element ends.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

// Schema Type
public class RemittanceLocation2 extends EbicsElement {

    private static final long serialVersionUID = 1L;


    private Max35Text rmtId;

    /**
     * @return the rmtId
     */
    public Max35Text getRmtId() {
        return rmtId;
    }

    /**
     * @param rmtId the rmtId to set
     */
    public void setRmtId(Max35Text rmtId) {
        this.rmtId = rmtId;
    }


    /**
     * Parsed values are limited to the codes listed in RemittanceLocationMethod2Code, but a value
     * set through this setter is not checked here.
     */
    private RemittanceLocationMethod2Code rmtLctnMtd;

    /**
     * @return the rmtLctnMtd
     */
    public RemittanceLocationMethod2Code getRmtLctnMtd() {
        return rmtLctnMtd;
    }

    /**
     * @param rmtLctnMtd the rmtLctnMtd to set
     */
    public void setRmtLctnMtd(RemittanceLocationMethod2Code rmtLctnMtd) {
        this.rmtLctnMtd = rmtLctnMtd;
    }


    private Max2048Text rmtLctnElctrncAdr;

    /**
     * @return the rmtLctnElctrncAdr
     */
    public Max2048Text getRmtLctnElctrncAdr() {
        return rmtLctnElctrncAdr;
    }

    /**
     * @param rmtLctnElctrncAdr the rmtLctnElctrncAdr to set
     */
    public void setRmtLctnElctrncAdr(Max2048Text rmtLctnElctrncAdr) {
        this.rmtLctnElctrncAdr = rmtLctnElctrncAdr;
    }


    private NameAndAddress10 rmtLctnPstlAdr;

    /**
     * @return the rmtLctnPstlAdr
     */
    public NameAndAddress10 getRmtLctnPstlAdr() {
        return rmtLctnPstlAdr;
    }

    /**
     * @param rmtLctnPstlAdr the rmtLctnPstlAdr to set
     */
    public void setRmtLctnPstlAdr(NameAndAddress10 rmtLctnPstlAdr) {
        this.rmtLctnPstlAdr = rmtLctnPstlAdr;
    }





    /**
     * Allocate a RemittanceLocation2
     */
    public RemittanceLocation2() {
        super();
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    	if (parser.isParentUri(uri)) {
    		// RmtId uses single-argument allowChild at position 0, while the other three pass -1
    		// with positions 1 to 3.
    		if ("RmtId".equals(localName) && parser.allowChild(0)) {
    			return rmtId = new Max35Text();
    		}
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
        // A tag that matches none of the four names, or fails its position check, is not claimed
        // here and gives null.
        return null;
    }
        
    /**
     * With no endElement override, this class makes no mandatory-child check of its own when the
     * element closes.
     */
    protected void printValue(EbicsPrintStream ps) {
    	ps.printElement(null, "RmtId", rmtId);
    	ps.printElement(null, "RmtLctnMtd", rmtLctnMtd);
    	ps.printElement(null, "RmtLctnElctrncAdr", rmtLctnElctrncAdr);
    	ps.printElement(null, "RmtLctnPstlAdr", rmtLctnPstlAdr);
    }

}
