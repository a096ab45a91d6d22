/*
 * Models a person identification with one required child, Othr, a
 * RestrictedPersonIdentificationSEPA. createChild accepts only Othr in the parent namespace at
 * slot 0, endElement checks that slot, and printValue writes the field back.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Description:</p>
 * <p>Class corresponding to "PersonIdentificationSEPA2"</p>
 *
 */
public class PersonIdentificationSEPA2 extends EbicsElement {
  /**
  * <p>Coding:</p>
  * <p>pain.008.001.02</p>
  */
  private static final long serialVersionUID = 1L;
  
  private RestrictedPersonIdentificationSEPA othr;
  public RestrictedPersonIdentificationSEPA getOthr() {
    return othr;
  }

  /**
   * Code-built instances pass Othr here; there is no setter, so the no-argument constructor serves
   * parsing.
   */
  public PersonIdentificationSEPA2(RestrictedPersonIdentificationSEPA othr) {
    this.othr = othr;
  }
  public PersonIdentificationSEPA2() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    if(parser.isParentUri(uri)) {
      // Othr is the only child and takes slot 0.
      if("Othr".equals(localName) && parser.allowChild(0)) {
        return (othr = new RestrictedPersonIdentificationSEPA());
      }
    }
    // Any other tag or namespace gets null and no child is created.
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
