/*
 * Models a name-and-address element whose Nm child is a Max140Text and whose Adr child is a
 * PostalAddress24. There are no setters, so code builds an instance through the two-argument
 * constructor, and the parser fills it through createChild. On close, endElement asks the parser
 * to check the final mandatory child. printValue writes Nm then Adr.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NameAndAddress16 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private Max140Text nm;

  public Max140Text getNm() {
    return nm;
  }

  private PostalAddress24 adr;

  public PostalAddress24 getAdr() {
    return adr;
  }

  /**
   * The only way for calling code to set the fields; the no-argument constructor leaves both null
   * for the parser to fill.
   */
  public NameAndAddress16(Max140Text nm, PostalAddress24 adr) {
    super();
    this.nm = nm;
    this.adr = adr;
  }

  public NameAndAddress16() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Nm".equals(localName) && parser.allowChild(0)) return nm = new Max140Text();
      // Adr is passed index 1, one past Nm's 0, following the order in which printValue writes the
      // children.
      if ("Adr".equals(localName) && parser.allowChild(1)) return adr = new PostalAddress24();
    }
    return null;
  }


  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Passes 1, the index Adr uses in createChild, so the check concerns the last child in the
    // sequence.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Nm", nm);
    ps.printElement(null, "Adr", adr);
  }

}
