/*
 * Wraps a single Id child that holds a restricted code: createChild creates the code during
 * parsing, endElement checks that it is present, and printValue writes it back as Id.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OthrIdentification extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private OthrIdentificationCode id;

  public OthrIdentificationCode getId() {
    return id;
  }

  public OthrIdentification(OthrIdentificationCode id) {
    this.id = id;
  }

  public OthrIdentification() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0)) {
      return id = new OthrIdentificationCode();
    }
    return null;
  }

  /**
   * Id is child index 0, the only child, so that index is the mandatory one checked when the
   * element closes.
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
  }

}
