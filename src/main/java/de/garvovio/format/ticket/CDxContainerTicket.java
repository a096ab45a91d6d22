/*
 * Top-level display message for a container: it collects one CDxContainerSingleTicket per embedded
 * document, renders them in order into its own buffer, and sums their payment counts.
 */
package de.garvovio.format.ticket;

import java.util.ArrayList;
import java.util.List;

public class CDxContainerTicket extends AbstractDisplayMessage {
    private static final long serialVersionUID = 1L;

    private List<CDxContainerSingleTicket> singleTickets = new ArrayList<CDxContainerSingleTicket>();

    /**
     * @return the singleTickets
     */
    public List<CDxContainerSingleTicket> getSingleTickets() {
        return singleTickets;
    }

    @Override
    public void append() {
        // Each ticket writes into this message's buffer, and one main separator closes the output.
        for (CDxContainerSingleTicket t : singleTickets) {
            t.append(this);
        }
        mainSeparator();
    }

    /**
     * @return The total number of all payments.
     */
    public long getTotalNumberOfPayments() {
        // Summed as long, so many large documents cannot overflow an int total.
        long toReturn = 0;
        for (CDxContainerSingleTicket st : singleTickets) {
            final long numberOfPayments = st.getTotalNumberOfPayments();
            toReturn += numberOfPayments;
        }
        return toReturn;
    }
}
