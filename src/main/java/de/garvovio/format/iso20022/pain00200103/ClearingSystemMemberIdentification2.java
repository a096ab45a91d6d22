/*
 * Identifies a member of a clearing system by a system choice and a member id text. The
 * constructor takes only the member id, while the system choice gets its own setter. During
 * parsing, createChild assigns each child to its field, endElement runs the mandatory check, and
 * printValue writes ClrSysId before MmbId.
 */
package de.garvovio.format.iso20022.pain00200103;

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
            if ("ClrSysId".equals(localName) && parser.allowChild(0)) {
                return clrSysId = new ClearingSystemIdentification2Choice();
            }
            // MmbId uses the two-argument allowChild form with 1, its position after ClrSysId at
            // 0.
            if ("MmbId".equals(localName) && parser.allowChild(-1, 1)) {
                return mmbId = new Max35Text();
            }
        }
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 1, the position of MmbId, which is also the last child.
        parser.checkLastMandatory(1);
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "ClrSysId", clrSysId);
        ps.printElement(null, "MmbId", mmbId);
    }

}
