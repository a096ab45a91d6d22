/*
 * Collects the single tickets of one container file and renders them one after another into its
 * own buffer, closing with a main separator.
 */
package de.garvovio.format.ticket;

import java.util.ArrayList;
import java.util.List;

public class CC7Ticket extends AbstractDisplayMessage
{
  private static final long serialVersionUID = 1L;
  private List<CC7SingleTicket> singleTickets = new ArrayList<>();

  public List<CC7SingleTicket> getSingleTickets()
  {
    return singleTickets;
  }

  @Override
  protected void append()
  {
    for( CC7SingleTicket t : singleTickets)
      t.append( this);
    mainSeparator();
  }
}
