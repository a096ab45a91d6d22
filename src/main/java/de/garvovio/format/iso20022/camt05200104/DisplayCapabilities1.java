/*
 * Holds a device display's type, its line count and its characters per line, filled either by the
 * three-argument constructor or by parsing. createChild maps each tag to one field and passes
 * allowChild the indices 0, 1 and 2. These follow the order in which printValue writes the
 * elements, so the sequence that is read matches the sequence that is written.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides information related to the display capabilities of the device.
 * 
 */
public class DisplayCapabilities1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private UserInterface2Code dispTp;

  /**
   * Identifies the type of terminal that prints or displays information.
   */
  public UserInterface2Code getDispTp() {
    return dispTp;
  }
  
  private Max3NumericText nbOfLines;

  /**
   * Number of lines a display can show.
   */
  public Max3NumericText getNbOfLines() {
    return nbOfLines;
  }
  
  private Max3NumericText lineWidth;

  /**
   * Number of characters per line a display can show.
   */
  public Max3NumericText getLineWidth() {
    return lineWidth;
  }
  
  
  public DisplayCapabilities1(UserInterface2Code dispTp, Max3NumericText nbOfLines, Max3NumericText lineWidth) {
    this.dispTp = dispTp;
    this.nbOfLines = nbOfLines;
    this.lineWidth = lineWidth;
  }  

  
  public DisplayCapabilities1() {
  }

  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String tag, String type) throws SAXException {
    // A tag from another namespace yields null before any tag name is compared.
    if (!parser.isParentUri(uri)) 
      return null;
    if ("DispTp".equals(tag) && parser.allowChild(0)) {
      return dispTp=new UserInterface2Code();
    }
    if ("NbOfLines".equals(tag) && parser.allowChild(1)) {
      return nbOfLines=new Max3NumericText();
    }
    if ("LineWidth".equals(tag) && parser.allowChild(2)) {
      return lineWidth=new Max3NumericText();
    }
    return null;
  }

  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The argument 2 is the index of LineWidth, the last of the three children.
    parser.checkLastMandatory(2);
  }

  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // The order here must stay DispTp, NbOfLines, LineWidth to match the indices used in
    // createChild.
    ps.printElement(null, "DispTp", dispTp);
    ps.printElement(null, "NbOfLines", nbOfLines);
    ps.printElement(null, "LineWidth", lineWidth);
  }

}
