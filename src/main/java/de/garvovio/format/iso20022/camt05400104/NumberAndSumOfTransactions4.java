/*
 * Extends the count-and-sum pair with a TtlNetNtry amount. All three children are parsed, set and
 * printed in the order count, sum, net total.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Only the implicit no-argument constructor exists, so instances start empty and are filled
 * through the setters or by the parser.
 */
public class NumberAndSumOfTransactions4 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private Max15NumericText nbOfNtries;

  public Max15NumericText getNbOfNtries() {
    return nbOfNtries;
  }

  public void setNbOfNtries(Max15NumericText nbOfNtries) {
    this.nbOfNtries = nbOfNtries;
  }

  private DecimalNumber sum;

  public DecimalNumber getSum() {
    return sum;
  }

  public void setSum(DecimalNumber sum) {
    this.sum = sum;
  }

  private AmountAndDirection35 ttlNetNtry;

  public AmountAndDirection35 getTtlNetNtry() {
    return ttlNetNtry;
  }

  public void setTtlNetNtry(AmountAndDirection35 ttlNetNtry) {
    this.ttlNetNtry = ttlNetNtry;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Each match returns at once, so the separate if statements act like an else-if chain. Slots
    // 0, 1 and 2 follow the print order, and any other name or namespace returns null.
    if (parser.isParentUri(uri)) {
      if ("NbOfNtries".equals(localName) && parser.allowChild(0)) return nbOfNtries = new Max15NumericText();
      if ("Sum".equals(localName) && parser.allowChild(-1, 1)) return sum = new DecimalNumber();
      if ("TtlNetNtry".equals(localName) && parser.allowChild(-1, 2)) return ttlNetNtry = new AmountAndDirection35();
    }
    return null;
  }


  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "NbOfNtries", nbOfNtries);
    ps.printElement(null, "Sum", sum);
    ps.printElement(null, "TtlNetNtry", ttlNetNtry);
  }

}
