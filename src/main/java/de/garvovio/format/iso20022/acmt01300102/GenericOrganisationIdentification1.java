/*
 * Holds one organisation identification: an Id text, a scheme name and an issuer text, each a
 * child element. While parsing, createChild builds each child as its tag arrives and stores it in
 * its field. endElement then runs a closing check, and printValue writes the children back as Id,
 * SchmeNm, Issr.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
   * Id has no setter, so outside parsing only the one-argument constructor fills it.
   */
  private Max35Text id;

  public Max35Text getId() {
    return this.id;
  }

  private OrganisationIdentificationSchemeName1Choice schmeNm;

  public OrganisationIdentificationSchemeName1Choice getSchmeNm() {
    return this.schmeNm;
  }

  public void setSchmeNm(OrganisationIdentificationSchemeName1Choice schmeNm) {
    this.schmeNm = schmeNm;
  }

  private Max35Text issr;

  public Max35Text getIssr() {
    return this.issr;
  }

  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  public GenericOrganisationIdentification1(Max35Text id) {
    this.id = id;
  }

  public GenericOrganisationIdentification1() {
  }

  /**
   * Names outside the parent's namespace, unknown names and slots the parser refuses all return
   * null. Each new child is stored before it is returned, so the parser fills the object that is
   * printed later.
   */
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0)) {
        return this.id = new Max35Text();
      } else if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
        return this.schmeNm = new OrganisationIdentificationSchemeName1Choice();
      } else if ("Issr".equals(localName) && parser.allowChild(0, 2)) {
        return this.issr = new Max35Text();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 0 is the slot that Id is created under in createChild.
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps) {
    // The order of these calls fixes the order of the children in the output.
    ps.printElement(null, "Id", this.id);
    ps.printElement(null, "SchmeNm", this.schmeNm);
    ps.printElement(null, "Issr", this.issr);
  }
}
