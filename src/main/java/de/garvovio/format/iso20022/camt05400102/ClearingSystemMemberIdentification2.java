/*
 * Identifies a clearing system member by a member id (MmbId), with a clearing system choice
 * (ClrSysId) before it; createChild fills both while parsing and printValue writes them back in
 * that order.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemMemberIdentification2 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    private ClearingSystemIdentification2Choice clrSysId;
    /**
     * The member id has no setter; it is set by the one-argument constructor or during parsing,
     * and endElement's check at index 1 points at its position.
     */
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

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("ClrSysId".equals(localName) && parser.allowChild(0)) {
                return clrSysId = new ClearingSystemIdentification2Choice();
            }

            if ("MmbId".equals(localName) && parser.allowChild(-1, 1)) {
                return mmbId = new Max35Text();
            }
        }

        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "ClrSysId", clrSysId);
        ps.printElement(null, "MmbId", mmbId);
    }
}
