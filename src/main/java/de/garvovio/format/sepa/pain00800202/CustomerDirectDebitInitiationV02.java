/*
 * Models a direct debit initiation message as one group header plus a list of payment instruction
 * blocks. An instance is filled either through the constructor or by the parser, which calls
 * createChild as each child element opens. endElement then runs the parser's mandatory-child
 * check. printValue writes GrpHdr followed by every PmtInf entry in list order.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CustomerDirectDebitInitiationV02 extends EbicsElement{
	private static final long serialVersionUID = 1L;

  /**
   * Getter for {@link #grpHdr}.
   *
   * @see #grpHdr
   */
  private GroupHeaderSDD grpHdr;
  public GroupHeaderSDD getGrpHdr() { return grpHdr; }

  /**
   * Getter for {@link #pmtInfs}.
   *
   * @see #pmtInfs
   */
  private List<PaymentInstructionInformationSDD> pmtInfs = new ArrayList<PaymentInstructionInformationSDD>(1);
  /**
   * Returns the live list, so callers add payment blocks to this same list.
   */
  public List<PaymentInstructionInformationSDD> getPmtInfs() { return pmtInfs; }

  /**
   * Konstruktor for CustomerDirectDebitInitiationV02.
   */
  public CustomerDirectDebitInitiationV02(GroupHeaderSDD grpHdr) {
    super();
    // Only the header is taken here; payment blocks are appended to the list from getPmtInfs.
    this.grpHdr = grpHdr;
  }

  /**
   * Konstruktor for CustomerDirectDebitInitiationV02. Bitte setzen Sie grpHdr selbst.
   */
  public CustomerDirectDebitInitiationV02() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)throws SAXException {
    if (parser.isParentUri(uri)) {
        if ("GrpHdr".equals(localName) && parser.allowChild(0)) {  // Order: GrpHdr
          // The assignment both stores the new header and returns it, so the parser fills the
          // object this instance already holds.
          return this.grpHdr = new GroupHeaderSDD();
        }
        // allowOrIsChild is used rather than allowChild, and each match appends a fresh instance,
        // so a message with three PmtInf elements yields three list entries in document order.
        if ("PmtInf".equals(localName) && parser.allowOrIsChild(1)) {
          final PaymentInstructionInformationSDD toReturn = new PaymentInstructionInformationSDD();
          pmtInfs.add(toReturn);
          return toReturn;
        }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 is the PmtInf position, the last mandatory child.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "GrpHdr", grpHdr);
    ps.printElements(null, "PmtInf", pmtInfs);
  }
}
