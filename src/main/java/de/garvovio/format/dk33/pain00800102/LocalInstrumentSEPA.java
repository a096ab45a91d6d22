/*
 * Models an element with one Cd child of type ExternalLocalInstrument1Code: createChild builds it
 * for a Cd tag in the parent's namespace, endElement hands position 0 to the mandatory check, and
 * printValue writes it back under Cd.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrumentSEPA extends EbicsElement {
  
  private static final long serialVersionUID = 1L;

  /**
   * No setter; only the one-argument constructor or parsing sets it.
   */
  private ExternalLocalInstrument1Code cd;
  
  public ExternalLocalInstrument1Code getCd() {
    return cd;
  }

  public LocalInstrumentSEPA(ExternalLocalInstrument1Code cd) {
    this.cd = cd;
  }
  
  public LocalInstrumentSEPA() {
    
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String name) throws SAXException {
    // Any other tag name, or a tag outside the parent's namespace, returns null.
    if(parser.isParentUri(uri)) {
      if("Cd".equals(localName) && parser.allowChild(0)) {
        cd = new ExternalLocalInstrument1Code();
        return cd;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Cd at position 0 is the only child position.
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // An unset cd is passed to printElement as null.
    ps.printElement(null, "Cd", cd);
  }
}
