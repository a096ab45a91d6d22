/*
 * Holds a group of parties with an optional modification code, a group id and a list of Pty
 * entries. Parsing appends a new PartyAndCertificate3 for each Pty element, so repeated Pty
 * elements collect in document order. getPtys returns the live list, so callers add parties to it
 * rather than replacing it. endElement passes index 2, the Pty entry, to checkLastMandatory.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class Group2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private Modification1Code modCd;

  public Modification1Code getModCd() {
    return this.modCd;
  }

  public void setModCd(Modification1Code modCd) {
    this.modCd = modCd;
  }

  private Max4AlphaNumericText grpId;

  public Max4AlphaNumericText getGrpId() {
    return this.grpId;
  }

  /**
   * Starts empty with room for one entry, and grows as more parties are added.
   */
  private List<PartyAndCertificate3> ptys = new ArrayList<PartyAndCertificate3>(1);

  public List<PartyAndCertificate3> getPtys() {
    return this.ptys;
  }

  public Group2(Max4AlphaNumericText grpId) {
    this.grpId = grpId;
  }

  public Group2() {
  }

  /**
   * ModCd uses allowChild(0) and GrpId uses allowChild(-1, 1). Pty uses allowOrIsChild(2) instead,
   * and each accepted Pty is appended without replacing earlier ones.
   */
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("ModCd".equals(localName) && parser.allowChild(0)) {
        return this.modCd = new Modification1Code();
      } else if ("GrpId".equals(localName) && parser.allowChild(-1, 1)) {
        return this.grpId = new Max4AlphaNumericText();
      } else if ("Pty".equals(localName) && parser.allowOrIsChild(2)) {
        PartyAndCertificate3 toReturn = new PartyAndCertificate3();
        this.ptys.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(2);
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "ModCd", this.modCd);
    ps.printElement(null, "GrpId", this.grpId);
    // printElements writes every list entry under the Pty name, in list order.
    ps.printElements(null, "Pty", this.ptys);
  }
}
