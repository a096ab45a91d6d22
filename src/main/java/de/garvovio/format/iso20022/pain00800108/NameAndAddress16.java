/*
 * Pairs a name of at most 140 characters with a PostalAddress24, read from the Nm and Adr child
 * tags and written back in that same order.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NameAndAddress16 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  private Max140Text nm;
  
  public Max140Text getNm() { return nm; }
  
  /**
   * Like nm, it has a getter but no setter, so it is fixed by the two-argument constructor or by
   * parsing.
   */
  private PostalAddress24 adr; public PostalAddress24 getAdr() { return adr; }
  
  public NameAndAddress16(Max140Text nm, PostalAddress24 adr)
  {
    this.nm = nm;
    this.adr = adr;
  }
  

  public NameAndAddress16() {}
  

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException { if (parser.isParentUri(uri)) {
      // Nm is checked against slot 0 and Adr against slot 1, giving the parser two ordered
      // positions; any other tag or namespace returns null.
      if (("Nm".equals(localName)) && (parser.allowChild(0))) return nm = new Max140Text();
      if (("Adr".equals(localName)) && (parser.allowChild(1))) return adr = new PostalAddress24();
    }
    
    return null; }
  

  /**
   * Passes 1, the slot Adr takes in createChild, to checkLastMandatory when the element closes.
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException { parser.checkLastMandatory(1); }
  
  /**
   * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
	// Printed Nm first, then Adr, matching the slot order used while parsing.
	ps.printElement(null, "Nm", nm);
	ps.printElement(null, "Adr", adr);
  }
}
