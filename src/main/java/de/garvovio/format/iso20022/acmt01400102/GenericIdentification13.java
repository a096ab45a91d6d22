/*
 * Represents a short identifier whose Id and Issr both lack setters and are supplied together by
 * the two-argument constructor, while SchmeNm has a setter. createChild maps each of the three
 * tags to a new child. endElement then gives the parser's mandatory check index 2, the Issr
 * position. printValue writes Id, SchmeNm and Issr in that order.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification13 extends EbicsElement {
  private static final long serialVersionUID = 1L;
  
  /** Identifikationsmerkmal, maximale L&auml;nge 4 */
  private Max4AlphaNumericText id;
  public Max4AlphaNumericText getId() { return id; }
  
  private Max35Text schmeNm;
  public Max35Text getSchmeNm() { return schmeNm; }
  public void setSchmeNm(Max35Text schmeNm) { this.schmeNm = schmeNm; }
  
  private Max35Text issr;
  public Max35Text getIssr() { return issr; }
  
  /**
   * The only way to fill id and issr outside parsing, so both must be known when the object is
   * built.
   */
  public GenericIdentification13(Max4AlphaNumericText id, Max35Text issr) {
    this.id = id;
    this.issr = issr;
  }
  
  public GenericIdentification13() {}
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
                                     String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      
      if ("Id".equals(localName)) {
        if (parser.allowChild(0)) {
          return id = new Max4AlphaNumericText();
        }
      }
      
      if ("SchmeNm".equals(localName)) {
        if (parser.allowChild(1)) {
          return schmeNm = new Max35Text();
        }
      }
      
      if ("Issr".equals(localName)) {
        if (parser.allowChild(0, 2)) {
          return issr = new Max35Text();
        }
      }
      
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 2 here differs from the 0 used by the sibling Generic classes and points at Issr, the
    // last tag handled in createChild.
    parser.checkLastMandatory(2);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
    ps.printElement(null, "SchmeNm", schmeNm);
    ps.printElement(null, "Issr", issr);
  }
  
}
