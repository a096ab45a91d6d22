/*
 * Holds a track number and a track value so they can be read from and written to XML. Parsing
 * fills them through createChild at indexes 0 and 1, and endElement passes index 1 to the parser
 * when the element closes. printValue writes TrckNb and then TrckVal.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 *  Set of elements to provide details of a track data entry.
 */
public class TrackData1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  // Unique identification, as a sequential number, of the track data record.
  private Exact1NumericText trckNb;


  public Exact1NumericText getTrckNb() {
    return this.trckNb;
  }

  public void setTrckNb(Exact1NumericText trckNb) {
    this.trckNb = trckNb;
  }


  // Track data content.
  private Max140Text trckVal;


  public Max140Text getTrckVal() {
    return this.trckVal;
  }

  /**
   * trckVal has no setter, so apart from parsing it is set only here.
   */
  public TrackData1(Max140Text trckVal) {
    this.trckVal = trckVal;
  }

  public TrackData1() {
  }


  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("TrckNb".equals(localName) && parser.allowChild(0)) return this.trckNb = new Exact1NumericText();
      // TrckVal's index 1 is the same value that endElement passes to checkLastMandatory.
      if ("TrckVal".equals(localName) && parser.allowChild(-1, 1)) return this.trckVal = new Max140Text();

    }
    return null;
  }


  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(1);
  }


  @Override
  protected void printValue(EbicsPrintStream ps) {
    // These lines keep the same order as the indexes in createChild, with TrckNb at 0 before
    // TrckVal at 1.
    ps.printElement(null, "TrckNb", this.trckNb);
    ps.printElement(null, "TrckVal", this.trckVal);
  }
}
