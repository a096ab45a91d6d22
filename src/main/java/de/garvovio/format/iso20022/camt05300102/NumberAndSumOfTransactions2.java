/*
 * Models an entry summary with a count, a sum, a net total and a CreditDebitCode. createChild
 * builds and stores the typed child for each tag in the parent namespace, and printValue writes
 * all four in the order NbOfNtries, Sum, TtlNetNtryAmt, CdtDbtInd.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NumberAndSumOfTransactions2 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * The count and sum are the same as in NumberAndSumOfTransactions1, with two more fields
   * following them.
   */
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

  /**
   * This field uses the same DecimalNumber type as sum.
   */
  private DecimalNumber ttlNetNtryAmt;

  public DecimalNumber getTtlNetNtryAmt() {
    return ttlNetNtryAmt;
  }

  public void setTtlNetNtryAmt(DecimalNumber ttlNetNtryAmt) {
    this.ttlNetNtryAmt = ttlNetNtryAmt;
  }

  private CreditDebitCode cdtDbtInd;

  public CreditDebitCode getCdtDbtInd() {
    return cdtDbtInd;
  }

  public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
    this.cdtDbtInd = cdtDbtInd;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // A tag in another namespace or with an unknown name makes createChild return null and leaves
    // every field unchanged.
    if( parser.isParentUri(uri) ) {
      if ( "NbOfNtries".equals(localName) && parser.allowChild(0) ) { return nbOfNtries = new Max15NumericText(); }
      if ( "Sum".equals(localName) && parser.allowChild(-1,1) ) { return sum = new DecimalNumber(); }
      if ( "TtlNetNtryAmt".equals(localName) && parser.allowChild(-1,2) ) { return ttlNetNtryAmt = new DecimalNumber(); }
      if ( "CdtDbtInd".equals(localName) && parser.allowChild(-1,3) ) { return cdtDbtInd = new CreditDebitCode(); }
    }
    return null;
  }


  @Override
  protected void printValue(EbicsPrintStream ps) {
    // The output order matches the order of the checks in createChild, so printed elements follow
    // the sequence that parsing reads.
    ps.printElement(null, "NbOfNtries", nbOfNtries);
    ps.printElement(null, "Sum", sum);
    ps.printElement(null, "TtlNetNtryAmt", ttlNetNtryAmt);
    ps.printElement(null, "CdtDbtInd", cdtDbtInd);
  }
}
