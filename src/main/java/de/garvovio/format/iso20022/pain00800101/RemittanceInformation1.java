/*
 * Holds remittance information as two repeatable lists of child elements: unstructured text lines
 * and structured blocks. They are filled while parsing and written back out in the same element
 * order. During parsing, createChild appends a fresh child to the matching list for each accepted
 * start tag. printValue then emits all Ustrd entries before any Strd entries.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;

import org.xml.sax.SAXException;

public class RemittanceInformation1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
   * The getter returns this list itself and there is no setter, so callers build content by adding
   * entries to it.
   */
  private java.util.List<Max140Text> ustrds = new java.util.ArrayList<Max140Text>(0);
  public java.util.List<Max140Text> getUstrds() {
    return ustrds;
  }
  private java.util.List<StructuredRemittanceInformation6> strds = new java.util.ArrayList<StructuredRemittanceInformation6>(0);
  public java.util.List<StructuredRemittanceInformation6> getStrds() {
    return strds;
  }

  @Override
  protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Ustrd".equals(localName) && parser.allowOrIsChild(0)) {
        Max140Text toReturn = new Max140Text();
        ustrds.add(toReturn);
        return toReturn;
      } else if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
        StructuredRemittanceInformation6 toReturn = new StructuredRemittanceInformation6();
        strds.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElements(null, "Ustrd", ustrds);
    ps.printElements(null, "Strd", strds);
  }
}
