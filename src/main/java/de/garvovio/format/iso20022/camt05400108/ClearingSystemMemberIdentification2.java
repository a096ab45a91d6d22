package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Information that locates and identifies a specific agent within a clearing system.
 */
public class ClearingSystemMemberIdentification2 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Identification of a clearing system.
     */
    private ClearingSystemIdentification2Choice clrSysId;

    /**
     * Identification of a clearing system.
     */
    public ClearingSystemIdentification2Choice getClrSysId() {
        return clrSysId;
    }

    /**
     * {@link #clrSysId} @see #getClrSysId()
     */
    public void setClrSysId(ClearingSystemIdentification2Choice clrSysId) {
        this.clrSysId = clrSysId;
    }

    /**
     * Identification of an agent within a clearing system.
     */
    private Max35Text mmbId;

    /**
     * Identification of an agent within a clearing system.
     */
    public Max35Text getMmbId() {
        return mmbId;
    }

    /**
     * @param mmbId
     *            Identification of an agent within a clearing system.
     */
    public ClearingSystemMemberIdentification2(Max35Text mmbId) {
        this.mmbId = mmbId;
    }

    /**
     * Creates an empty {@link ClearingSystemMemberIdentification2}.
     */
    public ClearingSystemMemberIdentification2() {
    }

    /** {@inheritDoc} */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if(parser.isParentUri(uri)) {
            if("ClrSysId".equals(localName) && parser.allowChild(0)) {
                // ClrSysId may only appear first, before MmbId.
                return clrSysId = new ClearingSystemIdentification2Choice();
            }
            // MmbId is accepted whether or not ClrSysId came before it, listed as -1 and 1.
            if("MmbId".equals(localName) && parser.allowChild(-1, 1)) {
                return mmbId = new Max35Text();
            }
        }
        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Fails unless MmbId, index 1, was read; ClrSysId stays optional.
        parser.checkLastMandatory(1);
    }

    /** {@inheritDoc} */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "ClrSysId", clrSysId);
        ps.printElement(null, "MmbId", mmbId);
    }

}
