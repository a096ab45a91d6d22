/*
 * Wraps a single mandatory Othr child holding a restricted person identification, filled either by
 * the constructor or by parsing, and writes it back under the same tag name.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Unique and unambiguous identification of a person.
 */
public class PersonIdentificationSEPA2 extends EbicsElement {
  /** Serial version ID. */
  private static final long serialVersionUID = 1L;
  
  private RestrictedPersonIdentificationSEPA othr;
  
  public RestrictedPersonIdentificationSEPA getOthr() {
    return othr;
  }
  
  public PersonIdentificationSEPA2(RestrictedPersonIdentificationSEPA othr) {
    this.othr = othr;
  }
  
  public PersonIdentificationSEPA2() {
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Only an Othr tag in the parent namespace is taken, at child index 0; any other tag is
    // refused with null.
    if (parser.isParentUri(uri)&&"Othr".equals(localName)&&parser.allowChild(0)) {
      return othr = new RestrictedPersonIdentificationSEPA();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Othr", othr);
  }
  
}
