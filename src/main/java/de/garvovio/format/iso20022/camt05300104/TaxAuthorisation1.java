/*
 * Holds an authorisation's title and name. It reads them from the Titl and Nm children in the
 * parent namespace and prints them back in that order, with no end-of-element check added.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAuthorisation1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  private Max35Text titl;
  public Max35Text getTitl() { return titl; }
  public void setTitl(Max35Text value) { titl = value; }
  private Max140Text nm;
  public Max140Text getNm() { return nm; }
  public void setNm(Max140Text value) { nm = value; }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String nsUri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(nsUri))
    {
      if ("Titl".equals(localName) && parser.allowChild(0)) return titl = new Max35Text();
      // Nm takes position 1, after Titl at 0. Each accepted Titl or Nm creates a new object that
      // overwrites the field.
      if ("Nm".equals(localName) && parser.allowChild(-1, 1)) return nm = new Max140Text();
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream elementPs)
  {
    elementPs.printElement(null, "Titl", titl);
    elementPs.printElement(null, "Nm", nm);
  }
}
