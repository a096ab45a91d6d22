/*
 * Holds remittance information as two repeating lists: unstructured Max140Text lines under Ustrd
 * and StructuredRemittanceInformation9 blocks under Strd. Each parsed tag appends a new object to
 * its list. printValue writes all Ustrd entries before all Strd entries, matching slots 0 and 1.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Remittance Information.
 */
public class RemittanceInformation7 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  /**
   * Ustrd.
   */
  private List<Max140Text> ustrds = new ArrayList<Max140Text>(0);
  public List<Max140Text> getUstrds()
  {
    return ustrds;
  }
  /**
   * Strd.
   */
  private List<StructuredRemittanceInformation9> strds = new ArrayList<StructuredRemittanceInformation9>(0);
  public List<StructuredRemittanceInformation9> getStrds()
  {
    return strds;
  }
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // Ustrd uses allowOrIsChild(0) and Strd uses allowOrIsChild(-1, 1). When nothing was parsed,
      // printValue passes two empty lists to printElements.
      if ("Ustrd".equals(localName) && (parser.allowOrIsChild(0)))
      {
        Max140Text toReturn = new Max140Text();
        ustrds.add(toReturn);
        return toReturn;
      }
      else if ("Strd".equals(localName) && (parser.allowOrIsChild(-1, 1)))
      {
        StructuredRemittanceInformation9 toReturn = new StructuredRemittanceInformation9();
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
