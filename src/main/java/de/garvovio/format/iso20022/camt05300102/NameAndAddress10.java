/*
 * Models a name-and-address element with a Max140Text name and a PostalAddress6 address. It has no
 * setters, so the two are filled either by the two-argument constructor or by parsing, and
 * printValue writes Nm and then Adr.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NameAndAddress10 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private Max140Text nm;

  public Max140Text getNm() {
    return nm;
  }

  private PostalAddress6 adr;

  public PostalAddress6 getAdr() {
    return adr;
  }


  public NameAndAddress10(Max140Text nm, PostalAddress6 adr) {
    this.nm = nm;
    this.adr = adr;
  }

  public NameAndAddress10() { }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Each recognised tag creates its child, stores it in the field and returns it for the parser
    // to fill, while any other tag yields null.
    if( parser.isParentUri(uri) ) {
      if ( "Nm".equals(localName) && parser.allowChild(0) ) { return nm = new Max140Text(); }
      if ( "Adr".equals(localName) && parser.allowChild(1) ) { return adr = new PostalAddress6(); }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Passes 1 to the parser's last-mandatory check when the element closes, unlike
    // MessageIdentification2, which does not override endElement.
    parser.checkLastMandatory(1);
  }


  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Nm", nm);
    ps.printElement(null, "Adr", adr);
  }
}
