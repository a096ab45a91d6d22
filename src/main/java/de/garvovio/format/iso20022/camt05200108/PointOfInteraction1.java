/*
 * Describes a point of interaction by a required identification, an optional system name, group id
 * and capabilities, and a list of components. Parsing assigns each child to its field, or appends
 * it to the component list, once the parser accepts its position. endElement checks the required
 * Id, and printValue writes the entries in position order 0 to 4.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PointOfInteraction1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * There is no setter, so this is set only through the one-argument constructor or when an Id
   * child is parsed.
   */
  private GenericIdentification32 id; // Mandatory
  private Max70Text sysNm;
  private Max35Text grpId;
  private PointOfInteractionCapabilities1 cpblties;

  public GenericIdentification32 getId() {
    return id;
  }
  public Max70Text getSysNm() {
    return sysNm;
  }
  public void setSysNm(Max70Text v) {
    this.sysNm = v;
  }
  public Max35Text getGrpId() {
    return grpId;
  }
  public void setGrpId(Max35Text v) {
    this.grpId = v;
  }
  public PointOfInteractionCapabilities1 getCpblties() {
    return cpblties;
  }
  public void setCpblties(PointOfInteractionCapabilities1 v) {
    this.cpblties = v;
  }

  /**
   * Starts empty, and the getter returns this same list, so components added by callers are
   * printed.
   */
  private List<PointOfInteractionComponent1> cmpnts = new ArrayList<PointOfInteractionComponent1>(0);

  public List<PointOfInteractionComponent1> getCmpnts() {
    return cmpnts;
  }

  public PointOfInteraction1(GenericIdentification32 id) {
    this.id = id;
  }
  public PointOfInteraction1() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0)) {
        return id = new GenericIdentification32();
      } else if ("SysNm".equals(localName) && parser.allowChild(1)) {
        return sysNm = new Max70Text();
      } else if ("GrpId".equals(localName) && parser.allowChild(0, 2)) {
        return grpId = new Max35Text();
      } else if ("Cpblties".equals(localName) && parser.allowChild(0, 3)) {
        return cpblties = new PointOfInteractionCapabilities1();
      } else if ("Cmpnt".equals(localName) && parser.allowOrIsChild(0, 4)) {
        PointOfInteractionComponent1 toReturn = new PointOfInteractionComponent1();
        cmpnts.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 0 is the position of Id, the only field marked mandatory here.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", id);
    ps.printElement(null, "SysNm", sysNm);
    ps.printElement(null, "GrpId", grpId);
    ps.printElement(null, "Cpblties", cpblties);
    ps.printElements(null, "Cmpnt", cmpnts);
  }
}
