package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Branch data where every child is optional. With no endElement override, an empty BranchData3 is
 * accepted.
 */
public class BranchData3 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  private Max35Text id;

  /**
   * Unique and unambiguous identification of a branch of a financial institution.
   */
  public Max35Text getId() {
    return id;
  }

  /**
   * Unique and unambiguous identification of a branch of a financial institution.
   */
  public void setId(Max35Text id) {
    this.id = id;
  }
  
  private LEIIdentifier lEI;

  /**
   * 20-character code of Legal Entity Identifier (LEI) as defined in the International Organization for Standardization (ISO) 17442 standard.
   */
  public LEIIdentifier getLEI() {
    return lEI;
  }

  /**
   * 20-character code of Legal Entity Identifier (LEI) as defined in the International Organization for Standardization (ISO) 17442 standard.
   */
  public void setLEI(LEIIdentifier lEI) {
    this.lEI = lEI;
  }
  
  private Max140Text nm;

  /**
   * Name by which a party is known and which is usually used to identify that party.
   */
  public Max140Text getNm() {
    return nm;
  }

  /**
   * Name by which a party is known and which is usually used to identify that party.
   */
  public void setNm(Max140Text nm) {
    this.nm = nm;
  }
  
  private PostalAddress24 pstlAdr;

  /**
   * Information that locates and identifies a specific address, as defined by postal services or in free format text.
   */
  public PostalAddress24 getPstlAdr() {
    return pstlAdr;
  }

  /**
   * Information that locates and identifies a specific address, as defined by postal services or in free format text.
   */
  public void setPstlAdr(PostalAddress24 pstlAdr) {
    this.pstlAdr = pstlAdr;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Id is slot 0 and uses plain allowChild, so it can only open the element. The later children
    // use -1 to allow earlier ones to be absent, while still requiring the order Id, LEI, Nm,
    // PstlAdr.
    if(parser.isParentUri(uri)) {
      if("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
      else if("LEI".equals(localName) && parser.allowChild(-1, 1)) return lEI = new LEIIdentifier();
      else if("Nm".equals(localName) && parser.allowChild(-1, 2)) return nm = new Max140Text();
      else if("PstlAdr".equals(localName) && parser.allowChild(-1, 3)) return pstlAdr = new PostalAddress24();
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Follows the parse order; changing it would produce XML that this parser rejects.
    ps.printElement(null, "Id", id);
    ps.printElement(null, "LEI", lEI);
    ps.printElement(null, "Nm", nm);
    ps.printElement(null, "PstlAdr", pstlAdr);
  }
  
}
