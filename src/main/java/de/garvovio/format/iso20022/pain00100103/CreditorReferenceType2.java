/*
 * Holds a creditor reference type: a Cd-or-Prtry choice plus an issuer text. Parsing fills each
 * field when its tag appears, endElement hands index 0 to checkLastMandatory, and printValue
 * writes CdOrPrtry before Issr.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType2 extends EbicsElement {
  private static final long serialVersionUID = 1L;
  private CreditorReferenceType1Choice cdOrPrtry; 
  public CreditorReferenceType1Choice getCdOrPrtry() { return cdOrPrtry; }
  private Max35Text issr; 
  public Max35Text getIssr() { return issr; }
  public void setIssr(Max35Text issr) { this.issr = issr; }

  public CreditorReferenceType2(CreditorReferenceType1Choice cdOrPrtry) {
    this.cdOrPrtry = cdOrPrtry;
  }
  public CreditorReferenceType2() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // CdOrPrtry takes index 0 and Issr index 1. These are the same indexes that allowChild and
      // checkLastMandatory receive.
      if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
        return  (cdOrPrtry = new CreditorReferenceType1Choice());
      } else
      if ("Issr".equals(localName) && parser.allowChild(1)) {
        return  (issr = new Max35Text());
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is the CdOrPrtry slot, the value the constructor requires.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CdOrPrtry", cdOrPrtry);
    ps.printElement(null, "Issr", issr);
  }

}
