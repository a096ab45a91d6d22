/*
 * Describes where remittance details are sent: an id, a delivery method code, an electronic
 * address and a postal address. Parsing runs through createChild, which binds each child tag to a
 * new typed holder in its field. printValue emits the four fields in the order of their slot
 * numbers 0 to 3. Checking the method code against its allowed set is left to
 * RemittanceLocationMethod2Code's own endElement.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceLocation2 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max35Text rmtId;

       /**
     * Returns a {@link Max35Text} object. 
     *
     * @return a {@link Max35Text} object. 
     */
    public Max35Text getRmtId() {
        return rmtId;
    }
    
public void setRmtId(Max35Text rmtId) {
        this.rmtId = rmtId;
    }

    /**
     * Parsed values are limited to a fixed code set when their element ends. An object built with
     * its String constructor and passed to setRmtLctnMtd does not go through that step.
     */
    private RemittanceLocationMethod2Code rmtLctnMtd;

       /**
     * Returns a {@link RemittanceLocationMethod2Code} object. 
     *
     * @return a {@link RemittanceLocationMethod2Code} object. 
     */
    public RemittanceLocationMethod2Code getRmtLctnMtd() {
        return rmtLctnMtd;
    }
    
public void setRmtLctnMtd(RemittanceLocationMethod2Code rmtLctnMtd) {
        this.rmtLctnMtd = rmtLctnMtd;
    }

    private Max2048Text rmtLctnElctrncAdr;

       /**
     * Returns a {@link Max2048Text} object. 
     *
     * @return a {@link Max2048Text} object. 
     */
    public Max2048Text getRmtLctnElctrncAdr() {
        return rmtLctnElctrncAdr;
    }
    
public void setRmtLctnElctrncAdr(Max2048Text rmtLctnElctrncAdr) {
        this.rmtLctnElctrncAdr = rmtLctnElctrncAdr;
    }

    private NameAndAddress10 rmtLctnPstlAdr;

       /**
     * Returns a {@link NameAndAddress10} object. 
     *
     * @return a {@link NameAndAddress10} object. 
     */
    public NameAndAddress10 getRmtLctnPstlAdr() {
        return rmtLctnPstlAdr;
    }
    
public void setRmtLctnPstlAdr(NameAndAddress10 rmtLctnPstlAdr) {
        this.rmtLctnPstlAdr = rmtLctnPstlAdr;
    }

    /**
     * Creates a new {@link RemittanceLocation2} object.
     */
    public RemittanceLocation2() {}
    
    /** {@inheritDoc} */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        // Only children in the parent's namespace are considered; everything else yields null.
        if (parser.isParentUri(uri)) {
           if ("RmtId".equals(localName) && parser.allowChild(0)) {
                return rmtId = new Max35Text();
            }
           if ("RmtLctnMtd".equals(localName) && parser.allowChild(-1,1)) {
               return rmtLctnMtd = new RemittanceLocationMethod2Code();
           }
           // The electronic and postal addresses are separate slots, 2 and 3, and nothing here
           // makes them exclusive, so both may be set.
           if ("RmtLctnElctrncAdr".equals(localName) && parser.allowChild(-1,2)) {
               return rmtLctnElctrncAdr = new Max2048Text();
           }
           if ("RmtLctnPstlAdr".equals(localName) && parser.allowChild(-1,3)) {
               return rmtLctnPstlAdr = new NameAndAddress10();
           }
        }
        return null;
    }
    

	@Override
	protected void printValue(EbicsPrintStream ps) {
        // The output order is RmtId, RmtLctnMtd, RmtLctnElctrncAdr, RmtLctnPstlAdr, the same as
        // the slot indices in createChild.
        ps.printElement(null, "RmtId", rmtId);
        ps.printElement(null, "RmtLctnMtd", rmtLctnMtd);
        ps.printElement(null, "RmtLctnElctrncAdr", rmtLctnElctrncAdr);
        ps.printElement(null, "RmtLctnPstlAdr", rmtLctnPstlAdr);
	}


    
}
