/*
 * Represents a generic identifier for a person: an Id without a setter, a person scheme name
 * choice and an issuer. The Id comes from the one-argument constructor or from an Id tag during
 * parsing. createChild builds each child from its local name in the parent's namespace and returns
 * null for anything else. endElement checks index 0, and printValue emits Id, SchmeNm and Issr in
 * sequence.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericPersonIdentification1 extends EbicsElement {
  private static final long serialVersionUID = 1L;
  
  /** Schl&uuml;ssel zur Einordnung der Person */
  private Max35Text id;
  public Max35Text getId() { return id; }
  
  private PersonIdentificationSchemeName1Choice schmeNm;
  public PersonIdentificationSchemeName1Choice getSchmeNm() { return schmeNm; }
  public void setSchmeNm(PersonIdentificationSchemeName1Choice schmeNm) { this.schmeNm = schmeNm; }
  
  private Max35Text issr;
  /** Wer hat den Identifikator vergeben? */
  public Max35Text getIssr() { return issr; }
  public void setIssr(Max35Text issr) { this.issr = issr; }
  
  public GenericPersonIdentification1(Max35Text id) {
    this.id = id;
  }
  
  public GenericPersonIdentification1() {}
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
          // The returned choice object parses its own nested alternative, so this class only keeps
          // the reference.
          return schmeNm = new PersonIdentificationSchemeName1Choice();
        }
      }
      
      if ("Issr".equals(localName)) {
        if (parser.allowChild(0, 2)) {
          // Index pair 0 and 2 is forwarded unchanged to allowChild.
          return issr = new Max35Text();
        }
      }
      
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 matches the Id tag, the first in createChild.
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
    ps.printElement(null, "SchmeNm", schmeNm);
    ps.printElement(null, "Issr", issr);
  }
  
}
