/*
 * Models a creditor reference type made of a CdOrPrtry choice and an issuer text (Issr). Instances
 * built in code get the choice from the constructor and the issuer from setIssr. Parsed instances
 * get both from createChild, which stores each new child in its field before the parser fills it.
 * endElement runs the parser's check on the collected children, and printValue writes CdOrPrtry
 * before Issr.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private CreditorReferenceType1Choice cdOrPrtry;
  private Max35Text issr;

  /**
   * There is no setter, so the choice is fixed once the object is constructed or parsed.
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
    this.cdOrPrtry = cdOrPrtry;
  }
  
  public CreditorReferenceType2()
  {
    super();
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("CdOrPrtry".equals(localName) && parser.allowChild(0))
        return cdOrPrtry = new CreditorReferenceType1Choice();
      if ("Issr".equals(localName) && parser.allowChild(1))
        return issr = new Max35Text();
    }
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "CdOrPrtry", cdOrPrtry);
    ps.printElement(null, "Issr", issr);
  }
}
