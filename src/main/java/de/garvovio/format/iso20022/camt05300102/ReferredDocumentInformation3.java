/*
 * Maps a referred-document element whose type Tp, number Nb and related date RltdDt all have
 * setters and no constructor arguments. createChild fills them from parsed tags, and printValue
 * writes them as Tp, Nb, RltdDt.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentInformation3 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private ReferredDocumentType2 tp;
  private Max35Text nb;
  private ISODate rltdDt;

  public ReferredDocumentType2 getTp() {
    return this.tp;
  }

  public void setTp(ReferredDocumentType2 tp) {
    this.tp = tp;
  }

  public Max35Text getNb() {
    return this.nb;
  }

  public void setNb(Max35Text nb) {
    this.nb = nb;
  }

  public ISODate getRltdDt() {
    return this.rltdDt;
  }

  public void setRltdDt(ISODate rltdDt) {
    this.rltdDt = rltdDt;
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (!parser.isParentUri(uri))
      return null;

    if ("Tp".equals(localName)) {
      if (parser.allowChild(0)) {
        this.tp = new ReferredDocumentType2();
        return this.tp;
      }
    } else if ("Nb".equals(localName)) {
      // Nb and RltdDt use the two-argument allowChild, with -1 first and then their positions 1
      // and 2, while Tp uses the one-argument form with 0.
      if (parser.allowChild(-1, 1)) {
        this.nb = new Max35Text();
        return this.nb;
      }
    } else if ("RltdDt".equals(localName)) {
      if (parser.allowChild(-1, 2)) {
        this.rltdDt = new ISODate();
        return this.rltdDt;
      }
    }

    return null;
  }

  /**
   * There is no endElement override here, so no checkLastMandatory call is made after the last
   * child.
   */
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", this.tp);
    ps.printElement(null, "Nb", this.nb);
    ps.printElement(null, "RltdDt", this.rltdDt);
  }
}
