/*
 * Models a generic financial-institution identifier with a mandatory Id text, an optional SchmeNm
 * scheme choice and an optional Issr text. createChild maps each recognised child tag in the
 * parent namespace to a new field value and hands it back to the parser. endElement checks the
 * mandatory Id slot once the element closes. printValue emits the children in parse-index order.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericFinancialIdentification1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * Has no setter; only the one-argument constructor or parsing fills it.
   */
  private Max35Text id;
  public Max35Text getId() {
    return id;
  }

  private FinancialIdentificationSchemeName1Choice schmeNm;
  public FinancialIdentificationSchemeName1Choice getSchmeNm() {
    return schmeNm;
  }
  public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm) {
    this.schmeNm = schmeNm;
  }

  private Max35Text issr;
  public Max35Text getIssr() {
    return issr;
  }
  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  public GenericFinancialIdentification1(Max35Text id) {
    this.id = id;
  }
  public GenericFinancialIdentification1() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, 
      String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0))
        return (id = new Max35Text());
      if ("SchmeNm".equals(localName) && parser.allowChild(1))
        return (schmeNm = new FinancialIdentificationSchemeName1Choice());
      // Issr names both index 0 (Id) and its own index 2, unlike SchmeNm, which passes index 1
      // alone.
      if ("Issr".equals(localName) && parser.allowChild(0, 2))
        return (issr = new Max35Text());
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is Id, the last and only mandatory child.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
    ps.printElement(null, "SchmeNm", schmeNm);
    ps.printElement(null, "Issr", issr);
  }


}
