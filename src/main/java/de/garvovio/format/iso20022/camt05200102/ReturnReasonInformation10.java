/*
 * Carries the details of a returned transaction: an original bank transaction code, an originator,
 * a reason and any number of additional information texts. createChild maps each child name to a
 * new empty object, either stored in its field or appended to addtlInfs, and printValue writes
 * them back in the same order. Every field also has a setter or a live list getter for building
 * the element in code.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class ReturnReasonInformation10 extends EbicsElement
{
  
  private static final long serialVersionUID = 1L;

  private BankTransactionCodeStructure4 orgnlBkTxCd;

  public BankTransactionCodeStructure4 getOrgnlBkTxCd()
  {
    return orgnlBkTxCd;
  }

  public void setOrgnlBkTxCd(BankTransactionCodeStructure4 orgnlBkTxCd)
  {
    this.orgnlBkTxCd = orgnlBkTxCd;
  }

  private PartyIdentification32 orgtr;

  public PartyIdentification32 getOrgtr()
  {
    return orgtr;
  }

  public void setOrgtr(PartyIdentification32 orgtr)
  {
    this.orgtr = orgtr;
  }

  private ReturnReason5Choice rsn;

  public ReturnReason5Choice getRsn()
  {
    return rsn;
  }

  public void setRsn(ReturnReason5Choice rsn)
  {
    this.rsn = rsn;
  }

  /**
   * Starts empty, never null. The getter returns this same list, so entries added through it are
   * printed.
   */
  private List<Max105Text> addtlInfs = new ArrayList<Max105Text>(0);

  public List<Max105Text> getAddtlInfs()
  {
    return addtlInfs;
  }

  /**
   * The only constructor. All single fields start null and are set by parsing or by the setters.
   */
  public ReturnReasonInformation10()
  {
  }

  @Override
  protected EbicsElement createChild(
      ElementParser parser,
      String uri,
      String localName,
      String name)
      throws SAXException
  {
    // Children outside the parent's namespace are ignored and lead to the null return.
    if (parser.isParentUri(uri))
    {
      // The last allowChild index rises from 0 to 3 in the order printValue writes the children. A
      // repeated single child replaces the one already stored.
      if ("OrgnlBkTxCd".equals(localName) && (parser.allowChild(0)))
      {
        return this.orgnlBkTxCd = new BankTransactionCodeStructure4();
      }
      if ("Orgtr".equals(localName) && (parser.allowChild(-1, 1)))
      {
        return this.orgtr = new PartyIdentification32();
      }
      if ("Rsn".equals(localName) && (parser.allowChild(-1, 2)))
      {
        return this.rsn = new ReturnReason5Choice();
      }
      // AddtlInf is repeatable, so it uses allowOrIsChild and each occurrence adds one entry in
      // document order.
      if ("AddtlInf".equals(localName) && (parser.allowOrIsChild(-1, 3)))
      {
        Max105Text toReturn = new Max105Text();
        this.addtlInfs.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "OrgnlBkTxCd", this.orgnlBkTxCd);
    ps.printElement(null, "Orgtr", this.orgtr);
    ps.printElement(null, "Rsn", this.rsn);
    ps.printElements(null, "AddtlInf", this.addtlInfs);
  }

}
