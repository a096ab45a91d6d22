/*
 * Holds a generic organisation identifier: a required Id text plus an optional scheme name and an
 * optional issuer. Code can fill it through the constructor and setters, or the XML parser fills
 * it by calling createChild once for each child tag. printValue then writes the children back out
 * in the order Id, SchmeNm, Issr. The slot numbers passed to the parser follow that same order, 0
 * to 2, and endElement finishes by checking slot 0.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  
  /**
   * Only the constructor or the parser sets this field; it has no setter.
   */
  private Max35Text id;
  
  public Max35Text getId() {
    return id;
  }
  
  private OrganisationIdentificationSchemeName1Choice schmeNm;
  
  public OrganisationIdentificationSchemeName1Choice getSchmeNm() {
    return schmeNm;
  }
  
  public void setSchmeNm(OrganisationIdentificationSchemeName1Choice schmeNm) {
    this.schmeNm = schmeNm;
  }
  
  private Max35Text issr;
  
  public Max35Text getIssr() {
    return issr;
  }
  
  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }
  
  public GenericOrganisationIdentification1(Max35Text id) {
    this.id = id;
  }
  
  public GenericOrganisationIdentification1() {
  }
  
  
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws SAXException {
    // A child in another namespace returns null, as does an unknown name or one the parser refuses
    // at this point.
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0)) {
        return id = new Max35Text();
      }
      if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
        return schmeNm = new OrganisationIdentificationSchemeName1Choice();
      }
      // Issr passes Id's slot 0 together with its own slot 2. Every two-number call in these
      // classes pairs the nearest required slot before the element with the element's own slot.
      if ("Issr".equals(localName) && parser.allowChild(0,2)) {
        return issr = new Max35Text();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
    ps.printElement(null, "SchmeNm", schmeNm);
    ps.printElement(null, "Issr", issr);
  }
  

}
