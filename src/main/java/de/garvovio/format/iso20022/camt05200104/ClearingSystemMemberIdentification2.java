/*
 * Identifies a member of a clearing system by a member id text plus a clearing system
 * identification. createChild fills the two fields as their child elements arrive, and endElement
 * runs the parser's closing check with index 1. printValue writes ClrSysId before MmbId, the order
 * in which they are parsed.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
* Specifies the identification information of the clearing system member.
*/
public class ClearingSystemMemberIdentification2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private ClearingSystemIdentification2Choice clrSysId;
    /**
     * Set only through the one-argument constructor or by parsing, because there is no setter.
     */
    private Max35Text mmbId;

    /**
		* Identification of a national clearing system.
	*/
    public ClearingSystemIdentification2Choice getClrSysId() {
        return clrSysId;
    }

    public void setClrSysId(ClearingSystemIdentification2Choice value) {
        this.clrSysId = value;
    }

    /**
		* Identification of a member or participant in a clearing system.
	*/
    public Max35Text getMmbId() {
        return mmbId;
    }

    public ClearingSystemMemberIdentification2(Max35Text mmbId) {
        this.mmbId = mmbId;
    }

    public ClearingSystemMemberIdentification2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("ClrSysId".equals(localName) && parser.allowChild(0)) {
                return clrSysId = new ClearingSystemIdentification2Choice();
            }
            // MmbId passes the pair (-1, 1) while ClrSysId passes the single position 0. Each new
            // object is stored and returned for the parser to fill.
            if ("MmbId".equals(localName) && parser.allowChild(-1, 1)) {
                return mmbId = new Max35Text();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "ClrSysId", clrSysId);
        ps.printElement(null, "MmbId", mmbId);
    }
}
