/*
 * Describes a branch by identifier, LEI, name and postal address, read from child elements Id,
 * LEI, Nm and PstlAdr at slots 0 to 3. Each accepted child is stored in its field and returned so
 * the parser can fill it. Printing writes the four fields back in the same order. This class
 * defines no end-of-element check, and every field has a getter and a setter.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchData3
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  private Max35Text id;
  private LEIIdentifier lEI;
  private Max140Text nm;
  private PostalAddress24 pstlAdr;

  public Max35Text getId()
  {
    return this.id;
  }

  public void setId(Max35Text id) {
    this.id = id;
  }

  public LEIIdentifier getLEI() {
    return this.lEI;
  }

  public void setLEI(LEIIdentifier lEI) {
    this.lEI = lEI;
  }

  public Max140Text getNm() {
    return this.nm;
  }

  public void setNm(Max140Text nm) {
    this.nm = nm;
  }

  public PostalAddress24 getPstlAdr() {
    return this.pstlAdr;
  }

  public void setPstlAdr(PostalAddress24 pstlAdr) {
    this.pstlAdr = pstlAdr;
  }

  /**
   * The second parameter is the namespace checked by isParentUri. The third is the local name
   * matched against Id, LEI, Nm and PstlAdr.
   */
  protected EbicsElement createChild(ElementParser parser, String schemaNamespace, String elementName, String local) throws SAXException
  {
    if (parser.isParentUri(schemaNamespace)) {
      // Id passes allowChild(0). LEI, Nm and PstlAdr pass -1 with slots 1, 2 and 3.
      if (("Id".equals(elementName)) && (parser.allowChild(0))) {
        this.id = new Max35Text();
        return this.id;
      }

      if (("LEI".equals(elementName)) && (parser.allowChild(-1, 1))) {
        this.lEI = new LEIIdentifier();
        return this.lEI;
      }

      if (("Nm".equals(elementName)) && (parser.allowChild(-1, 2))) {
        this.nm = new Max140Text();
        return this.nm;
      }

      if (("PstlAdr".equals(elementName)) && (parser.allowChild(-1, 3))) {
        this.pstlAdr = new PostalAddress24();
        return this.pstlAdr;
      }

    }

    // Returned for a foreign namespace or any other name, leaving all four fields unchanged.
    return null;
  }

  protected void printValue(EbicsPrintStream ps)
  {
    // Printing order matches slot order 0 to 3.
    ps.printElement(null, "Id", this.id);
    ps.printElement(null, "LEI", this.lEI);
    ps.printElement(null, "Nm", this.nm);
    ps.printElement(null, "PstlAdr", this.pstlAdr);
  }
}
