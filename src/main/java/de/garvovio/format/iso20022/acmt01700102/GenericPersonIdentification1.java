/*
 * Holds a generic person identification: a required Id of up to 35 characters with an optional
 * PersonIdentificationSchemeName1Choice and an optional issuer. Only the constructor or parsing
 * can set Id, since no setter exists for it. createChild fills the fields from parsed elements.
 * endElement checks index 0 through the parser. printValue writes Id, then SchmeNm, then Issr.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericPersonIdentification1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private Max35Text id;

  public Max35Text getId() {
    return this.id;
  }

  private PersonIdentificationSchemeName1Choice schmeNm;

  public PersonIdentificationSchemeName1Choice getSchmeNm() {
    return this.schmeNm;
  }

  public void setSchmeNm(PersonIdentificationSchemeName1Choice schmeNm) {
    this.schmeNm = schmeNm;
  }

  private Max35Text issr;

  public Max35Text getIssr() {
    return this.issr;
  }

  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  public GenericPersonIdentification1(Max35Text id) {
    this.id = id;
  }

  public GenericPersonIdentification1() {
  }

  /**
   * The allowChild indices are 0 for Id, 1 for SchmeNm and 0, 2 for Issr. Any other element
   * returns null.
   */
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0)) {
        return this.id = new Max35Text();
      } else if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
        return this.schmeNm = new PersonIdentificationSchemeName1Choice();
      } else if ("Issr".equals(localName) && parser.allowChild(0, 2)) {
        return this.issr = new Max35Text();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", this.id);
    ps.printElement(null, "SchmeNm", this.schmeNm);
    ps.printElement(null, "Issr", this.issr);
  }
}
