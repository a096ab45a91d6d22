/*
 * Models an element with three optional text children, Cd, Nb and Prtry, each a Max35Text with a
 * getter and setter. During parsing, createChild builds the matching child object and keeps it in
 * its field. printValue writes the three fields back in the same order: Cd, Nb, Prtry.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CorporateAction1
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private Max35Text cd;

  public Max35Text getCd()
  {
    return cd;
  }

  public void setCd(Max35Text cd)
  {
    this.cd = cd;
  }

  private Max35Text nb;

  public Max35Text getNb()
  {
    return nb;
  }

  public void setNb(Max35Text nb)
  {
    this.nb = nb;
  }

  private Max35Text prtry;

  public Max35Text getPrtry()
  {
    return prtry;
  }

  public void setPrtry(Max35Text prtry)
  {
    this.prtry = prtry;
  }

  /**
   * Only names in the parent's namespace are considered, and the name is compared before
   * allowChild is asked, so allowChild is never consulted for an unlisted name. Each new child is
   * stored in its field and that same instance is returned; anything else yields null.
   */
  protected EbicsElement createChild(
    ElementParser parser,
    String uri,
    String localName,
    String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("Cd".equals(localName) && parser.allowChild(0))
      {
        return cd = new Max35Text();
      }
      if ("Nb".equals(localName) && parser.allowChild(-1, 1))
      {
        return nb = new Max35Text();
      }
      if ("Prtry".equals(localName) && parser.allowChild(-1, 2))
      {
        return prtry = new Max35Text();
      }
    }
    return null;
  }

  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Cd", cd);
    ps.printElement(null, "Nb", nb);
    ps.printElement(null, "Prtry", prtry);
  }
}
