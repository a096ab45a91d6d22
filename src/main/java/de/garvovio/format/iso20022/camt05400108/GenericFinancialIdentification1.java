/*
 * Identifies a financial party by an id of type Max35Text, with a scheme name choice and an
 * issuer, and converts it between XML and objects. During parsing, createChild creates the
 * matching part for each tag and returns it so the parser fills it in place. endElement then runs
 * the parser's mandatory check. printValue writes the three parts back in the order Id, SchmeNm,
 * Issr. The id has no setter and comes only from the constructor or from parsing.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** XSD description of ebics element GenericFinancialIdentification1. */

public class GenericFinancialIdentification1 extends EbicsElement {

  // -------------------------------------------------------------------
  // - SerialVersionUID
  // -------------------------------------------------------------------

  private static final long serialVersionUID = 1L;

  // -------------------------------------------------------------------
  // - products
  // -------------------------------------------------------------------

  private Max35Text id;

  /**
   * This getter has no matching setter, so the id is fixed by the constructor or by a parsed Id
   * tag.
   */
  public Max35Text getId() { return id; }

  private FinancialIdentificationSchemeName1Choice schmeNm;

  public FinancialIdentificationSchemeName1Choice getSchmeNm() { return schmeNm; }
  public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm) {
    this.schmeNm = schmeNm;
  }

  private Max35Text issr;

  public Max35Text getIssr() { return issr; }
  public void setIssr(Max35Text issr) {
    this.issr = issr;
  }

  // -------------------------------------------------------------------
  // - constructors
  // -------------------------------------------------------------------

  public GenericFinancialIdentification1(Max35Text id) {
    this.id = id;
  }

  public GenericFinancialIdentification1() { }

  // -------------------------------------------------------------------
  // - createChild
  // -------------------------------------------------------------------

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {

    // Tags in a namespace other than the parent's, as the parser reports it, skip every branch and
    // return null.
    if (parser.isParentUri(uri)) {

      // Id is position 0 and SchmeNm position 1, both passed alone to allowChild. Issr passes 0
      // followed by its position, 2.
      if ("Id".equals(localName) && parser.allowChild(0)) {

        return this.id = new Max35Text();

      } else if ("SchmeNm".equals(localName) && parser.allowChild(1)) {

        // The new FinancialIdentificationSchemeName1Choice is stored and returned, so the SchmeNm
        // tag's content is parsed into it.
        return this.schmeNm = new FinancialIdentificationSchemeName1Choice();

      } else if ("Issr".equals(localName) && parser.allowChild(0, 2)) {

        return this.issr = new Max35Text();

      }

    }

    return null;

  }

  // -------------------------------------------------------------------
  // - endElement
  // -------------------------------------------------------------------

  protected void endElement(ElementParser parser) throws SAXException {

    // The argument 0 is the position of Id, the sole constructor argument.
    parser.checkLastMandatory(0);

  }

  // -------------------------------------------------------------------
  // - printValue
  // -------------------------------------------------------------------

  protected void printValue(EbicsPrintStream ps) {

    // Parts are printed in the same order as their createChild positions, each with a null
    // namespace argument.
    ps.printElement(null,"Id",
                               this.id
                               );

    ps.printElement(null,"SchmeNm",
                               this.schmeNm
                               );

    ps.printElement(null,"Issr",
                               this.issr
                               );

  }

}
