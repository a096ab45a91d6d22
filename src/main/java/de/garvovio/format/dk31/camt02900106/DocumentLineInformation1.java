/*
 * Groups a list of line identifications with an optional description and amount. Each Id tag
 * appends a new DocumentLineIdentification1 to ids, while Desc and Amt each fill a single field.
 * endElement checks mandatory content at position 0, and printValue writes the whole Id list with
 * printElements before Desc and Amt.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class DocumentLineInformation1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
   * Starts empty; entries arrive only through parsing or through the list returned by getIds.
   */
  private List<DocumentLineIdentification1> ids = new ArrayList<>(1);

  private Max2048Text desc;

  private RemittanceAmount3 amt;

  /**
   * Returns the list field itself, so entries that callers add to it become part of the printed
   * output.
   */
  public List<DocumentLineIdentification1> getIds() {
    return ids;
  }

  public Max2048Text getDesc() {
    return desc;
  }

  public void setDesc(Max2048Text desc) { this.desc = desc; }

  public RemittanceAmount3 getAmt() {
    return amt;
  }

  public void setAmt(RemittanceAmount3 amt) { this.amt = amt; }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if( parser.isParentUri(uri) ) {
      // Id uses allowOrIsChild where the single-valued children use allowChild. Each match appends
      // a fresh entry instead of replacing a field.
      if( "Id".equals(localName) && parser.allowOrIsChild(0) ) {
        DocumentLineIdentification1 toReturn = new DocumentLineIdentification1();
        ids.add(toReturn);
        return toReturn;
      }
      if( "Desc".equals(localName) && parser.allowChild(1) )
        return desc = new Max2048Text();
      if( "Amt".equals(localName) && parser.allowChild(0, 2) )
        return amt = new RemittanceAmount3();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElements(null, "Id", ids);
    ps.printElement(null, "Desc", desc);
    ps.printElement(null, "Amt", amt);
  }
}
