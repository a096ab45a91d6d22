/*
 * Pairs a required reference-type choice with an optional issuer text. Parsing assigns CdOrPrtry
 * to position 0 and Issr to position 1. The end check names position 0, the last required child,
 * since Issr may be absent. printValue writes the two children in that same order, CdOrPrtry
 * first.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType2 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * CreditorReferenceType1Choice
   * [1..1]
   * Choice of reference to be used for the credit transfer.
   */
  private CreditorReferenceType1Choice cdOrPrtry;

  public CreditorReferenceType1Choice getCdOrPrtry() {
    return cdOrPrtry;
  }

  /**
   * Max35Text
   * [0..1]
   * Issuer of the reference identifying type.
   */
  private Max35Text issr;

  public Max35Text getIssr() {
    return issr;
  }

  /**
   * Only the optional issuer has a setter; the required choice is set through the constructor or
   * by parsing.
   */
  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  public CreditorReferenceType2(CreditorReferenceType1Choice cdOrPrtry) {
    this.cdOrPrtry = cdOrPrtry;
  }

  public CreditorReferenceType2() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
        // The new instance is stored in the field and also returned, so the caller and
        // getCdOrPrtry refer to the same object.
        return this.cdOrPrtry = new CreditorReferenceType1Choice();
      }
      if ("Issr".equals(localName) && parser.allowChild(1)) {
        return this.issr = new Max35Text();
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
    {
      EbicsElement child = this.cdOrPrtry;
      ps.printElement(null, "CdOrPrtry", child);
    }
    {
      EbicsElement child = this.issr;
      ps.printElement(null, "Issr", child);
    }
  }

}
