package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 *  Set of elements used to provide transaction totals related to the report/statement.
 */
public class TotalTransactions4 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  // Total entries for all credits and debits reported in the account statement.
  private NumberAndSumOfTransactions4 ttlNtries;


  public NumberAndSumOfTransactions4 getTtlNtries() {
    return this.ttlNtries;
  }

  public void setTtlNtries(NumberAndSumOfTransactions4 ttlNtries) {
    this.ttlNtries = ttlNtries;
  }


  // Total credit entries for all credits and debits reported in the account statement.
  private NumberAndSumOfTransactions1 ttlCdtNtries;


  public NumberAndSumOfTransactions1 getTtlCdtNtries() {
    return this.ttlCdtNtries;
  }

  public void setTtlCdtNtries(NumberAndSumOfTransactions1 ttlCdtNtries) {
    this.ttlCdtNtries = ttlCdtNtries;
  }


  // Total debit entries for all credits and debits reported in the account statement.
  private NumberAndSumOfTransactions1 ttlDbtNtries;


  public NumberAndSumOfTransactions1 getTtlDbtNtries() {
    return this.ttlDbtNtries;
  }

  public void setTtlDbtNtries(NumberAndSumOfTransactions1 ttlDbtNtries) {
    this.ttlDbtNtries = ttlDbtNtries;
  }


  // Total entries per bank transaction code.
  private List<TotalsPerBankTransactionCode3> ttlNtriesPerBkTxCds = new ArrayList<TotalsPerBankTransactionCode3>(0);

  public List<TotalsPerBankTransactionCode3> getTtlNtriesPerBkTxCds() {
    return this.ttlNtriesPerBkTxCds;
  }


  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("TtlNtries".equals(localName) && parser.allowChild(0)) return this.ttlNtries = new NumberAndSumOfTransactions4();
      if ("TtlCdtNtries".equals(localName) && parser.allowChild(-1, 1)) return this.ttlCdtNtries = new NumberAndSumOfTransactions1();
      if ("TtlDbtNtries".equals(localName) && parser.allowChild(-1, 2)) return this.ttlDbtNtries = new NumberAndSumOfTransactions1();
      // allowOrIsChild accepts position 3 again after an earlier TtlNtriesPerBkTxCd, so repeated
      // entries are appended instead of rejected as out of order.
      if ("TtlNtriesPerBkTxCd".equals(localName) && parser.allowOrIsChild(-1, 3)) {
        TotalsPerBankTransactionCode3 toReturn = new TotalsPerBankTransactionCode3();
        this.ttlNtriesPerBkTxCds.add(toReturn);
        return toReturn;
      }

    }
    return null;
  }


  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "TtlNtries", this.ttlNtries);
    ps.printElement(null, "TtlCdtNtries", this.ttlCdtNtries);
    ps.printElement(null, "TtlDbtNtries", this.ttlDbtNtries);
    // An empty list prints no TtlNtriesPerBkTxCd element.
    ps.printElements(null, "TtlNtriesPerBkTxCd", this.ttlNtriesPerBkTxCds);
  }
}
