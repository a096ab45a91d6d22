/*
 * Identifies a document line by an optional type, number and related date, each set through its
 * setter or by the parser. There is no argument constructor and no endElement override, so unlike
 * its siblings, no mandatory check runs when the element closes. printValue writes Tp, Nb and
 * RltdDt in that order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentLineIdentification1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private DocumentLineType1 tp;

  private Max35Text nb;

  private ISODate rltdDt;

  public DocumentLineType1 getTp() {
    return tp;
  }

  public void setTp(DocumentLineType1 tp) { this.tp = tp; }

  public Max35Text getNb() {
    return nb;
  }

  public void setNb(Max35Text nb) { this.nb = nb; }

  public ISODate getRltdDt() {
    return rltdDt;
  }

  public void setRltdDt(ISODate rltdDt) { this.rltdDt = rltdDt; }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if( parser.isParentUri(uri) ) {
      if( "Tp".equals(localName) && parser.allowChild(0) )
        return tp = new DocumentLineType1();
      // Nb and RltdDt pass -1 before their positions 1 and 2, while Tp passes only its position 0.
      if( "Nb".equals(localName) && parser.allowChild(-1, 1) )
        return nb = new Max35Text();
      if( "RltdDt".equals(localName) && parser.allowChild(-1, 2) )
        return rltdDt = new ISODate();
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Nb", nb);
    ps.printElement(null, "RltdDt", rltdDt);
  }
}
