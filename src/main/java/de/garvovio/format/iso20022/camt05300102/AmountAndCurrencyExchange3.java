/*
 * Holds up to four optional amount-and-exchange details plus any number of proprietary amounts,
 * built from XML while it is parsed and written back out by printValue. During parsing,
 * createChild is called once per child element; it matches the local name, asks the parser whether
 * that position is allowed, and stores the new child before returning it so the parser can fill
 * it. Positions 0 to 4 in createChild match the "index base" notes on the fields and the order
 * printValue writes them. No endElement override exists, so no child is checked as mandatory when
 * this element closes.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchange3 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /* elements on level 1 */
  
  private AmountAndCurrencyExchangeDetails3 instdAmt;  // index base: 0
  public AmountAndCurrencyExchangeDetails3 getInstdAmt() {
    return instdAmt;
  }
  public void setInstdAmt(AmountAndCurrencyExchangeDetails3 element) {
    instdAmt = element;
  }
  private AmountAndCurrencyExchangeDetails3 txAmt;  // index base: 1
  public AmountAndCurrencyExchangeDetails3 getTxAmt() {
    return txAmt;
  }
  public void setTxAmt(AmountAndCurrencyExchangeDetails3 element) {
    txAmt = element;
  }
  private AmountAndCurrencyExchangeDetails3 cntrValAmt;  // index base: 2
  public AmountAndCurrencyExchangeDetails3 getCntrValAmt() {
    return cntrValAmt;
  }
  public void setCntrValAmt(AmountAndCurrencyExchangeDetails3 element) {
    cntrValAmt = element;
  }
  private AmountAndCurrencyExchangeDetails3 anncdPstngAmt;  // index base: 3
  public AmountAndCurrencyExchangeDetails3 getAnncdPstngAmt() {
    return anncdPstngAmt;
  }
  public void setAnncdPstngAmt(AmountAndCurrencyExchangeDetails3 element) {
    anncdPstngAmt = element;
  }
  /**
   * Starts empty with capacity 0. Each PrtryAmt occurrence appends one new entry, and there is no
   * setter, so callers add entries through the list that getPrtryAmts returns.
   */
  private List<AmountAndCurrencyExchangeDetails4> prtryAmts = new ArrayList<AmountAndCurrencyExchangeDetails4>(0);
  public List<AmountAndCurrencyExchangeDetails4> getPrtryAmts() {
    return prtryAmts;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Only children in the parent's namespace are considered; any other name or namespace falls
    // through to the null return.
    if (parser.isParentUri(uri)) {
      // InstdAmt passes only its index to allowChild, while the three later single children pass
      // -1 ahead of their index.
      if ("InstdAmt".equals(localName) && parser.allowChild(0)) {
        return instdAmt = new AmountAndCurrencyExchangeDetails3();
      }
      if ("TxAmt".equals(localName) && parser.allowChild(-1, 1)) {
        return txAmt = new AmountAndCurrencyExchangeDetails3();
      }
      if ("CntrValAmt".equals(localName) && parser.allowChild(-1, 2)) {
        return cntrValAmt = new AmountAndCurrencyExchangeDetails3();
      }
      if ("AnncdPstngAmt".equals(localName) && parser.allowChild(-1, 3)) {
        return anncdPstngAmt = new AmountAndCurrencyExchangeDetails3();
      }
      // allowOrIsChild is used here because PrtryAmt may repeat; every accepted occurrence creates
      // a fresh Details4 object rather than overwriting one.
      if ("PrtryAmt".equals(localName) && parser.allowOrIsChild(-1, 4)) {
        AmountAndCurrencyExchangeDetails4 toReturn = new AmountAndCurrencyExchangeDetails4();
        prtryAmts.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  /**
   * Writes the children in the same order as their parse positions 0 to 4, so a parsed object
   * prints its children in schema order.
   */
  @Override
  protected void printValue(EbicsPrintStream ps) {
    /* element on level 1 */
    ps.printElement(null, "InstdAmt", instdAmt);
    ps.printElement(null, "TxAmt", txAmt);
    ps.printElement(null, "CntrValAmt", cntrValAmt);
    ps.printElement(null, "AnncdPstngAmt", anncdPstngAmt);
    ps.printElements(null, "PrtryAmt", prtryAmts);
  }
}
