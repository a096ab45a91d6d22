/*
 * Groups one original group header with any number of original payment instructions. createChild
 * accepts OrgnlGrpInfAndCxl at position 0 and appends each OrgnlPmtInfAndCxl, at position 1, to a
 * list. printValue writes the header first and then the list, in that same order.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class UnderlyingTransaction12 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private OriginalGroupHeader4 orgnlGrpInfAndCxl;
  /**
   * Never null and only appended to by createChild. getOrgnlPmtInfAndCxls returns this same list,
   * so callers add instructions through it.
   */
  private List<OriginalPaymentInstruction15> orgnlPmtInfAndCxls = new ArrayList<OriginalPaymentInstruction15>(0);

  /**
   * @return the orgnlGrpInfAndCxl
   */
  public OriginalGroupHeader4 getOrgnlGrpInfAndCxl() {
    return this.orgnlGrpInfAndCxl;
  }

  /**
   * @param orgnlGrpInfAndCxl the orgnlGrpInfAndCxl to set
   */
  public void setOrgnlGrpInfAndCxl(OriginalGroupHeader4 orgnlGrpInfAndCxl) {
    this.orgnlGrpInfAndCxl = orgnlGrpInfAndCxl;
  }

  /**
   * @return the orgnlPmtInfAndCxls
   */
  public List<OriginalPaymentInstruction15> getOrgnlPmtInfAndCxls() {
    return this.orgnlPmtInfAndCxls;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
      throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("OrgnlGrpInfAndCxl".equals(localName) && parser.allowChild(0)) {
        return this.orgnlGrpInfAndCxl = new OriginalGroupHeader4();
      } else if ("OrgnlPmtInfAndCxl".equals(localName) && parser.allowOrIsChild(-1, 1)) {
        OriginalPaymentInstruction15 toReturn = new OriginalPaymentInstruction15();
        this.orgnlPmtInfAndCxls.add(toReturn);
        return toReturn;
      }
    }
    // Unmatched names, other namespaces or failed checks return null.
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "OrgnlGrpInfAndCxl", this.orgnlGrpInfAndCxl);
    ps.printElements(null, "OrgnlPmtInfAndCxl", this.orgnlPmtInfAndCxls);
  }

}
