/*
 * Models an element with four single amount children and a repeatable list of proprietary amounts.
 * During parsing, createChild matches each child tag by local name, creates the matching object,
 * stores it and returns it to the parser; a tag it does not accept gets null. printValue writes
 * the children back in a fixed order: InstdAmt, TxAmt, CntrValAmt, AnncdPstngAmt, then each
 * PrtryAmt.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Complex type class for {@link AmountAndCurrencyExchange3}.
 *
 * <p>Information related to various amounts and the underlying currency exchange related to the
 * transaction or to be executed between the debtor and the creditor.
 */
public class AmountAndCurrencyExchange3 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  private AmountAndCurrencyExchangeDetails3 instdAmt;
  private AmountAndCurrencyExchangeDetails3 txAmt;
  private AmountAndCurrencyExchangeDetails3 cntrValAmt;
  private AmountAndCurrencyExchangeDetails3 anncdPstngAmt;

  /** Get <code>InstdAmt</code> ({@link #instdAmt}). */
  public AmountAndCurrencyExchangeDetails3 getInstdAmt() {
    return instdAmt;
  }

  /** Set <code>InstdAmt</code> ({@link #instdAmt}). */
  public void setInstdAmt(AmountAndCurrencyExchangeDetails3 instdAmt) {
    this.instdAmt = instdAmt;
  }

  /** Get <code>TxAmt</code> ({@link #txAmt}). */
  public AmountAndCurrencyExchangeDetails3 getTxAmt() {
    return txAmt;
  }

  /** Set <code>TxAmt</code> ({@link #txAmt}). */
  public void setTxAmt(AmountAndCurrencyExchangeDetails3 txAmt) {
    this.txAmt = txAmt;
  }

  /** Get <code>CntrValAmt</code> ({@link #cntrValAmt}). */
  public AmountAndCurrencyExchangeDetails3 getCntrValAmt() {
    return cntrValAmt;
  }

  /** Set <code>CntrValAmt</code> ({@link #cntrValAmt}). */
  public void setCntrValAmt(AmountAndCurrencyExchangeDetails3 cntrValAmt) {
    this.cntrValAmt = cntrValAmt;
  }

  /** Get <code>AnncdPstngAmt</code> ({@link #anncdPstngAmt}). */
  public AmountAndCurrencyExchangeDetails3 getAnncdPstngAmt() {
    return anncdPstngAmt;
  }

  /** Set <code>AnncdPstngAmt</code> ({@link #anncdPstngAmt}). */
  public void setAnncdPstngAmt(AmountAndCurrencyExchangeDetails3 anncdPstngAmt) {
    this.anncdPstngAmt = anncdPstngAmt;
  }

  /**
   * The list starts empty and no shown code replaces it; entries are only appended during parsing.
   * getPrtryAmts hands out this same list, so changes that callers make through it change this
   * element.
   */
  private List<AmountAndCurrencyExchangeDetails4> prtryAmts = new ArrayList<>(0);

  public List<AmountAndCurrencyExchangeDetails4> getPrtryAmts() {
    return prtryAmts;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    // Only tags in the parent's namespace are considered; a tag in any other namespace falls
    // through to the null return.
    if (parser.isParentUri(uri)) {
      // Each branch pairs a local name with position indices that the parser checks. The indices 0
      // to 4 follow the same order in which printValue writes the children.
      if ("InstdAmt".equals(localName) && parser.allowChild(0)) {
        // Assigning and returning in one expression means the field and the parser refer to the
        // same new object, which the parser then fills.
        return (instdAmt = new AmountAndCurrencyExchangeDetails3());
      }
      if ("TxAmt".equals(localName) && parser.allowChild(-1, 1)) {
        return (txAmt = new AmountAndCurrencyExchangeDetails3());
      }
      if ("CntrValAmt".equals(localName) && parser.allowChild(-1, 2)) {
        return (cntrValAmt = new AmountAndCurrencyExchangeDetails3());
      }
      if ("AnncdPstngAmt".equals(localName) && parser.allowChild(-1, 3)) {
        return (anncdPstngAmt = new AmountAndCurrencyExchangeDetails3());
      }
      // Unlike the single fields, PrtryAmt is checked with allowOrIsChild and appends a fresh
      // entry on every match, so three PrtryAmt tags give three list entries in document order.
      if ("PrtryAmt".equals(localName) && parser.allowOrIsChild(-1, 4)) {
        AmountAndCurrencyExchangeDetails4 toReturn = new AmountAndCurrencyExchangeDetails4();
        prtryAmts.add(toReturn);
        return toReturn;
      }
    }
    // Null tells the parser that this element does not accept the tag.
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // printElement is called for every field even if it is null, and printElements is called even
    // for an empty list.
    ps.printElement(null, "InstdAmt", instdAmt);
    ps.printElement(null, "TxAmt", txAmt);
    ps.printElement(null, "CntrValAmt", cntrValAmt);
    ps.printElement(null, "AnncdPstngAmt", anncdPstngAmt);
    ps.printElements(null, "PrtryAmt", prtryAmts);
  }
}
