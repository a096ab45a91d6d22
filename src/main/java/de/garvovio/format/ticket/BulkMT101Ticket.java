/*
 * Shows several MT101 tickets as one message, each writing into this message's buffer, then one
 * closing separator; getLogicalFiles gives a read-only view of the package-visible list.
 */
package de.garvovio.format.ticket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BulkMT101Ticket extends AbstractDisplayMessage {

    private static final long serialVersionUID = 1L;
    List<MT101Ticket> tickets = new ArrayList<MT101Ticket>();

    protected void append() {
        for (MT101Ticket ticket : tickets) {
            ticket.append(this);
        }
        mainSeparator();
    }

    public List<MT101Ticket> getLogicalFiles() {
        return Collections.unmodifiableList(tickets);
    }

}
