/*
 * Identifies a tax party by tax ID, registration ID and tax type, like TaxParty1, plus a nested
 * TaxAuthorisation1. createChild maps TaxId, RegnId, TaxTp and Authstn to positions 0 to 3. It
 * stores each new object in its field and returns it for the parser to fill. printValue writes
 * them back in the same order.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  private Max35Text taxId;
  public Max35Text getTaxId() { return taxId; }
  public void setTaxId(Max35Text value) { taxId = value; }
  private Max35Text regnId;
  public Max35Text getRegnId() { return regnId; }
  public void setRegnId(Max35Text value) { regnId = value; }
  private Max35Text taxTp;
  public Max35Text getTaxTp() { return taxTp; }
  public void setTaxTp(Max35Text value) { taxTp = value; }
  /**
   * The authorisation is a nested element with its own Titl and Nm children. TaxAuthorisation1
   * parses them once it is returned from createChild.
   */
  private TaxAuthorisation1 authstn;
  public TaxAuthorisation1 getAuthstn() { return authstn; }
  public void setAuthstn(TaxAuthorisation1 value) { authstn = value; }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String nsUri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(nsUri))
    {
      if ("TaxId".equals(localName) && parser.allowChild(0)) return taxId = new Max35Text();
      if ("RegnId".equals(localName) && parser.allowChild(-1, 1)) return regnId = new Max35Text();
      if ("TaxTp".equals(localName) && parser.allowChild(-1, 2)) return taxTp = new Max35Text();
      // Authstn takes the last position, 3. Each accepted child creates a fresh object that
      // replaces whatever the field held before.
      if ("Authstn".equals(localName) && parser.allowChild(-1, 3)) return authstn = new TaxAuthorisation1();
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream elementPs)
  {
    elementPs.printElement(null, "TaxId", taxId);
    elementPs.printElement(null, "RegnId", regnId);
    elementPs.printElement(null, "TaxTp", taxTp);
    elementPs.printElement(null, "Authstn", authstn);
  }
}
