/*
 * Models one creditor reference element holding a mandatory CdOrPrtry choice and an optional Issr
 * text. It is read from XML through createChild and endElement and written back through
 * printValue. During parsing, each recognised child name creates a fresh empty object, stores it
 * in the matching field and returns it so the parser can fill it. Printing emits the two children
 * in the same order that createChild accepts them.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private de.garvovio.format.iso20022.camt05400108.CreditorReferenceType1Choice cdOrPrtry;
  private de.garvovio.format.iso20022.camt05400108.Max35Text issr;

  public CreditorReferenceType2(de.garvovio.format.iso20022.camt05400108.CreditorReferenceType1Choice cdOrPrtry) {
    this.cdOrPrtry = cdOrPrtry;
  }

  public CreditorReferenceType2() {
    super();
  }

  public de.garvovio.format.iso20022.camt05400108.CreditorReferenceType1Choice getCdOrPrtry() {
    return this.cdOrPrtry;
  }

  public de.garvovio.format.iso20022.camt05400108.Max35Text getIssr() {
    return this.issr;
  }

  public void setIssr(de.garvovio.format.iso20022.camt05400108.Max35Text value) {
    this.issr = value;
  }

  /**
   * Returns null for any name other than these two, for a foreign namespace, or when allowChild
   * returns false for it, so an unexpected child is never stored in a field.
   */
  protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
    if (parser.isParentUri(namespaceURI)) {
      if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
        this.cdOrPrtry = new de.garvovio.format.iso20022.camt05400108.CreditorReferenceType1Choice();
        return this.cdOrPrtry;
      } else if ("Issr".equals(localName) && parser.allowChild(1)) {
        this.issr = new de.garvovio.format.iso20022.camt05400108.Max35Text();
        return this.issr;
      }
    }
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CdOrPrtry", this.cdOrPrtry);
    ps.printElement(null, "Issr", this.issr);
  }
}
