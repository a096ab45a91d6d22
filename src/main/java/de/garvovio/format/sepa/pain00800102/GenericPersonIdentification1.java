/*
 * Models a person identification with a required Id and optional SchmeNm and Issr. While parsing,
 * createChild fills each field as its element arrives and passes the parser that child's index in
 * the order printValue writes, 0 to 2; endElement passes 0, the Id's index, to checkLastMandatory.
 * Setters exist only for the two optional fields.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 *
 * Required:
 *   Id
 * (Optional)
 *   SchmeNm?
 *   Issr?
 *
 */
public class GenericPersonIdentification1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private Max35Text id;
  public Max35Text getId() {
    return id;
  }

  private PersonIdentificationSchemeName1Choice schmeNm;
  public PersonIdentificationSchemeName1Choice getSchmeNm() {
    return schmeNm;
  }
  public void setSchmeNm(PersonIdentificationSchemeName1Choice schmeNm) {
    this.schmeNm = schmeNm;
  }

  private Max35Text issr;
  public Max35Text getIssr() {
    return issr;
  }
  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }


  public GenericPersonIdentification1(Max35Text id) {
    this.id = id;
  }
  public GenericPersonIdentification1() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0)) {
        id = new Max35Text();
        return id;
      }
      if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
        schmeNm = new PersonIdentificationSchemeName1Choice();
        return schmeNm;
      }
      // Two indexes are given here: 0 for the Id position that comes before the optional SchmeNm,
      // and 2 for Issr's own slot.
      if ("Issr".equals(localName) && parser.allowChild(0,2)) {
        issr = new Max35Text();
        return issr;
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
    // Same order as the createChild indexes: Id, SchmeNm, Issr.
    ps.printElement(null, "Id", id);
    ps.printElement(null, "SchmeNm", schmeNm);
    ps.printElement(null, "Issr", issr);
  }
}
