/*
 * Holds the details of one entry: an optional batch summary followed by any number of transaction
 * details. createChild stores the batch and appends a new EntryTransaction2 for each TxDtls tag,
 * in the order the tags arrive. printValue writes the batch and then the whole list.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class EntryDetails1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private BatchInformation2 btch;

  public BatchInformation2 getBtch()
  {
    return this.btch;
  }

  public void setBtch(BatchInformation2 btch)
  {
    this.btch = btch;
  }

  /**
   * Starts empty and is never null. The getter returns this same list, so callers add transactions
   * through it.
   */
  private List<EntryTransaction2> txDtlss = new ArrayList<EntryTransaction2>(0);

  public List<EntryTransaction2> getTxDtlss()
  {
    return this.txDtlss;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("Btch".equals(localName) && parser.allowChild(0))
        return this.btch = new BatchInformation2();
      else if ("TxDtls".equals(localName) && parser.allowOrIsChild(-1, 1))
      {
        EntryTransaction2 toReturn = new EntryTransaction2();
        this.txDtlss.add(toReturn);
        return toReturn;
      }
    }

    return null;
  }

  /**
   * This class has no endElement override, so no closing check with a position runs for it.
   */
  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Btch", this.btch);
    ps.printElements(null, "TxDtls", this.txDtlss);
  }
}
