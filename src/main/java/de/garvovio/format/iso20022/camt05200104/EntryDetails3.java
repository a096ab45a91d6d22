/*
 * Groups an optional batch summary with any number of transaction details for one entry. Parsing
 * creates each child in place: Btch replaces the single field, while every TxDtls tag appends a
 * new EntryTransaction4 to txDtlss and returns it for the parser to fill.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Set of elements, used to provide details of an entry.
 * 
 */
public class EntryDetails3 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private BatchInformation2 btch;

  /**
   * Details about batch transaction contained in the report.
   */
  public BatchInformation2 getBtch() {
    return btch;
  }

  public void setBtch(BatchInformation2 param) {
    this.btch = param;
  }
  
  /**
   * Starts empty and is never null; getTxDtlss returns this list itself, so callers add details by
   * changing it.
   */
  private List<EntryTransaction4> txDtlss = new ArrayList<EntryTransaction4>(0);

  /**
   * Details about the consolidated entries contained in the report.
   */
  public List<EntryTransaction4> getTxDtlss() {
    return this.txDtlss;
  }
  
  
  public EntryDetails3() {
  }

  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String tag, String type) throws SAXException {
    if (!parser.isParentUri(uri)) 
      return null;
    if ("Btch".equals(tag) && parser.allowChild(0)) {
      return btch=new BatchInformation2();
    }
    // Unlike Btch, this test uses allowOrIsChild with -1 and 1, so TxDtls can repeat; this class
    // has no endElement check demanding any child.
    if ("TxDtls".equals(tag) && (parser.allowOrIsChild(-1, 1))) {
      EntryTransaction4 toReturn = new EntryTransaction4();
      txDtlss.add(toReturn);
      return toReturn;
    }
    return null;
  }

  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Btch", btch);
    ps.printElements(null, "TxDtls", txDtlss);
  }

}
