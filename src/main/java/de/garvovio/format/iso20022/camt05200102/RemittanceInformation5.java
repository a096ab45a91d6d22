/*
 * Holds two repeatable lists: unstructured Max140Text lines (Ustrd) and structured blocks (Strd).
 * Each parsed occurrence is appended to its list in arrival order, and printValue writes all Ustrd
 * entries before any Strd entry.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceInformation5 extends EbicsElement
{

  private static final long serialVersionUID = 1L;

  /**
   * Both lists start empty and are returned directly by their getters, so building output means
   * adding to the returned lists.
   */
  private List<Max140Text> ustrds = new ArrayList<Max140Text>(0);

  public List<Max140Text> getUstrds()
  {
    return ustrds;
  }

  private List<StructuredRemittanceInformation7> strds = new ArrayList<StructuredRemittanceInformation7>(
      0);

  public List<StructuredRemittanceInformation7> getStrds()
  {
    return strds;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String newPrefix) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("Ustrd".equals(localName) && parser.allowOrIsChild(0))
      {
        Max140Text toReturn = new Max140Text();
        ustrds.add(toReturn);
        return toReturn;
      }
      // Strd passes -1 and position 1, so it follows Ustrd; both use allowOrIsChild because they
      // repeat.
      if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1))
      {
        StructuredRemittanceInformation7 toReturn = new StructuredRemittanceInformation7();
        strds.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElements(null, "Ustrd", ustrds);
    ps.printElements(null, "Strd", strds);
  }
}
