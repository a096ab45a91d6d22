/*
 * Represents a generic account identifier: an Id with no setter, plus a scheme name and an issuer
 * that do have setters. Id is filled either by the one-argument constructor or by parsing.
 * createChild builds each child from its tag name. endElement hands index 0 to the parser's
 * mandatory check. printValue writes Id, SchmeNm and Issr in that order.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** Nationaler, technischer Identifikator */
public class GenericAccountIdentification1 extends EbicsElement {
  private static final long serialVersionUID = 1L;
  
  /** Nationaler, technischer Identifikator */
  private Max34Text id;
  public Max34Text getId() { return id; }
  
  private AccountSchemeName1Choice schmeNm;
  public AccountSchemeName1Choice getSchmeNm() { return schmeNm; }
  public void setSchmeNm(AccountSchemeName1Choice schmeNm) { this.schmeNm = schmeNm; }
  
  private Max35Text issr;
  public Max35Text getIssr() { return issr; }
  public void setIssr(Max35Text issr) { this.issr = issr; }
  
  public GenericAccountIdentification1(Max34Text id) {
    this.id = id;
  }
  
  public GenericAccountIdentification1() {}
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
                                     String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      
      if ("Id".equals(localName)) {
        if (parser.allowChild(0)) {
          // Parsing is the only path besides the constructor that assigns id; a second Id tag
          // replaces the first if the parser allows it.
          return id = new Max34Text();
        }
      }
      
      if ("SchmeNm".equals(localName)) {
        if (parser.allowChild(1)) {
          return schmeNm = new AccountSchemeName1Choice();
        }
      }
      
      if ("Issr".equals(localName)) {
        // Issr passes two indices, 0 and 2, while Id and SchmeNm pass one index each.
        if (parser.allowChild(0, 2)) {
          return issr = new Max35Text();
        }
      }
      
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is the position of Id in createChild.
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
    ps.printElement(null, "SchmeNm", schmeNm);
    ps.printElement(null, "Issr", issr);
  }
  
}
