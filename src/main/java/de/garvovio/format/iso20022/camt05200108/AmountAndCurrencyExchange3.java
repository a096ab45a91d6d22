/*
 * Groups four optional amount details and any number of proprietary amounts. createChild matches
 * each child name in the parent namespace and checks it with the parser. It then either stores a
 * single new AmountAndCurrencyExchangeDetails3 in the matching field or appends a new
 * AmountAndCurrencyExchangeDetails4 to prtryAmts. printValue writes them back in the same order.
 * There is no constructor with arguments and no endElement override, in line with every child
 * being marked optional in the doc comment.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/***
 * <h3>Children:</h3>
 * <dl>
 * <dt>instdAmt [{@link AmountAndCurrencyExchangeDetails3}] [0, 1]</dt>
 * <dt>txAmt [{@link AmountAndCurrencyExchangeDetails3}] [0, 1]</dt>
 * <dt>cntrValAmt [{@link AmountAndCurrencyExchangeDetails3}] [0, 1]</dt>
 * <dt>anncdPstngAmt [{@link AmountAndCurrencyExchangeDetails3}] [0, 1]</dt>
 * <dt>prtryAmts [{@link AmountAndCurrencyExchangeDetails4}] [0, 2147483647]</dt>
 * </dl>
 */
public class AmountAndCurrencyExchange3 
       extends EbicsElement 
{
  private static final long serialVersionUID = 1L;

  private AmountAndCurrencyExchangeDetails3 instdAmt;

  public AmountAndCurrencyExchangeDetails3 getInstdAmt() { return instdAmt; }
  public void setInstdAmt(AmountAndCurrencyExchangeDetails3 instdAmt) { this.instdAmt = instdAmt; }

  private AmountAndCurrencyExchangeDetails3 txAmt;

  public AmountAndCurrencyExchangeDetails3 getTxAmt() { return txAmt; }
  public void setTxAmt(AmountAndCurrencyExchangeDetails3 txAmt) { this.txAmt = txAmt; }

  private AmountAndCurrencyExchangeDetails3 cntrValAmt;

  public AmountAndCurrencyExchangeDetails3 getCntrValAmt() { return cntrValAmt; }
  public void setCntrValAmt(AmountAndCurrencyExchangeDetails3 cntrValAmt) { this.cntrValAmt = cntrValAmt; }

  private AmountAndCurrencyExchangeDetails3 anncdPstngAmt;

  public AmountAndCurrencyExchangeDetails3 getAnncdPstngAmt() { return anncdPstngAmt; }
  public void setAnncdPstngAmt(AmountAndCurrencyExchangeDetails3 anncdPstngAmt) { this.anncdPstngAmt = anncdPstngAmt; }

  /**
   * Starts as an empty list with zero capacity rather than null. getPrtryAmts hands out this same
   * list, so callers add entries through it; there is no setter.
   */
  private List<AmountAndCurrencyExchangeDetails4> prtryAmts = new ArrayList<AmountAndCurrencyExchangeDetails4>(0);

  public List<AmountAndCurrencyExchangeDetails4> getPrtryAmts() { return prtryAmts; }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // InstdAmt passes the single index 0, while each later single child passes -1 followed by
      // its own position, 1 to 3.
      if ("InstdAmt".equals(localName) && parser.allowChild(0))
        return instdAmt = new AmountAndCurrencyExchangeDetails3();
      if ("TxAmt".equals(localName) && parser.allowChild(-1, 1))
        return txAmt = new AmountAndCurrencyExchangeDetails3();
      if ("CntrValAmt".equals(localName) && parser.allowChild(-1, 2))
        return cntrValAmt = new AmountAndCurrencyExchangeDetails3();
      if ("AnncdPstngAmt".equals(localName) && parser.allowChild(-1, 3))
        return anncdPstngAmt = new AmountAndCurrencyExchangeDetails3();
      // PrtryAmt uses allowOrIsChild with position 4. Each accepted occurrence gets its own
      // instance, appended before it is returned, so list order follows document order; three
      // PrtryAmt elements give a list of size 3.
      if ("PrtryAmt".equals(localName) && parser.allowOrIsChild(-1, 4))
      {
        AmountAndCurrencyExchangeDetails4 toReturn = new AmountAndCurrencyExchangeDetails4();
        prtryAmts.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  protected void printValue(EbicsPrintStream ps)
  { 
    ps.printElement(null, "InstdAmt", instdAmt);
    ps.printElement(null, "TxAmt", txAmt);
    ps.printElement(null, "CntrValAmt", cntrValAmt);
    ps.printElement(null, "AnncdPstngAmt", anncdPstngAmt);
    // The whole list goes to printElements under one element name, after the four single children;
    // the initializer keeps it from being null.
    ps.printElements(null, "PrtryAmt", prtryAmts);
  }
  
}
