/*
 * Bundles a group id with one or more parties. GrpId has no setter and is set by the constructor
 * or by parsing, while parties accumulate in a list that getPtys exposes directly. createChild
 * assigns GrpId at index 0 and appends a new PartyAndCertificate2 for each Pty tag at index 1.
 * endElement checks index 1, and printValue writes GrpId followed by every party.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/** B&uuml;ndelt Parteien zu einer Gruppe */
public class Group1 extends EbicsElement {
  private static final long serialVersionUID = 1L;
  
  /** Kennung der Gruppe */
  private Max4AlphaNumericText grpId;
  public Max4AlphaNumericText getGrpId() { return grpId; }
  
  /**
   * Starts empty with room for one entry. getPtys returns this same list, so parties added by a
   * caller or by parsing are printed in insertion order.
   */
  private List<PartyAndCertificate2> ptys = new ArrayList<PartyAndCertificate2>(1);
  /** Mindestens eine Partei */
  public List<PartyAndCertificate2> getPtys() { return ptys; }
  
  public Group1(Max4AlphaNumericText grpId) {
    this.grpId = grpId;
  }
  
  public Group1() {}
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
                                     String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      
      if ("GrpId".equals(localName)) {
        if (parser.allowChild(0)) {
          return grpId = new Max4AlphaNumericText();
        }
      }
      
      if ("Pty".equals(localName)) {
        // Each accepted Pty tag appends a new entry, so three Pty tags produce a list of three in
        // document order. This repeated position uses allowOrIsChild rather than allowChild.
        if (parser.allowOrIsChild(1)) {
          final PartyAndCertificate2 toReturn = new PartyAndCertificate2();
          ptys.add(toReturn);
          return toReturn;
        }
      }
      
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 is the Pty position, the last in the sequence.
    parser.checkLastMandatory(1);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "GrpId", grpId);
    ps.printElements(null, "Pty", ptys);
  }
  
}
