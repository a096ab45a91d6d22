/*
 * Models the identification of one direct debit transaction: an optional instruction id and a
 * required end-to-end id, both RestrictedIdentificationSEPA1. createChild fills the fields from
 * parsed tags, InstrId at slot 0 and EndToEndId at slot 1. endElement checks the required part,
 * and printValue writes both fields back in the same order.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Description:</p>
 * <p>Class corresponding to "PaymentIdentificationSEPA"</p>
 *
 */
public class PaymentIdentificationSEPA extends EbicsElement {
  /**
  * <p>Coding:</p>
  * <p>pain.008.001.02</p>
  */
  private static final long serialVersionUID = 1L;
  
  private RestrictedIdentificationSEPA1 instrId;
  public RestrictedIdentificationSEPA1 getInstrId() {
    return instrId;
  }

  /**
   * <p>Description: Sets the field <strong>instrId</strong>.</p>
   * <p><strong>Cardinality</strong>: zero or one time</p>
   * @param instrId RestrictedIdentificationSEPA1 
   */
  public void setInstrId(RestrictedIdentificationSEPA1 instrId)
  {
    this.instrId = instrId;
  }
  
  private RestrictedIdentificationSEPA1 endToEndId;
  public RestrictedIdentificationSEPA1 getEndToEndId() {
    return endToEndId;
  }

  /**
   * Takes only endToEndId, the required field; instrId is added afterwards through setInstrId.
   */
  public PaymentIdentificationSEPA(RestrictedIdentificationSEPA1 endToEndId) {
    this.endToEndId = endToEndId;
  }
  public PaymentIdentificationSEPA() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException {
    if(parser.isParentUri(uri)) {
      // Slot numbers follow the print order in printValue: InstrId is 0 and EndToEndId is 1.
      if("InstrId".equals(localName) && parser.allowChild(0)) {
        return (instrId = new RestrictedIdentificationSEPA1());
      }
      // EndToEndId pairs its own slot 1 with -1, which lies before every slot; the only child
      // ahead of it, InstrId, is optional.
      if("EndToEndId".equals(localName) && parser.allowChild(-1,1)) {
        return (endToEndId = new RestrictedIdentificationSEPA1());
      }
    }
    return null;
  }
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 1 is the EndToEndId slot, the last required child.
    parser.checkLastMandatory(1);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "InstrId", instrId);
    ps.printElement(null, "EndToEndId", endToEndId);
  }
}
