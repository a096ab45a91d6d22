/*
 * Identifies a tax party by tax ID, registration ID and tax type, each a Max35Text. createChild
 * maps TaxId, RegnId and TaxTp in the parent namespace, at positions 0, 1 and 2, to new objects.
 * printValue writes them back in that same order, and no end check is added.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty1 extends EbicsElement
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
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String nsUri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(nsUri))
    {
      if ("TaxId".equals(localName) && parser.allowChild(0)) return taxId = new Max35Text();
      if ("RegnId".equals(localName) && parser.allowChild(-1, 1)) return regnId = new Max35Text();
      // Any other child returns null here, including an Authstn that TaxParty2 would accept.
      if ("TaxTp".equals(localName) && parser.allowChild(-1, 2)) return taxTp = new Max35Text();
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream elementPs)
  {
    // Uses the same order as the positions in createChild, so printed output follows the parse
    // sequence.
    elementPs.printElement(null, "TaxId", taxId);
    elementPs.printElement(null, "RegnId", regnId);
    elementPs.printElement(null, "TaxTp", taxTp);
  }
}
