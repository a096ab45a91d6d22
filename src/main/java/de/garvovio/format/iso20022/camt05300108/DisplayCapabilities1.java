/*
 * Describes a device display with three values: display type, number of lines, and characters per
 * line. The three-argument constructor sets them all for writing, and no setters exist. While
 * parsing, createChild assigns each field as its tag arrives at positions 0, 1 and 2. printValue
 * writes them in that same order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DisplayCapabilities1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
  * Display capabilities of the device
     */
  private UserInterface2Code dispTp;

  public UserInterface2Code getDispTp() {
    return dispTp;
  }

  /**
  * Number of lines supported by the device
     */
  private Max3NumericText nbOfLines;

  public Max3NumericText getNbOfLines() {
    return nbOfLines;
  }

  /**
  * Number of characters per line supported by the device
     */
  private Max3NumericText lineWidth;

  public Max3NumericText getLineWidth() {
    return lineWidth;
  }

  public DisplayCapabilities1(UserInterface2Code dispTp,
      Max3NumericText nbOfLines, Max3NumericText lineWidth) {
    super();
    this.dispTp = dispTp;
    this.nbOfLines = nbOfLines;
    this.lineWidth = lineWidth;
  }

  public DisplayCapabilities1() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String name, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Positions 0, 1 and 2 in the allowChild calls fix the sequence DispTp, NbOfLines,
      // LineWidth, which is the same order printValue writes.
      if ("DispTp".equals(name) && parser.allowChild(0)) {
        return dispTp = new UserInterface2Code();
      }

      if ("NbOfLines".equals(name) && parser.allowChild(1)) {
        return nbOfLines = new Max3NumericText();
      }

      if ("LineWidth".equals(name) && parser.allowChild(2)) {
        return lineWidth = new Max3NumericText();
      }

    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Passes 2, the slot of LineWidth, so the closing check refers to the last of the three
    // children.
    parser.checkLastMandatory(2);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "DispTp", dispTp);
    ps.printElement(null, "NbOfLines", nbOfLines);
    ps.printElement(null, "LineWidth", lineWidth);
  }

}
