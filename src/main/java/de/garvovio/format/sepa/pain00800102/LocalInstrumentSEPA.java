/*
 * Wraps a single Cd child holding an ExternalLocalInstrument1Code: createChild makes it when Cd
 * arrives in the parent's namespace, endElement passes index 0 to the parser's mandatory check,
 * and printValue writes it back under Cd.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrumentSEPA extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private ExternalLocalInstrument1Code cd;

  public ExternalLocalInstrument1Code getCd() {
    return cd;
  }
  public LocalInstrumentSEPA(ExternalLocalInstrument1Code cd) {
    this.cd = cd;
  }
  public LocalInstrumentSEPA() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Other names, or Cd in another namespace, return null, so no child object is made for them.
      if ("Cd".equals(localName) && parser.allowChild(0)) {
        cd = new ExternalLocalInstrument1Code();
        return cd;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Cd", cd);
  }
}
