/*
 * Maps a person identification, with a required Id and an optional SchmeNm and Issr, between XML
 * and objects. createChild turns each recognised name into an empty child object held in its
 * field, and the parser fills the returned object. When the element closes, endElement checks the
 * required Id, and printValue emits the three children in parse-index order. The optional children
 * come in through setters rather than the constructor.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Serialize/deserialize routines for pain.001.001.09
 */
public class GenericPersonIdentification1 extends EbicsElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

  private Max35Text id;

  public Max35Text getId() {
    return this.id;
  }

  /** Optional child `PersonIdentificationSchemeName1Choice`. */
  private PersonIdentificationSchemeName1Choice schmeNm;

  /** Gets child `PersonIdentificationSchemeName1Choice`. */
  public PersonIdentificationSchemeName1Choice getSchmeNm() {
    return this.schmeNm;
  }

  /** Sets `schmeNm`. */
  public void setSchmeNm(final PersonIdentificationSchemeName1Choice schmeNm) {
    this.schmeNm = schmeNm;
  }

  /** Optional child `Max35Text`. */
  private Max35Text issr;

  /** Gets child `Max35Text`. */
  public Max35Text getIssr() {
    return this.issr;
  }

  /** Sets `issr`. */
  public void setIssr(final Max35Text issr) {
    this.issr = issr;
  }

  public GenericPersonIdentification1(final Max35Text id) {
    this.id = id;
  }

  public GenericPersonIdentification1() {

  }

  @Override
  protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0)) {
        return this.id = new Max35Text();
      }
      if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
        return this.schmeNm = new PersonIdentificationSchemeName1Choice();
      }
      // Two arguments are used because optional SchmeNm lies between Issr at position 2 and Id at
      // 0, the nearest required child before it.
      if ("Issr".equals(localName) && parser.allowChild(0, 2)) {
        return this.issr = new Max35Text();
      }
    }
    return null;
  }

  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    // Only Id, at index 0, is required.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(final EbicsPrintStream ps) {
    ps.printElement(null, "Id", this.id);
    ps.printElement(null, "SchmeNm", this.schmeNm);
    ps.printElement(null, "Issr", this.issr);
  }

}
