/*
 * Aggregates the single tickets of one container into one display message. Amounts and payment
 * counts are summed over the list. Text output appends each single ticket in order, followed by
 * one closing separator. The VOP result and the message identification are routed to the first
 * single ticket.
 */
package de.garvovio.format.ticket;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ATTHMTicket extends AbstractDisplayMessage implements VOPResultHolder {

    private static final long serialVersionUID = 1L;
    private List<Pain00100103Ticket> singleTickets = new ArrayList<Pain00100103Ticket>();

    public List<Pain00100103Ticket> getSingleTickets() {
        return singleTickets;
    }

    /**
     * Each single ticket writes into this message's buffer and bundle, so appendText must have set
     * them first.
     */
    public void append() {
        for (Pain00100103Ticket t : singleTickets) {
            t.append(this);
        }
        mainSeparator();
    }

    public BigDecimal getTotalAmount() {
        BigDecimal totalAmount = BigDecimal.ZERO;
        for (Pain00100103Ticket t : singleTickets) {
            totalAmount = totalAmount.add(t.getTotalAmount());
        }
        return totalAmount;
    }

    /**
     * Inspects payments ticket by ticket until a currency has been set; every inspected
     * instruction must carry exactly one currency, or null is returned. Within one ticket the last
     * payment's currency stays, and later tickets are skipped. With no payments at all the result
     * is null.
     */
    public Currency getCurrency() {
        String currency = null;
        for (Pain00100103Ticket t : singleTickets) {
            if (currency == null) {
                for (Pain00100103PaymentInstruction p : t.getPayments()) {
                    if (p.currencies.size() == 1) {
                        currency = p.currencies.firstKey();
                    } else {
                        return null;
                    }
                }
            }
        }
        if (currency == null) {
            return null;
        }
        return Currency.getInstance(currency);
    }

    public long getTotalNumberOfPayments() {
        // Summed as int and widened to long on return.
        int total = 0;
        for (Pain00100103Ticket t : singleTickets) {
            total += t.getTotalNumberOfPayments();
        }
        return total;
    }

    public void setVopResult(VOPResult result) {
        // Throws IndexOutOfBoundsException when no single ticket was added; the same holds for
        // getMessageIdentification.
        singleTickets.get(0).setVopResult(result);
    }
    
    @Override
    public String getMessageIdentification() {
        return singleTickets.get(0).getMessageIdentification();
    }

}
