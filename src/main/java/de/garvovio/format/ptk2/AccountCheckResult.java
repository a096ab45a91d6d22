/*
 * Holds the outcome of an account check: one result, the user, an optional customer and ticket,
 * plus a bank code and account number that are filled in after construction through setAccount.
 * appendText turns these into CRLF-separated lines whose labels come from the caller's resource
 * bundle.
 */
package de.garvovio.format.ptk2;

import java.util.ResourceBundle;

public class AccountCheckResult implements ResultInfo {
  private static final long serialVersionUID = 1L;
  private final Result result;
  private final UserInfo userInfo;
  private final DisplayMessage ticket;
  private CustomerInfo customerInfo;
  private String bankcode;
  private String accountNumber;
  
  public CustomerInfo getCustomerInfo() {
    return customerInfo;
  }

  public AccountCheckResult(Result result, CustomerInfo customerInfo,
      UserInfo userInfo, DisplayMessage ticket) {
    super();
    this.result = result;
    this.customerInfo = customerInfo;
    this.userInfo = userInfo;
    this.ticket = ticket;
  }

  public String getBankcode() {
    return bankcode;
  }

  public String getAccountNumber() {
    return accountNumber;
  }
  
  /**
   * Sets both values together; a null value drops its line from appendText.
   */
  public void setAccount(String bankcode, String accountNumber) {
    this.bankcode = bankcode;
    this.accountNumber = accountNumber;
  }

  @Override
  public Result getResult() {
    return result;
  }
  
  @Override
  public Result[] getResults() {
    return new Result[] {result};
  }

  public UserInfo getUserInfo() {
    return userInfo;
  }

  @Override
  public boolean isSuccess() {
    // Compares by reference, so only the OK2 constant itself counts as success.
    return result==Result.OK2;
  }

  public DisplayMessage getTicket() {
    return ticket;
  }

  @Override
  public void appendText(StringBuilder sb, ResourceBundle bundle) {
    if (customerInfo!=null) {
      sb.append(bundle.getString("CUSTOMER"));
      sb.append(customerInfo);
      sb.append("\r\n");
    }
    sb.append(bundle.getString("USER"));
    sb.append(userInfo);
    sb.append("\r\n");
    sb.append(bundle.getString("RESULT"));
    sb.append(result.toString(bundle.getLocale()));
    if (bankcode!=null) {
      sb.append("\r\n");
      sb.append(bundle.getString("BANKCODE"));
      sb.append(bankcode);
    }
    if (accountNumber!=null) {
      sb.append("\r\n");
      sb.append(bundle.getString("ACCOUNTNUMBER"));
      sb.append(accountNumber);
    }
    if (ticket!=null) {
      sb.append("\r\n");
      sb.append("\r\n");
      ticket.appendText(bundle.getLocale(), sb);
    }
  }
}
