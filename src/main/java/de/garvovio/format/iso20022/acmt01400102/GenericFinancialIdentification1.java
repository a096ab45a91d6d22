/*
 * Represents a generic identifier for a financial institution, built from an Id, an
 * optional-looking scheme name choice and an issuer. Id has no setter, so it comes only from the
 * one-argument constructor or from parsing, while SchmeNm and Issr can also be set directly.
 * During parsing, createChild maps Id, SchmeNm and Issr tags to new children. endElement checks
 * index 0, and printValue emits the three children in their parse order.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericFinancialIdentification1 extends EbicsElement {
  private static final long serialVersionUID = 1L;
  
  /** Schl&uuml;ssel zur Einordnung der Finanzinstitution */
  private Max35Text id;
  public Max35Text getId() { return id; }
  
  private FinancialIdentificationSchemeName1Choice schmeNm;
  public FinancialIdentificationSchemeName1Choice getSchmeNm() { return schmeNm; }
  public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm) { this.schmeNm = schmeNm; }
  
  private Max35Text issr;
  /** Wer hat den Identifikator vergeben? */
  public Max35Text getIssr() { return issr; }
  public void setIssr(Max35Text issr) { this.issr = issr; }
  
  public GenericFinancialIdentification1(Max35Text id) {
    this.id = id;
  }
  
  public GenericFinancialIdentification1() {}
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
          // The scheme name is itself a choice element, so its Cd or Prtry content is parsed by
          // that class rather than here.
          return schmeNm = new FinancialIdentificationSchemeName1Choice();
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
    // Index 0 refers to the Id slot, the first tag handled in createChild.
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
    ps.printElement(null, "SchmeNm", schmeNm);
    ps.printElement(null, "Issr", issr);
  }
  
}
