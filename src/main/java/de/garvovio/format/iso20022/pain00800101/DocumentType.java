/*
 * Wraps the single pain.008.001.01 child. createChild builds it when that tag arrives in the
 * parent's namespace at index 0, endElement has the parser check that required index, and
 * printValue writes it back under the same tag.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private Pain_008_001_01 pain_008_001_01;

  public Pain_008_001_01 getPain_008_001_01() {
    return pain_008_001_01;
  }

  public DocumentType(Pain_008_001_01 pain_008_001_01) {

    this.pain_008_001_01 = pain_008_001_01;
  }

  public DocumentType() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String ns, String tag, String prefix) throws SAXException {
    if(parser.isParentUri(ns)) {
      if("pain.008.001.01".equals(tag) && parser.allowChild(0)) {
        pain_008_001_01 = new Pain_008_001_01();
        return pain_008_001_01;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is the only child, so this check covers the pain.008.001.01 element.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "pain.008.001.01", pain_008_001_01);
  }
}
