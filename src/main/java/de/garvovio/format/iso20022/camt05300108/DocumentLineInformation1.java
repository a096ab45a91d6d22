package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Describes one document line by a list of identifications, a description and an amount. Each Id
 * tag seen while parsing appends a new DocumentLineIdentification1 to the list. getIds returns
 * that same list, so callers add identifications for writing by changing it directly.
 * printElements writes the whole list before Desc and Amt.
 */
public class DocumentLineInformation1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
  * Information to identify the document line
     */
  private List<DocumentLineIdentification1> ids = new ArrayList<DocumentLineIdentification1>(
      1);

  public List<DocumentLineIdentification1> getIds() {
    return ids;
  }

  /**
  * Description of the document line
     */
  private Max2048Text desc;

  public Max2048Text getDesc() {
    return desc;
  }

  public void setDesc(Max2048Text desc) {
    this.desc = desc;
  }

  /**
  * Amount specified for this line
     */
  private RemittanceAmount3 amt;

  public RemittanceAmount3 getAmt() {
    return amt;
  }

  public void setAmt(RemittanceAmount3 amt) {
    this.amt = amt;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String name, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      // allowOrIsChild is used here instead of allowChild, so the check differs from that of the
      // single-valued children and can accept repeated Id tags at slot 0. Example: three Id tags
      // in a row add three entries to ids.
      if ("Id".equals(name) && parser.allowOrIsChild(0)) {
        DocumentLineIdentification1 toReturn = new DocumentLineIdentification1();
        ids.add(toReturn);
        return toReturn;
      }

      if ("Desc".equals(name) && parser.allowChild(1)) {
        return desc = new Max2048Text();
      }

      // Amt is checked with the pair (0, 2), where 2 is its slot after Desc at 1.
      if ("Amt".equals(name) && parser.allowChild(0, 2)) {
        return amt = new RemittanceAmount3();
      }

    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is the slot of the repeating Id element.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElements(null, "Id", ids);
    ps.printElement(null, "Desc", desc);
    ps.printElement(null, "Amt", amt);
  }

}
