/*
 * Builds a BulkMT101Ticket from MT101 input by acting as the parser's listener. Each sequence A
 * callback starts a new MT101Ticket, and each sequence B callback adds its amount, per currency,
 * to a subticket keyed by bank, account and initiator. A grand total across all messages is also
 * kept, and it survives only while every transaction has a non-zero amount in one currency.
 * Nothing resets ticket or the totals, so a second parse on the same instance adds to the first.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.format.swift.AccountServicingInstitution;
import de.garvovio.format.swift.Field32B;
import de.garvovio.format.swift.Field33B;
import de.garvovio.format.swift.Field50F;
import de.garvovio.format.swift.Field50H;
import de.garvovio.format.swift.Field50L;
import de.garvovio.format.swift.Field52A;
import de.garvovio.format.swift.InstructingParty;
import de.garvovio.format.swift.OrderingCustomer;
import de.garvovio.format.swift.mt101.MT101Listener;
import de.garvovio.format.swift.mt101.MT101Parser;
import de.garvovio.format.swift.mt101.MT101SequenceA;
import de.garvovio.format.swift.mt101.MT101SequenceB;
import de.garvovio.util.Currency;
import de.garvovio.util.Objects;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashMap;

public class MT101Generator implements DisplayMessageGenerator, MT101Listener {

  private BulkMT101Ticket ticket = new BulkMT101Ticket();
  private MT101SequenceA currentA;
  private MT101Ticket currentMT101;

  /**
   * Groups the transactions of the current message only. It is cleared at each sequence A, so
   * equal keys in different messages get separate subtickets.
   */
  private HashMap<Lookup, MT101Subticket> subtickets = new HashMap<>();
  /**
   * totalAmount and currencyCode are null whenever hasUniqueCurrency is false, and once it is
   * false it never becomes true again.
   */
  private BigDecimal totalAmount = null;
  private String currencyCode = null;
  private boolean hasUniqueCurrency = true;

  public MT101Generator() {
  }

  @Override
  public DisplayMessage getMessage(InputStream in) throws Exception {
    MT101Parser p = new MT101Parser(this);
    p.parse(in);
    return ticket;
  }

  public BulkMT101Ticket getMessage() {
    return ticket;
  }

  @Override
  public void handle(String senderBIC, String receiverBIC, MT101SequenceA a) {
    currentMT101 = new MT101Ticket(senderBIC, receiverBIC, a);
    ticket.tickets.add(currentMT101);
    currentA = a;
    subtickets.clear();
  }

  @Override
  public void handle(MT101SequenceB b) {
    Field32B f32b = b.getTransactionAmount();
    String cur = f32b.getCurrency().getCurrencyCode();
    BigDecimal amt = f32b.getAmount();

    boolean evaluateField33B = true;

    boolean hasNonZeroAmount = BigDecimal.ZERO.compareTo(amt) != 0;
    if (evaluateField33B) {
      // fall back to the original ordered amount if the transaction amount is zero
      Field33B f33b = b.getOriginalOrderedAmount();
      // For example, a 32B of 0 EUR with a 33B of 250 USD counts as 250 USD. If 33B is also zero,
      // the zero is kept and hasNonZeroAmount stays false.
      if (!hasNonZeroAmount && (f33b != null)) {
        amt = f33b.getAmount();
        cur = f33b.getCurrency().getCurrencyCode();
        hasNonZeroAmount = BigDecimal.ZERO.compareTo(amt) != 0;
      }
    }

    // Missing B-level parties are inherited from the current sequence A, so handle(B) needs a
    // preceding handle(A) to set currentA.
    AccountServicingInstitution asi = b.getAccountServicingInstitution();
    if (asi == null) {
      asi = currentA.getAccountServicingInstitution();
    }
    OrderingCustomer oc = b.getOrderingCustomer();
    if (oc == null) {
      oc = currentA.getOrderingCustomer();
    }
    InstructingParty ip = b.getInstructingParty();
    if (ip == null) {
      ip = currentA.getInstructingParty();
    }

    Lookup l = new Lookup(asi, oc, ip);
    MT101Subticket subticket = subtickets.get(l);
    if (subticket == null) {
      subticket = new MT101Subticket(l.initiator, l.bankCode, l.account);
      subtickets.put(l, subticket);
      currentMT101.subtickets.add(subticket);
    }

    // Amounts accumulate per currency within a subticket, so mixed currencies in one group stay
    // separate.
    CurrencyInfo ci = subticket.currencies.get(cur);
    if (ci == null) {
      ci = new CurrencyInfo(amt);
      subticket.currencies.put(cur, ci);
    } else {
      ci.add(amt);
    }

    // Trace: EUR 100 then EUR 50 gives 150 EUR. A later USD entry clears the total for good, and
    // so does a zero amount as the very first transaction. A zero amount in the running currency
    // is skipped without clearing it.
    if (hasUniqueCurrency) {
      if (currencyCode == null) {
        if (hasNonZeroAmount) {
          totalAmount = amt;
          currencyCode = cur;
        } else {
          hasUniqueCurrency = false;
          totalAmount = null;
          currencyCode = null;
        }
      } else if (currencyCode.equals(cur)) {
        if (hasNonZeroAmount) {
          totalAmount = totalAmount.add(amt);
        }
      } else {
        hasUniqueCurrency = false;
        totalAmount = null;
        currencyCode = null;
      }
    }
  }

  public BigDecimal getTotalAmount() throws Exception {
    return totalAmount;
  }

  public Currency getCurrency() {
    if (currencyCode != null) {
      return Currency.getInstance(currencyCode);
    } else {
      // Null when currencies differed, a zero came first, or no transaction was seen.
      return null;
    }
  }

  @Override
  public void handleEOF() {
  }

  private static class Lookup {

    String bankCode;
    String account;
    String initiator;

    /**
     * bankCode is set only for a 52A institution, from its BIC. The initiator comes from the first
     * source present: a 50L instructing-party identifier, else the first 50H address line, else
     * the first 50F parsed name. Other cases leave it null.
     */
    public Lookup(AccountServicingInstitution asi, OrderingCustomer oc, InstructingParty ip) {
      if (asi instanceof Field52A) {
        bankCode = ((Field52A) asi).getBIC();
      }

      if (ip instanceof Field50L) {
        initiator = ((Field50L) ip).getIdentifier();
      } else if (oc instanceof Field50H) {
        initiator = ((Field50H) oc).getAddress()[0];
      } else if (oc instanceof Field50F) {
        String s[] = ((Field50F) oc).getParsedName();
        if ((s != null) && (s.length != 0)) {
          initiator = s[0];
        }
      }

      if (oc != null) {
        account = oc.getAccount();
      }
    }

    public boolean equals(Object obj) {
      if (!(obj instanceof Lookup)) {
        return false;
      }
      Lookup o = (Lookup) obj;
      return Objects.equals(bankCode, o.bankCode)
              && Objects.equals(account, o.account)
              && Objects.equals(initiator, o.initiator);
    }

    /**
     * Consistent with equals, since null fields add nothing. The rotations keep the same string in
     * two fields from cancelling out under XOR.
     */
    public int hashCode() {
      int toReturn = 0;
      if (bankCode != null) {
        toReturn = bankCode.hashCode();
      }
      if (account != null) {
        toReturn ^= Integer.rotateLeft(account.hashCode(), 10);
      }
      if (initiator != null) {
        toReturn ^= Integer.rotateLeft(initiator.hashCode(), 20);
      }
      return toReturn;
    }
  }
}
