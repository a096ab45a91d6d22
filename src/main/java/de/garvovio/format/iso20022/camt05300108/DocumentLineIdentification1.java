package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identifies one document line by type, number and related date. It has no constructor with
 * arguments, so every field is set through its setter or filled by createChild during parsing.
 * Unlike most types in this package, it does not override endElement with a checkLastMandatory
 * call.
 */
public class DocumentLineIdentification1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
  * Specifies the type of the document line
     */
  private DocumentLineType1 tp;

  public DocumentLineType1 getTp() {
    return tp;
  }

  public void setTp(DocumentLineType1 tp) {
    this.tp = tp;
  }

  /**
  * Identification of the document line
     */
  private Max35Text nb;

  public Max35Text getNb() {
    return nb;
  }

  public void setNb(Max35Text nb) {
    this.nb = nb;
  }

  /**
  * Date associated to the line of the document
     */
  private ISODate rltdDt;

  public ISODate getRltdDt() {
    return rltdDt;
  }

  public void setRltdDt(ISODate rltdDt) {
    this.rltdDt = rltdDt;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String name, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Tp".equals(name) && parser.allowChild(0)) {
        return tp = new DocumentLineType1();
      }

      // Nb and RltdDt are checked with the pairs (-1, 1) and (-1, 2), whose second values are
      // their slots after Tp at 0.
      if ("Nb".equals(name) && parser.allowChild(-1, 1)) {
        return nb = new Max35Text();
      }

      if ("RltdDt".equals(name) && parser.allowChild(-1, 2)) {
        return rltdDt = new ISODate();
      }

    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // The output order Tp, Nb, RltdDt matches the slot order that createChild checks.
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Nb", nb);
    ps.printElement(null, "RltdDt", rltdDt);
  }

}
