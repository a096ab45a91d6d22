/*
 * Describes an order expiration for an optional customer, with an optional ticket message. It
 * never counts as success, whatever result it carries, and prints the customer and result lines
 * before the ticket.
 */
package de.garvovio.format.ptk2;

import java.util.ResourceBundle;

public class ExpirationResult implements ResultInfo {
  private static final long serialVersionUID = 1L;
  private final Result result;
  private final String customerId;
  private final DisplayMessage ticket;

  public ExpirationResult(Result result, String customerId, DisplayMessage ticket) {
    super();
    this.result = result;
    this.ticket = ticket;
    this.customerId=customerId;
  }

  @Override
  public Result getResult() {
    return result;
  }
  
  @Override
  public Result[] getResults() {
    return new Result[] {result};
  }

  public DisplayMessage getTicket() {
    return ticket;
  }

  @Override
  public boolean isSuccess() {
    // Ignores result entirely.
    return false;
  }

  @Override
  public void appendText(StringBuilder sb, ResourceBundle bundle) {
    if (customerId!=null) {
      sb.append(bundle.getString("CUSTOMER"));
      sb.append(customerId);
      sb.append("\r\n");
    }
    sb.append(bundle.getString("RESULT"));
    sb.append(result.toString(bundle.getLocale()));
    if (ticket!=null) {
      sb.append("\r\n");
      sb.append("\r\n");
      ticket.appendText(bundle.getLocale(), sb);
    }
  }

  public String getCustomerId() {
    return customerId;
  }

}
