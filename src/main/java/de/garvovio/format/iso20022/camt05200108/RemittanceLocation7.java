/*
 * Holds a remittance identifier and any number of remittance location details. createChild fills
 * them during parsing, and printValue writes them in the same order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * RemittanceLocation7.
 */
public class RemittanceLocation7 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    
    /**
     * Reference to be use to match the remittance advice with the 
     * payment that was intended for the creditor 
     */
    private Max35Text rmtId;

    public Max35Text getRmtId() {
        return rmtId;
    }
    public void setRmtId(Max35Text rmtId) {
        this.rmtId = rmtId;
    }

    /**
     * Information about the remittance advice location.
     */
    private List<RemittanceLocationData1> rmtLctnDtlss = new ArrayList<RemittanceLocationData1>(0);

    /**
     * The list starts empty and has no setter, so callers add entries through the list returned
     * here.
     */
    public List<RemittanceLocationData1> getRmtLctnDtlss() {
        return rmtLctnDtlss;
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // RmtId takes position 0 and RmtLctnDtls position 1, the order printValue follows.
            // Each RmtLctnDtls occurrence appends a new entry rather than replacing one.
            if ("RmtId".equals(localName) && parser.allowChild(0)) return rmtId = new Max35Text();
            if ("RmtLctnDtls".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                RemittanceLocationData1 toReturn = new RemittanceLocationData1();
                rmtLctnDtlss.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "RmtId", rmtId);
        ps.printElements(null, "RmtLctnDtls", rmtLctnDtlss);
    }

}
