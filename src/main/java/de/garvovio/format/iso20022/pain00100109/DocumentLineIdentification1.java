/*
 * Identifies a document line through an optional type Tp, a number Nb and a related date RltdDt.
 * The only constructor is the implicit no-argument one, so code sets each part through its setter,
 * while parsing fills the fields in createChild. printValue writes them in the order Tp, Nb,
 * RltdDt.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/*
 #PCDATA  Elements: Tp Nb RltdDt 
 */
public class DocumentLineIdentification1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private DocumentLineType1 Tp;

  public DocumentLineType1 getTp() {return Tp;};

  public void setTp(DocumentLineType1 Tp) {
    this.Tp = Tp;
  }

  private Max35Text Nb;

  public Max35Text getNb() {return Nb;};

  public void setNb(Max35Text Nb) {
    this.Nb = Nb;
  }

  private ISODate RltdDt;

  public ISODate getRltdDt() {return RltdDt;};

  public void setRltdDt(ISODate RltdDt) {
    this.RltdDt = RltdDt;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
      String name)
      throws SAXException {
    // Tp is built as a DocumentLineType1, whose own createChild handles CdOrPrtry and Issr;
    // unknown names or foreign namespaces return null.
    if(parser.isParentUri(uri)) {
      if("Tp".equals(localName) && parser.allowChild(0)) return Tp = new DocumentLineType1();
      if("Nb".equals(localName) && parser.allowChild(-1, 1)) return Nb = new Max35Text();
      if("RltdDt".equals(localName) && parser.allowChild(-1, 2)) return RltdDt = new ISODate();
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", Tp);
    ps.printElement(null, "Nb", Nb);
    ps.printElement(null, "RltdDt", RltdDt);
  }
}
