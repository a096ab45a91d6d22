/*
 * Carries one signature as Base64 element content plus a PartnerID attribute; the constructor sets
 * both when writing, and setAttributes sets the partner when parsing.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.types.PartnerID;

import org.xml.sax.SAXException;

/**
 * An A004 signature in binary form with the signer's customer ID (S001 only).
 */
public class OrderSignature extends Base64Element {

    private static final long serialVersionUID = 1L;

    private PartnerID partnerID;

    public OrderSignature() {
    }

    public OrderSignature(PartnerID partnerID, byte[] signature) {
        super(signature);
        this.partnerID = partnerID;
    }

    public PartnerID getPartnerID() {
        return partnerID;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        ps.addAttribute("PartnerID", partnerID);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // A fresh PartnerID is made on every parse and filled from the mandatory attribute,
        // replacing any earlier value.
        partnerID = new PartnerID();
        attributes.setMandatoryValue("PartnerID", partnerID);
    }
}
