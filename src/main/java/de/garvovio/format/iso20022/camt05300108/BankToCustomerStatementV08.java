/*
 * Top-level statement message: one group header followed by a list of account statements and a
 * list of supplementary data blocks. Parsing fills these fields in document order through
 * createChild, with each Stmt or SplmtryData occurrence appended to its list. printValue writes
 * them back in that same order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class BankToCustomerStatementV08 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  private GroupHeader81 grpHdr;

  /**
   * Set of characteristics shared by all individual transactions included in the message.
   */
  public GroupHeader81 getGrpHdr() {
    return grpHdr;
  }
  
  /**
   * Starts empty; gains one entry for each Stmt element, in the order the elements appear.
   */
  private List<AccountStatement9> stmts = new ArrayList<AccountStatement9>(1);

  /**
   * Statements reported by the account servicer for the account holder under usual bank    procedures.
   */
  public List<AccountStatement9> getStmts() {
    return stmts;
  }
  
  /**
   * Starts empty and gains an entry for each SplmtryData element that is parsed.
   */
  private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);

  /**
   * Additional information that cannot be captured in the structured elements and/or any other specific block.
   */
  public List<SupplementaryData1> getSplmtryDatas() {
    return splmtryDatas;
  }

  public BankToCustomerStatementV08(GroupHeader81 grpHdr) {
    super();
    this.grpHdr = grpHdr;
  }
  
  public BankToCustomerStatementV08() {
    super();
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if(parser.isParentUri(uri)) {
      // The header uses allowChild at index 0, while the two repeating children use allowOrIsChild
      // at indices 1 and 2. The returned object is the one the parser fills next.
      if("GrpHdr".equals(localName) && parser.allowChild(0)) return grpHdr = new GroupHeader81();
      else if("Stmt".equals(localName) && parser.allowOrIsChild(1)) {
        AccountStatement9 toReturn = new AccountStatement9();
        // The object is added to the list before parsing fills it, so it appears in getStmts even
        // while its content is still being read.
        stmts.add(toReturn);
        return toReturn;
      }
      else if("SplmtryData".equals(localName) && parser.allowOrIsChild(2)) {
        SupplementaryData1 toReturn = new SupplementaryData1();
        splmtryDatas.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 is the one createChild gives Stmt, so the check is made against the Stmt position
    // rather than GrpHdr's 0.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "GrpHdr", grpHdr);
    // Writes each list entry under the name Stmt, in list order.
    ps.printElements(null, "Stmt", stmts);
    ps.printElements(null, "SplmtryData", splmtryDatas);
  }
  
}
