/*
 * Root element of the document: one GroupHeader1 followed by a list of
 * PaymentInstructionInformation2 entries. Parsing goes through createChild. It creates the header
 * and stores it, and appends a new, empty entry to pmtInfs for each PmtInf child, so the list
 * keeps document order. printValue writes the header under GrpHdr and the whole list under PmtInf.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class Pain_008_001_01 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private GroupHeader1 grpHdr;

  public GroupHeader1 getGrpHdr() {
    return grpHdr;
  }

  /**
   * Starts as an empty list with capacity 1. The getter returns this same list object, so adding
   * to the returned list changes what printValue writes.
   */
  private List<PaymentInstructionInformation2> pmtInfs = new ArrayList<PaymentInstructionInformation2>(1);

  public List<PaymentInstructionInformation2> getPmtInfs() {
    return pmtInfs;
  }

  public Pain_008_001_01(GroupHeader1 grpHdr) {
    this.grpHdr = grpHdr;
  }

  public Pain_008_001_01(GroupHeader1 grpHdr, List<PaymentInstructionInformation2> pmtInfs) {
    this.grpHdr = grpHdr;
    // The list reference is stored as given, so later changes the caller makes to that list show
    // up in this element.
    this.pmtInfs = pmtInfs;
  }

  public Pain_008_001_01() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if(parser.isParentUri(uri)) {
      if("GrpHdr".equals(localName)) if(parser.allowChild(0)) return grpHdr=new GroupHeader1();
      // PmtInf uses allowOrIsChild rather than allowChild. Each occurrence creates a fresh
      // instance, which is added to the list before it is returned for filling.
      if("PmtInf".equals(localName)) if(parser.allowOrIsChild(1)) {
        final PaymentInstructionInformation2 toReturn=new PaymentInstructionInformation2();
        pmtInfs.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 is the position that createChild gives to PmtInf.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "GrpHdr", grpHdr);
    ps.printElements(null, "PmtInf", pmtInfs);
  }

}
