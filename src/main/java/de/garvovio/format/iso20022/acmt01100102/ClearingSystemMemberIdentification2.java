/*
 * Identifies a member of a clearing system by a member id, with the clearing system held as a
 * choice, mapped to the ClrSysId and MmbId children. createChild stores each parsed child,
 * endElement calls checkLastMandatory, and printValue writes ClrSysId before MmbId. The
 * constructor takes only the member id, and the clearing system is set through setClrSysId.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemMemberIdentification2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private ClearingSystemIdentification2Choice clrSysId;
    private Max35Text mmbId;

    public ClearingSystemIdentification2Choice getClrSysId() {
        return clrSysId;
    }

    public void setClrSysId(ClearingSystemIdentification2Choice clrSysId) {
        this.clrSysId = clrSysId;
    }

    public Max35Text getMmbId() {
        return mmbId;
    }

    public ClearingSystemMemberIdentification2(Max35Text mmbId) {
        this.mmbId = mmbId;
    }

    public ClearingSystemMemberIdentification2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("ClrSysId".equals(localName) && parser.allowChild(0))
                return clrSysId = new ClearingSystemIdentification2Choice();
            // MmbId passes -1 and 1 to allowChild, while ClrSysId passes 0.
            if ("MmbId".equals(localName) && parser.allowChild(-1,1))
                return mmbId = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
    	// Index 1 is the second index that MmbId passes to allowChild.
    	parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "ClrSysId", clrSysId);
        ps.printElement(null, "MmbId", mmbId);
    }
 
}
