/*
 * Holds the header totals and per-item tickets of a direct debit reversal report, and renders them
 * as text into an AbstractDisplayMessage buffer. The header count and control sum are used only
 * when no single tickets were collected; otherwise the count and sum come from the single tickets.
 * append(message) writes the header block, then lets each single ticket append itself, reusing the
 * target message's buffer, locale and key width.
 */
package de.garvovio.format.ticket;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * pain007/ticket: direct debit reversal report/ticket
 */
public class C07Ticket extends AbstractDisplayMessage
{
  private static final long serialVersionUID = 1L;

  String messageIdentification;
  Date creationDateTime;
  /**
   * These are header fallback values, ignored as soon as singleTickets holds any entry.
   */
  long hdrNbOfRvls = 0;
  BigDecimal hdrCtrlSum = BigDecimal.ZERO;
  String initiatorName;
  String initiatorId;
  String originalMessageIdentification; // ref message
  boolean groupReversal = false;
  List<C07SingleTicket> singleTickets = new ArrayList<>();

  public List<C07SingleTicket> getSingleTickets()
  {
    return singleTickets;
  }

  public String getInitiatorName()
  {
    return initiatorName;
  }

  public String getInitiatorId()
  {
    return initiatorId;
  }

  @Override
  protected void append()
  {
    append( this);
    mainSeparator();
  }

  public int getNumberOfReversalDetails()
  {
    return singleTickets.size();
  }

  public long getNumberOfReversals()
  {
    // Example: with no single tickets and hdrNbOfRvls 5 this returns 5; with three single tickets
    // it returns 3, whatever the header said.
    if( singleTickets.isEmpty())
      return hdrNbOfRvls;
    return getNumberOfReversalDetails();
  }

  public BigDecimal getTotalAmountOfReversalDetails()
  {
    BigDecimal totalAmount = BigDecimal.ZERO;
    for( C07SingleTicket t : singleTickets)
    {
      totalAmount = totalAmount.add( t.getCtrlSum());
    }
    return totalAmount;
  }

  public BigDecimal getTotalAmountOfReversals()
  {
    if( singleTickets.isEmpty())
      return hdrCtrlSum;
    return getTotalAmountOfReversalDetails();
  }

  public long getTotalNumberOfPayments()
  {
    long totalNumber = 0;
    for( C07SingleTicket t : singleTickets)
    {
      totalNumber += t.getNumberOfReversals();
    }
    return totalNumber;
  }

  protected void append( AbstractDisplayMessage message)
  {
    message.mainSeparator();
    // The key width is computed over these six keys so the header values line up in one column.
    message.calculateKeyWidth(
        "FILE_ID", "TIMESTAMP", "INITIATOR_NAME", "INITIATOR_ID", "NB_OF_RVSL", "CTRL_SUM");
    message.buffer.append( "     ").append( message.bundle.getString( "DEBIT_REVERSAL"));
    message.buffer.append( "\r\n");
    if( groupReversal)
    {
      message.buffer.append( "     ").append( message.bundle.getString( "GRP_RVSL"));
      message.buffer.append( "\r\n");
    }
    message.writeKeyValue( "FILE_ID", messageIdentification);
    message.writeDate( "TIMESTAMP", "TIMESTAMP_FORMAT", creationDateTime);
    message.writeKeyValue( "INITIATOR_NAME", initiatorName);
    message.writeKeyValue( "INITIATOR_ID", initiatorId);
    // Amounts get two decimals and grouping per the message locale, e.g. 1234.5 prints as 1,234.50
    // in an English locale.
    DecimalFormat df = new DecimalFormat( "#,##0.00", new DecimalFormatSymbols( message.locale));
    message.writeKeyValue( "NB_OF_RVSL", Long.toString( getNumberOfReversals()));
    message.writeKeyValue( "CTRL_SUM", df.format( getTotalAmountOfReversals()));
    // Resetting the width to zero makes the first single ticket recompute it; the loop recomputes
    // only while the width is still zero, so later tickets reuse the first ticket's width.
    message.keyWidth = 0;
    for( C07SingleTicket t : singleTickets)
    {
      if( message.keyWidth == 0)
        t.calculateKeyWidth( message);
      t.append( message);
    }
  }
}
