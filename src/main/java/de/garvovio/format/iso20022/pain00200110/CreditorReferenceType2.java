/*
 * Holds a creditor reference type: a mandatory code-or-proprietary choice, then an optional
 * issuer. Parsing fills each field by local name and position, and printing writes the fields back
 * in the same order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Type : CreditorReferenceType2<br>
 * Type of a creditor reference, with its optional issuer.<br>
 * 
 * </p>
 */
public class CreditorReferenceType2 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * Set only by the constructor or by parsing, because this field has no setter.
   */
  private CreditorReferenceType1Choice cdOrPrtry;

  /**
   * Type 'CreditorReferenceType1Choice' is mandatory
   */
  public CreditorReferenceType1Choice getCdOrPrtry() {
    return cdOrPrtry;
  }

  private Max35Text issr;

  /**
   * Type 'Max35Text' is optional
   */
  public Max35Text getIssr() {
    return issr;
  }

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
      if ("CdOrPrtry".equals(localName)) {
        // CdOrPrtry must take position 0 and Issr position 1, which matches the order printValue
        // writes. A name outside the parent's namespace falls through to null.
        if (parser.allowChild(0)) {
          return cdOrPrtry = new CreditorReferenceType1Choice();
        }
      }
      else if ("Issr".equals(localName)) {
        if (parser.allowChild(1)) {
          return issr = new Max35Text();
        }
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 0 is CdOrPrtry, the last mandatory child; the issuer at 1 may be missing.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CdOrPrtry", cdOrPrtry);
    ps.printElement(null, "Issr", issr);
  }
}
