/*
 * Holds a three-letter clearing system code and validates it against a closed list of 75 codes
 * when its element closes during parsing. The value-taking constructor builds instances in code,
 * while the parser uses the no-argument one and fills the value from element text. The list check
 * in this class sits only in endElement.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class CashClearingSystem3Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  /**
   * Stores the value without consulting ALLOWED_VALUES in this class.
   */
  public CashClearingSystem3Code(String value) {
    super(value);
  }

  public CashClearingSystem3Code() {
  }

  /**
   * The capacity argument matches the 75 codes added below; it only sizes the set and limits
   * nothing.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(75);
  static {
    ALLOWED_VALUES.add("ABE");
    ALLOWED_VALUES.add("AIP");
    ALLOWED_VALUES.add("ART");
    ALLOWED_VALUES.add("AVP");
    ALLOWED_VALUES.add("AZM");
    ALLOWED_VALUES.add("BAP");
    ALLOWED_VALUES.add("BCC");
    ALLOWED_VALUES.add("BDS");
    ALLOWED_VALUES.add("BEL");
    ALLOWED_VALUES.add("BGN");
    ALLOWED_VALUES.add("BHS");
    ALLOWED_VALUES.add("BIS");
    ALLOWED_VALUES.add("BOF");
    ALLOWED_VALUES.add("BOJ");
    ALLOWED_VALUES.add("BRL");
    ALLOWED_VALUES.add("BSP");
    ALLOWED_VALUES.add("CAD");
    ALLOWED_VALUES.add("CAM");
    ALLOWED_VALUES.add("CBJ");
    ALLOWED_VALUES.add("CHI");
    ALLOWED_VALUES.add("CHP");
    ALLOWED_VALUES.add("COP");
    ALLOWED_VALUES.add("DDK");
    ALLOWED_VALUES.add("DKC");
    ALLOWED_VALUES.add("EBA");
    ALLOWED_VALUES.add("ELS");
    ALLOWED_VALUES.add("EPM");
    ALLOWED_VALUES.add("EPN");
    ALLOWED_VALUES.add("ERP");
    ALLOWED_VALUES.add("FDA");
    ALLOWED_VALUES.add("FDW");
    ALLOWED_VALUES.add("FEY");
    ALLOWED_VALUES.add("GIS");
    ALLOWED_VALUES.add("HRK");
    ALLOWED_VALUES.add("HRM");
    ALLOWED_VALUES.add("HUF");
    ALLOWED_VALUES.add("INC");
    ALLOWED_VALUES.add("JOD");
    ALLOWED_VALUES.add("KPS");
    ALLOWED_VALUES.add("LGS");
    ALLOWED_VALUES.add("LKB");
    ALLOWED_VALUES.add("LVL");
    ALLOWED_VALUES.add("MEP");
    ALLOWED_VALUES.add("MOS");
    ALLOWED_VALUES.add("MRS");
    ALLOWED_VALUES.add("MUP");
    ALLOWED_VALUES.add("NAM");
    ALLOWED_VALUES.add("NOC");
    ALLOWED_VALUES.add("PCH");
    ALLOWED_VALUES.add("PDS");
    ALLOWED_VALUES.add("PEG");
    ALLOWED_VALUES.add("PNS");
    ALLOWED_VALUES.add("PTR");
    ALLOWED_VALUES.add("PVE");
    ALLOWED_VALUES.add("ROL");
    ALLOWED_VALUES.add("ROS");
    ALLOWED_VALUES.add("RTP");
    ALLOWED_VALUES.add("SCP");
    ALLOWED_VALUES.add("SEC");
    ALLOWED_VALUES.add("SIT");
    ALLOWED_VALUES.add("SLB");
    ALLOWED_VALUES.add("SPG");
    ALLOWED_VALUES.add("SSK");
    ALLOWED_VALUES.add("STG");
    ALLOWED_VALUES.add("TBF");
    ALLOWED_VALUES.add("TGT");
    ALLOWED_VALUES.add("THB");
    ALLOWED_VALUES.add("TIS");
    ALLOWED_VALUES.add("TOP");
    ALLOWED_VALUES.add("TTD");
    ALLOWED_VALUES.add("UIS");
    ALLOWED_VALUES.add("XCT");
    ALLOWED_VALUES.add("ZEN");
    ALLOWED_VALUES.add("ZET");
    ALLOWED_VALUES.add("ZIS");
  }

  /**
   * Runs when the element ends. A value not in the set aborts parsing, including one that differs
   * only in case, such as "abe" for "ABE".
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    if (!ALLOWED_VALUES.contains(value)) {
      // The message quotes the offending value, e.g. "Value 'XYZ' not allowed".
      throw new SAXException("Value '" + value + "' not allowed");
    }
  }

}
