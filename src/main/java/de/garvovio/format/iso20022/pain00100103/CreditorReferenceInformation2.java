/*
 * Holds a creditor reference as two children, a type (Tp) and a reference text (Ref). Each child
 * object is created when the parser reaches its tag, and printValue writes them back in Tp, Ref
 * order.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformation2 extends EbicsElement {
  private static final long serialVersionUID = 1L;
  private CreditorReferenceType2 tp; 
  private Max35Text ref; 

  public CreditorReferenceType2 getTp() { return tp; }
  public void setTp(CreditorReferenceType2 tp) { this.tp = tp; }
  public Max35Text getRef() { return ref; }
  public void setRef(Max35Text ref) { this.ref = ref; }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Only tags in the parent's namespace are matched. Any other tag, or one that allowChild
    // refuses, returns null, and no field is changed.
    if (parser.isParentUri(uri)) {
      if ("Tp".equals(localName) && parser.allowChild(0)) {
        return  (tp = new CreditorReferenceType2());
      } else
      if ("Ref".equals(localName) && parser.allowChild(-1, 1)) {
        // Unlike Tp, which asks allowChild about index 0, Ref passes the pair (-1, 1) to
        // allowChild.
        return  (ref = new Max35Text());
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Ref", ref);
  }

}
