/*
 * Element that pairs a name (Max70Text) with a PostalAddress1 held as PstlAdr. The fields are set
 * by the two-argument constructor or, while parsing, by createChild. createChild makes each
 * recognized child empty, keeps it in its field and returns it for the parser to fill. printValue
 * writes Nm and then PstlAdr.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NameAndAddress7 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private Max70Text nm;

  public Max70Text getNm() {
    return nm;
  }

  private PostalAddress1 pstlAdr;

  public PostalAddress1 getPstlAdr() {
    return pstlAdr;
  }

  public NameAndAddress7(Max70Text nm, PostalAddress1 pstlAdr) {
    this.nm = nm;
    this.pstlAdr = pstlAdr;
  }

  public NameAndAddress7() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // The child is matched on namespace and local name. Anything else, or a child that allowChild
    // refuses, yields null and leaves both fields as they were.
    if(parser.isParentUri(uri)) {
      if("Nm".equals(localName)) if(parser.allowChild(0)) return nm=new Max70Text();
      if("PstlAdr".equals(localName)) if(parser.allowChild(1)) return pstlAdr=new PostalAddress1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The 1 given to checkLastMandatory is the index of PstlAdr in createChild.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Nm", nm);
    ps.printElement(null, "PstlAdr", pstlAdr);
  }

}
