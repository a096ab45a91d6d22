/*
 * Represents the body of a customer payment reversal: one group header, one original group block,
 * and any number of original payment instruction blocks. Parsing accepts these children by local
 * name at positions 0, 1 and 2, and each occurrence of the repeatable third one appends a new list
 * entry. The end check names position 1, the last required child, so the list may stay empty.
 * printValue emits the header, then the original group block, then every list entry in order.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CustomerPaymentReversalV09_SDD_Reversal extends EbicsElement {
  private static final long serialVersionUID = 1L;

  /**
   * GroupHeader88_SDD_Reversal
   * [1..1]
   * Set of characteristics shared by all individual transactions included in the message.
   */
  private GroupHeader88_SDD_Reversal grpHdr;

  public GroupHeader88_SDD_Reversal getGrpHdr() {
    return grpHdr;
  }

  /**
   * OriginalGroupHeader16_SDD_Reversal
   * [1..1]
   * Information concerning the original group of reversal information.
   */
  private OriginalGroupHeader16_SDD_Reversal orgnlGrpInf;

  public OriginalGroupHeader16_SDD_Reversal getOrgnlGrpInf() {
    return orgnlGrpInf;
  }

  /**
   * OriginalPaymentInstruction33_SDD_Reversal
   * [0..n]
   * Information concerning the original payment reversals and information concerning the original transaction(s) to which the reversal refers.
   */
  private List<OriginalPaymentInstruction33_SDD_Reversal> orgnlPmtInfAndRvsls = new ArrayList<OriginalPaymentInstruction33_SDD_Reversal>(0);

  /**
   * Returns the list field itself, not a copy, so callers add entries through it; the constructor
   * takes only the two required children.
   */
  public List<OriginalPaymentInstruction33_SDD_Reversal> getOrgnlPmtInfAndRvsls() {
    return this.orgnlPmtInfAndRvsls;
  }

  public CustomerPaymentReversalV09_SDD_Reversal(GroupHeader88_SDD_Reversal grpHdr, OriginalGroupHeader16_SDD_Reversal orgnlGrpInf) {
    this.grpHdr = grpHdr;
    this.orgnlGrpInf = orgnlGrpInf;
  }

  public CustomerPaymentReversalV09_SDD_Reversal() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("GrpHdr".equals(localName) && parser.allowChild(0)) {
        return this.grpHdr = new GroupHeader88_SDD_Reversal();
      }
      if ("OrgnlGrpInf".equals(localName) && parser.allowChild(1)) {
        return this.orgnlGrpInf = new OriginalGroupHeader16_SDD_Reversal();
      }
      // Only this repeatable child uses allowOrIsChild instead of allowChild. Each match creates
      // and appends a new entry, so three OrgnlPmtInfAndRvsl elements give a list of three in
      // document order.
      if ("OrgnlPmtInfAndRvsl".equals(localName) && parser.allowOrIsChild(2)) {
        OriginalPaymentInstruction33_SDD_Reversal toReturn = new OriginalPaymentInstruction33_SDD_Reversal();
        this.orgnlPmtInfAndRvsls.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    {
      EbicsElement child = this.grpHdr;
      ps.printElement(null, "GrpHdr", child);
    }
    {
      EbicsElement child = this.orgnlGrpInf;
      ps.printElement(null, "OrgnlGrpInf", child);
    }
    {
      List<OriginalPaymentInstruction33_SDD_Reversal> child = this.orgnlPmtInfAndRvsls;
      // printElements writes the whole list under the repeated tag name.
      ps.printElements(null, "OrgnlPmtInfAndRvsl", child);
    }
  }

}
