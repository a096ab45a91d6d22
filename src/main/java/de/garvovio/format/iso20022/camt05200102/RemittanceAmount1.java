/*
 * Groups the amounts of a remittance: due payable, discount applied, credit note, tax, any number
 * of adjustments, and the remitted amount. Single amounts are plain fields with setters, while
 * adjustments live in a list that callers fill through its getter. createChild maps each incoming
 * element name to a new object, stored in the matching field or appended to the list. printValue
 * writes them back in that fixed order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceAmount1 extends EbicsElement
{

  private static final long serialVersionUID = 1L;

  private ActiveOrHistoricCurrencyAndAmount duePyblAmt;

  public ActiveOrHistoricCurrencyAndAmount getDuePyblAmt()
  {
    return duePyblAmt;
  }

  public void setDuePyblAmt(ActiveOrHistoricCurrencyAndAmount duePyblAmt)
  {
    this.duePyblAmt = duePyblAmt;
  }

  private ActiveOrHistoricCurrencyAndAmount dscntApldAmt;

  public ActiveOrHistoricCurrencyAndAmount getDscntApldAmt()
  {
    return dscntApldAmt;
  }

  public void setDscntApldAmt(ActiveOrHistoricCurrencyAndAmount dscntApldAmt)
  {
    this.dscntApldAmt = dscntApldAmt;
  }

  private ActiveOrHistoricCurrencyAndAmount cdtNoteAmt;

  public ActiveOrHistoricCurrencyAndAmount getCdtNoteAmt()
  {
    return cdtNoteAmt;
  }

  public void setCdtNoteAmt(ActiveOrHistoricCurrencyAndAmount cdtNoteAmt)
  {
    this.cdtNoteAmt = cdtNoteAmt;
  }

  private ActiveOrHistoricCurrencyAndAmount taxAmt;

  public ActiveOrHistoricCurrencyAndAmount getTaxAmt()
  {
    return taxAmt;
  }

  public void setTaxAmt(ActiveOrHistoricCurrencyAndAmount taxAmt)
  {
    this.taxAmt = taxAmt;
  }

  /**
   * Starts empty rather than null, so callers can add to it at once and printElements always
   * receives a list. The getter hands out this same list object.
   */
  private List<DocumentAdjustment1> adjstmntAmtAndRsns = new ArrayList<DocumentAdjustment1>(
      0);

  public List<DocumentAdjustment1> getAdjstmntAmtAndRsns()
  {
    return adjstmntAmtAndRsns;
  }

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
  protected EbicsElement createChild(ElementParser parser, String uri,
      String localName, String newPrefix) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // DuePyblAmt is the only child here checked with allowChild(0); the others pass -1 and their
      // position 1 to 5 in print order.
      if ("DuePyblAmt".equals(localName) && parser.allowChild(0))
      {
        return duePyblAmt = new ActiveOrHistoricCurrencyAndAmount();
      }
      if ("DscntApldAmt".equals(localName) && parser.allowChild(-1, 1))
      {
        return dscntApldAmt = new ActiveOrHistoricCurrencyAndAmount();
      }
      if ("CdtNoteAmt".equals(localName) && parser.allowChild(-1, 2))
      {
        return cdtNoteAmt = new ActiveOrHistoricCurrencyAndAmount();
      }
      if ("TaxAmt".equals(localName) && parser.allowChild(-1, 3))
      {
        return taxAmt = new ActiveOrHistoricCurrencyAndAmount();
      }
      // allowOrIsChild is used only for this repeated child. Each occurrence appends a fresh
      // DocumentAdjustment1 instead of replacing a field, so two AdjstmntAmtAndRsn elements give a
      // list of size 2, printed in arrival order between TaxAmt and RmtdAmt.
      if ("AdjstmntAmtAndRsn".equals(localName) && parser.allowOrIsChild(-1, 4))
      {
        DocumentAdjustment1 toReturn = new DocumentAdjustment1();
        adjstmntAmtAndRsns.add(toReturn);
        return toReturn;
      }
      if ("RmtdAmt".equals(localName) && parser.allowChild(-1, 5))
      {
        return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "DuePyblAmt", duePyblAmt);
    ps.printElement(null, "DscntApldAmt", dscntApldAmt);
    ps.printElement(null, "CdtNoteAmt", cdtNoteAmt);
    ps.printElement(null, "TaxAmt", taxAmt);
    ps.printElements(null, "AdjstmntAmtAndRsn", adjstmntAmtAndRsns);
    ps.printElement(null, "RmtdAmt", rmtdAmt);
  }
}
