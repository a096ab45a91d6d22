/*
 * Forms the root of a bank-to-customer statement: one group header at position 0 followed by
 * statements at position 1. createChild creates the header once and appends a new statement for
 * each Stmt element. endElement passes 1, the Stmt position, to checkLastMandatory. printValue
 * writes the header and then every statement in list order.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Camt.053 document version 02
 */
public class BankToCustomerStatementV02 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /* elements on level 1 */
  
  private GroupHeader42 grpHdr;  // index base: 0
  public GroupHeader42 getGrpHdr() {
    return grpHdr;
  }
  /**
   * Starts with capacity 1 and gains one AccountStatement2 per parsed Stmt. It has no setter, so
   * callers add statements through getStmts.
   */
  private List<AccountStatement2> stmts = new ArrayList<AccountStatement2>(1);
  public List<AccountStatement2> getStmts() {
    return stmts;
  }

  public BankToCustomerStatementV02(GroupHeader42 grpHdr) {
    this.grpHdr = grpHdr;
  }

  public BankToCustomerStatementV02() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("GrpHdr".equals(localName) && parser.allowChild(0)) {
        return grpHdr = new GroupHeader42();
      }
      // allowOrIsChild allows Stmt to repeat at the same position, and each repeat is appended to
      // stmts in document order.
      if ("Stmt".equals(localName) && parser.allowOrIsChild(1)) {
        AccountStatement2 toReturn = new AccountStatement2();
        stmts.add(toReturn);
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
    /* element on level 1 */
    ps.printElement(null, "GrpHdr", grpHdr);
    ps.printElements(null, "Stmt", stmts);
  }
}
