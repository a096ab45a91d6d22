/*
 * Pairs a required creditor reference type choice with an optional issuer text. createChild builds
 * it from XML, endElement checks it, and printValue writes it out in sequence order.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  // xs:sequence
  private CreditorReferenceType1Choice cdOrPrtry; // required
  private Max35Text issr; // minOccurs=0
  
  /**
   * There is no setter, so cdOrPrtry comes only from the one-argument constructor or from parsing.
   */
  public CreditorReferenceType1Choice getCdOrPrtry()
  {
    return cdOrPrtry;
  }
  
  
  public Max35Text getIssr()
  {
    return issr;
  }
  
  
  public void setIssr(Max35Text issr)
  {
    this.issr = issr;
  }
  
  
  public CreditorReferenceType2(CreditorReferenceType1Choice cdOrPrtry)
  {
    super();
    this.cdOrPrtry = cdOrPrtry;
  }

  
  public CreditorReferenceType2()
  {
    super();
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // Issr uses the one-argument allowChild(1) because the child directly before it, CdOrPrtry
      // at index 0, is required.
      if ("CdOrPrtry".equals(localName) && parser.allowChild(0))
        return this.cdOrPrtry = new CreditorReferenceType1Choice();
      else if ("Issr".equals(localName) && parser.allowChild(1))
        return this.issr = new Max35Text();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Index 0 is CdOrPrtry, the only required child.
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "CdOrPrtry", this.cdOrPrtry);
    ps.printElement(null, "Issr", this.issr);
  }
}
