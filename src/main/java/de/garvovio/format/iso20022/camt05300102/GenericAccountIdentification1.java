/*
 * Models a generic account identifier with a mandatory Id text of at most 34 characters, an
 * optional SchmeNm scheme choice and an optional Issr text, read from XML and written back out.
 * During parsing, createChild turns each recognised child tag into a fresh field value. endElement
 * then checks the mandatory part. printValue writes Id, SchmeNm and Issr, the same order as the
 * indices handed to allowChild.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentification1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * Has no setter, so it is set only by the one-argument constructor or by parsing.
   */
  private Max34Text id;
  public Max34Text getId() {
    return id;
  }

  private AccountSchemeName1Choice schmeNm;
  public AccountSchemeName1Choice getSchmeNm() {
    return schmeNm;
  }
  public void setSchmeNm(AccountSchemeName1Choice schmeNm) {
    this.schmeNm = schmeNm;
  }

  private Max35Text issr;
  public Max35Text getIssr() {
    return issr;
  }
  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  public GenericAccountIdentification1(Max34Text id) {
    this.id = id;
  }
  public GenericAccountIdentification1() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, 
      String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0))
        return (id = new Max34Text());
      if ("SchmeNm".equals(localName) && parser.allowChild(1))
        return (schmeNm = new AccountSchemeName1Choice());
      // Issr passes indices 0 and 2 to allowChild, where SchmeNm passes only its own index 1.
      if ("Issr".equals(localName) && parser.allowChild(0, 2))
        return (issr = new Max35Text());
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is Id, the one child the constructor requires.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
    ps.printElement(null, "SchmeNm", schmeNm);
    ps.printElement(null, "Issr", issr);
  }


}
