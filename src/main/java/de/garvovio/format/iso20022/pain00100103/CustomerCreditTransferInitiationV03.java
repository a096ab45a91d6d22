/*
 * Holds the body of a credit transfer initiation: one group header followed by a list of payment
 * information blocks. The parser fills grpHdr, then appends a new PaymentInstructionInformation3
 * for each PmtInf tag. endElement hands index 1 to checkLastMandatory. printValue writes the
 * header and then every list entry under PmtInf.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CustomerCreditTransferInitiationV03 extends EbicsElement {
  private static final long serialVersionUID = 1L;
  private GroupHeader32 grpHdr; 
  public GroupHeader32 getGrpHdr() { return grpHdr; }
  /**
   * The list starts empty, so a document with no PmtInf tags leaves it empty rather than null.
   */
  private List<PaymentInstructionInformation3> pmtInfs = new ArrayList<PaymentInstructionInformation3>(1); 
  public List<PaymentInstructionInformation3> getPmtInfs() { return pmtInfs; }

  public CustomerCreditTransferInitiationV03(GroupHeader32 grpHdr) {
    this.grpHdr = grpHdr;
  }
  /**
   * The given list is stored as it is, so later parsing or edits through getPmtInfs change the
   * caller's list. If the caller passes null, the field holds null.
   */
  public CustomerCreditTransferInitiationV03(GroupHeader32 grpHdr, List<PaymentInstructionInformation3> pmtInfs) {
    this.grpHdr = grpHdr;
    this.pmtInfs = pmtInfs;
  }
  public CustomerCreditTransferInitiationV03() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("GrpHdr".equals(localName) && parser.allowChild(0)) {
        return  (grpHdr = new GroupHeader32());
      } else
      if ("PmtInf".equals(localName) && parser.allowOrIsChild(1)) {
        PaymentInstructionInformation3 toReturn = new PaymentInstructionInformation3();
        pmtInfs.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 is the PmtInf slot.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "GrpHdr", grpHdr);
    ps.printElements(null, "PmtInf", pmtInfs);
  }

}
