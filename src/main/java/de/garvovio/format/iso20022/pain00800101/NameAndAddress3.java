/*
 * Element that pairs a name (Max70Text) with a PostalAddress1. Its fields are set either by the
 * two-argument constructor or, during parsing, by createChild. createChild creates each recognized
 * child empty, stores it in its field and returns it to the parser to fill. printValue writes the
 * two children back as Nm, then Adr.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NameAndAddress3 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private Max70Text nm;

  public Max70Text getNm() {
    return nm;
  }

  private PostalAddress1 adr;

  public PostalAddress1 getAdr() {
    return adr;
  }

  public NameAndAddress3(Max70Text nm, PostalAddress1 adr) {
    this.nm = nm;
    this.adr = adr;
  }

  public NameAndAddress3() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Only names in the parent's namespace are matched. An unknown name, or a refusal from
    // allowChild, returns null and leaves the field unchanged.
    if(parser.isParentUri(uri)) {
      if("Nm".equals(localName)) if(parser.allowChild(0)) return nm=new Max70Text();
      if("Adr".equals(localName)) if(parser.allowChild(1)) return adr=new PostalAddress1();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The index 1 passed to checkLastMandatory is the one that createChild gives to Adr.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Nm", nm);
    ps.printElement(null, "Adr", adr);
  }

}
