/*
 * Models an identification with a mandatory Id and optional SchmeNm and Issr children. The
 * constructor takes only Id, and the optional parts come through setters or parsing. Parsing
 * creates each child by tag name with its own position number for the parser, and printValue
 * writes the three fields in the order Id, SchmeNm, Issr.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement {
  
  private static final long serialVersionUID = 1L;

  /**
   * Has no setter, so it can change only through the constructor or parsing.
   */
  private Max35Text id;
  private OrganisationIdentificationSchemeName1Choice schmeNm;
  private Max35Text issr;
  
  public Max35Text getId() {
    return id;
  }

  public OrganisationIdentificationSchemeName1Choice getSchmeNm() {
    return schmeNm;
  }

  public void setSchmeNm(OrganisationIdentificationSchemeName1Choice schmeNm) {
    this.schmeNm = schmeNm;
  }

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
    if(parser.isParentUri(uri)) {
      if("Id".equals(localName) && parser.allowChild(0)) {
        id = new Max35Text();
        return id;
      }
      // SchmeNm uses position 1, after Id's 0.
      if("SchmeNm".equals(localName) && parser.allowChild(1)) {
        schmeNm = new OrganisationIdentificationSchemeName1Choice();
        return schmeNm;
      }
      // Issr's check gets two numbers, 0 and 2, where Id and SchmeNm get one; a change to the
      // child order must keep these numbers in step with printValue.
      if("Issr".equals(localName) && parser.allowChild(0, 2)) {
        issr = new Max35Text();
        return issr;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Id's position 0 is passed as the last mandatory child, since SchmeNm and Issr are optional.
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // SchmeNm and Issr may still be null here and are passed to printElement unchanged.
    ps.printElement(null, "Id", id);
    ps.printElement(null, "SchmeNm", schmeNm);
    ps.printElement(null, "Issr", issr);
  }
}
