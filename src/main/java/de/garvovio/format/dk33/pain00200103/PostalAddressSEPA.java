/*
 * Holds a postal address as a country code followed by any number of free-form address lines.
 * These are filled in tag order during parsing and printed back in that same order.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Information that locates and identifies a specific address, as defined by postal services.
 */
public class PostalAddressSEPA extends EbicsElement {
  /** Serial version ID. */
  private static final long serialVersionUID = 1L;
  
  private CountryCode ctry;
  
  /**
   * Nation with its own government.
   */
  public CountryCode getCtry() {
    return ctry;
  }
  
  public void setCtry(CountryCode ctry) {
    this.ctry = ctry;
  }
  
  /**
   * Starts empty and has no setter; callers add lines through the list returned by getAdrLines.
   */
  private List<Max70Text> adrLines = new ArrayList<Max70Text>(0);
  
  /**
   * Free-form address lines.
   */
  public List<Max70Text> getAdrLines() {
    return adrLines;
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Ctry".equals(localName) && parser.allowChild(0))
        return ctry = new CountryCode();
      // allowOrIsChild lets AdrLine repeat at index 1; each occurrence gets its own Max70Text,
      // appended in arrival order.
      if ("AdrLine".equals(localName) && parser.allowOrIsChild(-1, 1)) {
        Max70Text toReturn = new Max70Text();
        adrLines.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Ctry", ctry);
    // Prints every list entry as its own AdrLine element, in list order.
    ps.printElements(null, "AdrLine", adrLines);
  }
  
}
