/*
 * Describes a document line with a list of Id entries, an optional description Desc and an
 * optional amount Amt. Parsing appends a new DocumentLineIdentification1 to the Id list for every
 * Id child and assigns Desc and Amt directly. printValue writes the whole list before Desc and
 * Amt.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/*
 #PCDATA  Elements: Id+ Desc? Amt? 
 */
public class DocumentLineInformation1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * getIds hands out this list itself, so callers add identifications by changing it; the list
   * starts empty, and no shown code replaces it with null.
   */
  private List<DocumentLineIdentification1> Id = new ArrayList<>(1);

  public List<DocumentLineIdentification1> getIds() {return Id;};

  private Max2048Text Desc;

  public Max2048Text getDesc() {return Desc;};

  public void setDesc(Max2048Text Desc) {
    this.Desc = Desc;
  }

  private RemittanceAmount3 Amt;

  public RemittanceAmount3 getAmt() {return Amt;};

  public void setAmt(RemittanceAmount3 Amt) {
    this.Amt = Amt;
  }

  public DocumentLineInformation1() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
      String name)
      throws SAXException {
    if(parser.isParentUri(uri)) {
      // Only Id uses allowOrIsChild, and it appends instead of assigning, so each further Id
      // element adds a list entry rather than replacing one.
      if("Id".equals(localName) && parser.allowOrIsChild(0)) {DocumentLineIdentification1 toReturn = new DocumentLineIdentification1(); Id.add(toReturn); return toReturn;}
      if("Desc".equals(localName) && parser.allowChild(1)) return Desc = new Max2048Text();
      if("Amt".equals(localName) && parser.allowChild(0, 2)) return Amt = new RemittanceAmount3();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElements(null, "Id", Id);
    ps.printElement(null, "Desc", Desc);
    ps.printElement(null, "Amt", Amt);
  }
}
