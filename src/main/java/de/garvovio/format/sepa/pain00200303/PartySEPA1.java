/*
 * Wraps a single OrgId child, an OrganisationIdentificationSEPA. It is given through the
 * constructor or created by createChild while parsing, and written back as one OrgId element.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * SEPA PartySEPA1
 */
public class PartySEPA1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private OrganisationIdentificationSEPA orgId;

    public OrganisationIdentificationSEPA getOrgId() {
        return orgId;
    }

    public PartySEPA1(OrganisationIdentificationSEPA orgId) {
        this.orgId = orgId;
    }

    public PartySEPA1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // OrgId is the only accepted name, at index 0. Anything else, or a URI failing
        // isParentUri, yields null.
        if (parser.isParentUri(uri))
            if ("OrgId".equals(localName) && parser.allowChild(0))
                return orgId = new OrganisationIdentificationSEPA();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 names OrgId as the mandatory child checked when the element closes.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "OrgId", orgId);
    }
}
