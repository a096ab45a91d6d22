/*
 * Holds one mandatory OrgId child of type OrganisationIdentificationSEPA. The constructor with an
 * argument is for writing and the empty one for parsing, createChild fills the field, endElement
 * checks it and printValue writes it back as OrgId.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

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

  /**
   * Only OrgId in the parent's namespace, at position 0, is accepted; anything else returns null.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri) && "OrgId".equals(localName) && parser.allowChild(0)) {
      return orgId = new OrganisationIdentificationSEPA();
    }
    return null;
  }

  /**
   * OrgId is the single child at index 0, so that index is checked as mandatory when the element
   * closes.
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "OrgId", orgId);
  }

}
