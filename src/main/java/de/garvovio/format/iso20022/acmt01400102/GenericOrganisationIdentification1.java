/*
 * Represents a generic identifier for an organisation: an Id that has no setter, a scheme name
 * choice and an issuer. The one-argument constructor or parsing supplies Id, while the setters
 * cover the other two. createChild turns Id, SchmeNm and Issr tags into new children, each
 * replacing any earlier value. endElement asks the parser to check index 0. printValue writes the
 * children back in the same order.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement {
  private static final long serialVersionUID = 1L;
  
  /** Schl&uuml;ssel zur Einordnung der Organisation */
  private Max35Text id;
  public Max35Text getId() { return id; }
  
  private OrganisationIdentificationSchemeName1Choice schmeNm;
  public OrganisationIdentificationSchemeName1Choice getSchmeNm() { return schmeNm; }
  public void setSchmeNm(OrganisationIdentificationSchemeName1Choice schmeNm) { this.schmeNm = schmeNm; }
  
  private Max35Text issr;
  /** Wer hat den Identifikator vergeben? */
  public Max35Text getIssr() { return issr; }
  public void setIssr(Max35Text issr) { this.issr = issr; }
  
  public GenericOrganisationIdentification1(Max35Text id) {
    this.id = id;
  }
  
  public GenericOrganisationIdentification1() {}
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
                                     String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      
      if ("Id".equals(localName)) {
        if (parser.allowChild(0)) {
          return id = new Max35Text();
        }
      }
      
      if ("SchmeNm".equals(localName)) {
        if (parser.allowChild(1)) {
          // SchmeNm is a choice type, so the new object handles its own nested content after being
          // returned to the parser.
          return schmeNm = new OrganisationIdentificationSchemeName1Choice();
        }
      }
      
      if ("Issr".equals(localName)) {
        if (parser.allowChild(0, 2)) {
          // Issr passes indices 0 and 2 to allowChild, unlike the single index used for Id and
          // SchmeNm.
          return issr = new Max35Text();
        }
      }
      
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is the Id position, the first tag handled in createChild.
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
    ps.printElement(null, "SchmeNm", schmeNm);
    ps.printElement(null, "Issr", issr);
  }
  
}
