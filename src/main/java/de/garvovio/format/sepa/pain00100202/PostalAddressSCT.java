/*
 * Models a postal address: any number of address lines (index 0) followed by a required country
 * (index 1). Parsing appends each AdrLine to the list and sets the country. printValue writes all
 * lines, then Ctry.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PostalAddressSCT extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Capacity 0, since an address may have no lines at all; getAdrLines returns this live list for
   * callers to fill.
   */
  private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);
  private CountryCode ctry;
  
  public List<Max70Text> getAdrLines()
  {
    return adrLines;
  }
  
  public CountryCode getCtry()
  {
    return ctry;
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if(parser.isParentUri(uri))
    {
      // allowOrIsChild(0) lets AdrLine repeat, for example three lines in a row all land at index
      // 0.
      if("AdrLine".equals(localName) && parser.allowOrIsChild(0))
      {
        Max70Text toReturn = new Max70Text();
        adrLines.add(toReturn);
        return toReturn;
      }
      // (-1, 1) lets Ctry come first when there are no address lines.
      if("Ctry".equals(localName) && parser.allowChild(-1, 1))
        return ctry = new CountryCode();
    }
    return null;
  }
    
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Ctry at index 1 is required, so an address with lines but no country fails this check.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElements(null, "AdrLine", adrLines);
    ps.printElement(null, "Ctry", ctry);
  }
}
