/*
 * Models a person identification with a mandatory Id and optional SchmeNm and Issr children. Only
 * Id comes through the constructor; the optional parts come from setters or parsing. createChild
 * builds each child by tag name with its own position number, and printValue writes the fields in
 * the order Id, SchmeNm, Issr.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericPersonIdentification1 extends EbicsElement {
  
  private static final long serialVersionUID = 1L;

  /**
   * No setter exists, so only the constructor or parsing changes it.
   */
  private Max35Text id;
  private PersonIdentificationSchemeName1Choice schmeNm;
  private Max35Text issr;
  
  public Max35Text getId() {
    return id;
  }

  public PersonIdentificationSchemeName1Choice getSchmeNm() {
    return schmeNm;
  }

  public void setSchmeNm(PersonIdentificationSchemeName1Choice schmeNm) {
    this.schmeNm = schmeNm;
  }

  public Max35Text getIssr() {
    return issr;
  }

  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  public GenericPersonIdentification1(Max35Text id) {
    this.id = id;
  }
  
  public GenericPersonIdentification1() {
    
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws SAXException {
    if(parser.isParentUri(uri)) {
      if("Id".equals(localName) && parser.allowChild(0)) {
        id = new Max35Text();
        return id;
      }
      // SchmeNm takes position 1, following Id at 0.
      if("SchmeNm".equals(localName) && parser.allowChild(1)) {
        schmeNm = new PersonIdentificationSchemeName1Choice();
        return schmeNm;
      }
      // Issr passes two numbers, 0 and 2, while Id and SchmeNm pass one; reordering children means
      // updating these numbers with printValue.
      if("Issr".equals(localName) && parser.allowChild(0, 2)) {
        issr = new Max35Text();
        return issr;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Position 0, Id, is the last mandatory child; both other children are optional.
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Unset SchmeNm or Issr reach printElement as null.
    ps.printElement(null, "Id", id);
    ps.printElement(null, "SchmeNm", schmeNm);
    ps.printElement(null, "Issr", issr);
  }
}
