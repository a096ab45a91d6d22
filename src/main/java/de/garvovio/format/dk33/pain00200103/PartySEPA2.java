/*
 * Holds one mandatory PrvtId child of type PersonIdentificationSEPA2. The constructor with an
 * argument is for writing and the empty one for parsing, createChild fills the field, endElement
 * checks it and printValue writes it back as PrvtId.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartySEPA2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private PersonIdentificationSEPA2 prvtId;

  public PersonIdentificationSEPA2 getPrvtId() {
    return prvtId;
  }

  public PartySEPA2(PersonIdentificationSEPA2 prvtId) {
    this.prvtId = prvtId;
  }

  public PartySEPA2() {
  }

  /**
   * Only PrvtId in the parent's namespace, at position 0, is accepted; anything else returns null.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri) && "PrvtId".equals(localName) && parser.allowChild(0)) {
      return prvtId = new PersonIdentificationSEPA2();
    }
    return null;
  }

  /**
   * PrvtId is the single child at index 0, so that index is checked as mandatory when the element
   * closes.
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "PrvtId", prvtId);
  }

}
