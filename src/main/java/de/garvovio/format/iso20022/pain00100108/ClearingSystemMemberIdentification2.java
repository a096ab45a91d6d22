/*
 * Holds a clearing system choice and a member id text, which createChild fills from child elements
 * and printValue writes back in the order ClrSysId, then MmbId. The constructor takes only mmbId,
 * and clrSysId is set separately.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemMemberIdentification2 extends EbicsElement {
    private static final long serialVersionUID = 1;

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
    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {

        if (parser.isParentUri(namespaceUri)) {

            if ("ClrSysId".equals(localName) && parser.allowChild(0))
                return clrSysId = new ClearingSystemIdentification2Choice();

            // ClrSysId passes position 0 and MmbId passes (-1, 1), matching each child's place in
            // the printed order.
            if ("MmbId".equals(localName) && parser.allowChild(-1, 1))
                return mmbId = new Max35Text();

        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes position 1, the MmbId slot, to the end-of-element check.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {

        ps.printElement(null, "ClrSysId", clrSysId);
        ps.printElement(null, "MmbId", mmbId);
    }

}
