/*
 * Collects the amounts of a remittance: due payable, discounts applied, credit note, tax,
 * adjustments with reasons, and remitted amount. createChild turns each recognised tag into a new
 * child object. Single-valued tags assign their field, while DscntApldAmt, TaxAmt and
 * AdjstmntAmtAndRsn append to lists. Those lists start empty and have getters but no setters, so
 * callers add entries to the returned lists. printValue writes fields and lists in the same order
 * as slots 0 to 5.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Remittance Amount.
 */
public class RemittanceAmount2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  /**
   * Due Pybl Amt.
   */
  private ActiveOrHistoricCurrencyAndAmount duePyblAmt;
  public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt()
  {
    return duePyblAmt;
  }
  public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt)
  {
    this.duePyblAmt = duePyblAmt;
  }
  /**
   * Dscnt Apld Amt.
   */
  private List<DiscountAmountAndType1> dscntApldAmts = new ArrayList<DiscountAmountAndType1>(0);
  public List<DiscountAmountAndType1> getDscntApldAmts()
  {
    return dscntApldAmts;
  }
  /**
   * Cdt Note Amt.
   */
  private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;
  public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt()
  {
    return cdtNoteAmt;
  }
  public void setCdtNoteAmt(ActiveOrHistoricCurrencyAndAmount cdtNoteAmt)
  {
    this.cdtNoteAmt = cdtNoteAmt;
  }
  /**
   * Tax Amt.
   */
  private List<TaxAmountAndType1> taxAmts = new ArrayList<TaxAmountAndType1>(0);
  public List<TaxAmountAndType1> getTaxAmts()
  {
    return taxAmts;
  }
  /**
   * Adjstmnt Amt And Rsn.
   */
  private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<DocumentAdjustment1>(0);
  public List<DocumentAdjustment1> getAdjstmntAmtAndRsns()
  {
    return adjstmntAmtAndRsns;
  }
  /**
   * Rmtd Amt.
   */
  private ActiveOrHistoricCurrencyAndAmount rmtdAmt;
  public ActiveOrHistoricCurrencyAndAmount getRmtdAmt()
  {
    return rmtdAmt;
  }
  public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt)
  {
    this.rmtdAmt = rmtdAmt;
  }
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("DuePyblAmt".equals(localName) && parser.allowChild(0))
      {
        return duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
      }
      else if ("DscntApldAmt".equals(localName) && (parser.allowOrIsChild(-1, 1)))
      {
        DiscountAmountAndType1 toReturn = new DiscountAmountAndType1();
        dscntApldAmts.add(toReturn);
        return toReturn;
      }
      else if ("CdtNoteAmt".equals(localName) && parser.allowChild(-1, 2))
      {
        return cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount();
      }
      else if ("TaxAmt".equals(localName) && (parser.allowOrIsChild(-1, 3)))
      {
        TaxAmountAndType1 toReturn = new TaxAmountAndType1();
        taxAmts.add(toReturn);
        return toReturn;
      }
      else if ("AdjstmntAmtAndRsn".equals(localName) && (parser.allowOrIsChild(-1, 4)))
      {
        DocumentAdjustment1 toReturn = new DocumentAdjustment1();
        adjstmntAmtAndRsns.add(toReturn);
        return toReturn;
      }
      else if ("RmtdAmt".equals(localName) && parser.allowChild(-1, 5))
      {
        return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
      }
    }
    return null;
  }
  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    // This order matches slots 0 to 5 in createChild. Changing one without the other makes the
    // output order differ from the order that parsing accepts.
    ps.printElement(null, "DuePyblAmt", duePyblAmt);
    ps.printElements(null, "DscntApldAmt", dscntApldAmts);
    ps.printElement(null, "CdtNoteAmt", cdtNoteAmt);
    ps.printElements(null, "TaxAmt", taxAmts);
    ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns);
    ps.printElement(null, "RmtdAmt", rmtdAmt);
  }
}
