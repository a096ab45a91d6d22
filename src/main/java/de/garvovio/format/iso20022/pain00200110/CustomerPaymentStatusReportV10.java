/*
 * Content of a payment status report: a group header and the original group information, then any
 * number of per-instruction statuses and supplementary data entries. While parsing, each single
 * child replaces its field, and each repeating child is appended to its list in arrival order.
 * Printing writes the two headers first, then each list. The constructor sets only the two
 * mandatory headers, and both lists start empty.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Type : CustomerPaymentStatusReportV10<br>
 * Customer payment status report: group header, original group information and
 * status, optional statuses of the original payment instructions and
 * supplementary data.<br>
 * 
 * </p>
 */
public class CustomerPaymentStatusReportV10 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private GroupHeader86 grpHdr;

  /**
   * Type 'GroupHeader86' is mandatory
   */
  public GroupHeader86 getGrpHdr() {
    return grpHdr;
  }

  private OriginalGroupHeader17 orgnlGrpInfAndSts;

  /**
   * Type 'OriginalGroupHeader17' is mandatory
   */
  public OriginalGroupHeader17 getOrgnlGrpInfAndSts() {
    return orgnlGrpInfAndSts;
  }

  /**
   * Starts empty and is never null. The getter returns this same list, so callers add entries to
   * it directly.
   */
  private List<OriginalPaymentInstruction32> orgnlPmtInfAndStss = new ArrayList<OriginalPaymentInstruction32>(0);

  /**
   * Type 'OriginalPaymentInstruction32' is optional
   */
  public List<OriginalPaymentInstruction32> getOrgnlPmtInfAndStss() {
    return orgnlPmtInfAndStss;
  }

  private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);

  /**
   * Type 'SupplementaryData1' is optional
   */
  public List<SupplementaryData1> getSplmtryDatas() {
    return splmtryDatas;
  }

  public CustomerPaymentStatusReportV10(GroupHeader86 grpHdr, OriginalGroupHeader17 orgnlGrpInfAndSts) {
    this.grpHdr = grpHdr;
    this.orgnlGrpInfAndSts = orgnlGrpInfAndSts;
  }

  public CustomerPaymentStatusReportV10() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("GrpHdr".equals(localName)) {
        if (parser.allowChild(0)) {
          return grpHdr = new GroupHeader86();
        }
      }
      else if ("OrgnlGrpInfAndSts".equals(localName)) {
        if (parser.allowChild(1)) {
          return orgnlGrpInfAndSts = new OriginalGroupHeader17();
        }
      }
      else if ("OrgnlPmtInfAndSts".equals(localName)) {
        // allowOrIsChild is used for the repeating child so that position 2 may occur again. Each
        // match appends a new entry and returns it for the parser to fill.
        if (parser.allowOrIsChild(2)) {
          OriginalPaymentInstruction32 toReturn = new OriginalPaymentInstruction32();
          orgnlPmtInfAndStss.add(toReturn);
          return toReturn;
        }
      }
      else if ("SplmtryData".equals(localName)) {
        // Passes 1 as well as its own position 3, so supplementary data may follow
        // OrgnlGrpInfAndSts directly when no instruction status was read.
        if (parser.allowOrIsChild(1, 3)) {
          SupplementaryData1 toReturn = new SupplementaryData1();
          splmtryDatas.add(toReturn);
          return toReturn;
        }
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 1 is OrgnlGrpInfAndSts, the last mandatory child; both lists may stay empty.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "GrpHdr", grpHdr);
    ps.printElement(null, "OrgnlGrpInfAndSts", orgnlGrpInfAndSts);
    // Each list is handed over whole under its element name, after the two single headers.
    ps.printElements(null, "OrgnlPmtInfAndSts", orgnlPmtInfAndStss);
    ps.printElements(null, "SplmtryData", splmtryDatas);
  }
}
