/*
 * Pairs a CurrencyAndAmount with a BranchAndFinancialInstitutionIdentification3. They are read
 * from ChrgsAmt and ChrgsPty children and written back in that same order.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ChargesInformation1 extends EbicsRootElement {

  private static final long serialVersionUID = 1L;
  
  @Override
  public String name() {
    return "ChargesInformation1";
  }

  @Override
  protected void addNamespaceDecls(EbicsPrintStream ps) {
    // no namespace declarations for this element
  }

  private CurrencyAndAmount chrgsAmt;
  private BranchAndFinancialInstitutionIdentification3 chrgsPty;

  public CurrencyAndAmount getChrgsAmt() {
    return chrgsAmt;
  }

  public BranchAndFinancialInstitutionIdentification3 getChrgsPty() {
    return chrgsPty;
  }

  public ChargesInformation1(CurrencyAndAmount chrgsAmt,
      BranchAndFinancialInstitutionIdentification3 chrgsPty) {
    this.chrgsAmt = chrgsAmt;
    this.chrgsPty = chrgsPty;
  }

  public ChargesInformation1() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localname,
      String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Each child name is bound to its position: ChrgsAmt to index 0 and ChrgsPty to index 1. The
      // created element is both stored in its field and returned for the parser to fill.
      if ("ChrgsAmt".equals(localname) && parser.allowChild(0)) {
        return chrgsAmt = new CurrencyAndAmount();
      }
      if ("ChrgsPty".equals(localname) && parser.allowChild(1)) {
        return chrgsPty = new BranchAndFinancialInstitutionIdentification3();
      }
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Passes index 1, the position of the last child, ChrgsPty.
    parser.checkLastMandatory(1);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Printed in parse order, ChrgsAmt then ChrgsPty, each with a null namespace argument.
    ps.printElement(null, "ChrgsAmt", chrgsAmt);
    ps.printElement(null, "ChrgsPty", chrgsPty);
  }
}
