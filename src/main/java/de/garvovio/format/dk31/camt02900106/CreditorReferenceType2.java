/*
 * Models an element with a required CdOrPrtry child and an optional Issr text, filled either
 * through the constructor and setter or by the parser. While parsing, createChild builds each
 * child as its start tag arrives and stores it in the matching field. endElement then runs the
 * mandatory check, and printValue writes both children back in the same order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private CreditorReferenceType1Choice cdOrPrtry;

  private Max35Text issr;

  public CreditorReferenceType1Choice getCdOrPrtry() {
    return cdOrPrtry;
  }

  public Max35Text getIssr() {
    return issr;
  }

  public void setIssr(Max35Text issr) { this.issr = issr; }

  public CreditorReferenceType2(CreditorReferenceType1Choice cdOrPrtry) {
    this.cdOrPrtry = cdOrPrtry;
  }
  
  public CreditorReferenceType2() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Names outside the parent's namespace, or not listed here, return null. The index given to
    // allowChild is the child's position: CdOrPrtry is 0 and Issr is 1.
    if( parser.isParentUri(uri) ) {
      if( "CdOrPrtry".equals(localName) && parser.allowChild(0) )
        return cdOrPrtry = new CreditorReferenceType1Choice();
      if( "Issr".equals(localName) && parser.allowChild(1) )
        return issr = new Max35Text();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Position 0 is CdOrPrtry, the field the constructor takes and the only one without a setter.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CdOrPrtry", cdOrPrtry);
    ps.printElement(null, "Issr", issr);
  }
}
