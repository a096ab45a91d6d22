/*
 * Holds up to four original references of a reversal (mandate id, creditor scheme id, debtor
 * account and debtor agent), each readable and settable. While parsing, createChild matches a
 * child name in the parent namespace and asks the parser through allowChild whether it may appear.
 * It then stores a new empty element in the matching field for the parser to fill. printValue
 * writes the fields back in the same fixed order.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class AmendmentInformationDetails13_SDD_Reversal extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
   * Narrows the base 35-character text to letters, digits, space and a listed set of punctuation,
   * one to 35 characters long.
   */
  public static class L1 extends Max35Text {

    private static final long serialVersionUID = 1L;

    public L1(String value) {
      super(value);
    }
    public L1() {
    }

//<xs:pattern value="([A-Za-z0-9]|[\+|\?|/|\-|:|\(|\)|\.|,|'| ]){1,35}"/>
    private static final Pattern PATTERN = Pattern.compile(
              "([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
      // The base checks run before this pattern, so both apply. An empty value cannot pass because
      // the pattern needs at least one character, while MANDATE-001 passes.
      super.endElement(parser);
      ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
    }

  }

  private L1 orgnlMndtId;
  private PartyIdentification135_SDD_Reversal_3 orgnlCdtrSchmeId;
  private CashAccount38_SDD_Reversal orgnlDbtrAcct;
  private BranchAndFinancialInstitutionIdentification6 orgnlDbtrAgt;

  public L1 getOrgnlMndtId() {
    return orgnlMndtId;
  }
  public void setOrgnlMndtId(L1 value) {
    orgnlMndtId = value;
  }

  public PartyIdentification135_SDD_Reversal_3 getOrgnlCdtrSchmeId() {
    return orgnlCdtrSchmeId;
  }
  public void setOrgnlCdtrSchmeId(PartyIdentification135_SDD_Reversal_3 value) {
    orgnlCdtrSchmeId = value;
  }

  public CashAccount38_SDD_Reversal getOrgnlDbtrAcct() {
    return orgnlDbtrAcct;
  }
  public void setOrgnlDbtrAcct(CashAccount38_SDD_Reversal value) {
    orgnlDbtrAcct = value;
  }

  public BranchAndFinancialInstitutionIdentification6 getOrgnlDbtrAgt() {
    return orgnlDbtrAgt;
  }
  public void setOrgnlDbtrAgt(BranchAndFinancialInstitutionIdentification6 value) {
    orgnlDbtrAgt = value;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Each child name has its own allowChild arguments. The mandate id uses the one-argument
      // form with 0, while the later three use the two-argument form with -1 and the values 1, 2
      // and 3.
      if ("OrgnlMndtId".equals(localName) && parser.allowChild(0))
        return orgnlMndtId = new L1();
      if ("OrgnlCdtrSchmeId".equals(localName) && parser.allowChild(-1, 1))
        return orgnlCdtrSchmeId = new PartyIdentification135_SDD_Reversal_3();
      if ("OrgnlDbtrAcct".equals(localName) && parser.allowChild(-1, 2))
        return orgnlDbtrAcct = new CashAccount38_SDD_Reversal();
      if ("OrgnlDbtrAgt".equals(localName) && parser.allowChild(-1, 3))
        return orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentification6();
    }
    // Reached when the namespace or name differs, or when allowChild refused the child; no field
    // is changed then.
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Children are written in the same order in which createChild checks them.
    ps.printElement(null, "OrgnlMndtId", orgnlMndtId);
    ps.printElement(null, "OrgnlCdtrSchmeId", orgnlCdtrSchmeId);
    ps.printElement(null, "OrgnlDbtrAcct", orgnlDbtrAcct);
    ps.printElement(null, "OrgnlDbtrAgt", orgnlDbtrAgt);
  }

}
