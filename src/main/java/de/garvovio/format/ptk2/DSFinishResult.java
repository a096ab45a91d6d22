/*
 * Collects the outcome of finishing a DS order: the main result, the users involved, optional
 * per-user signature messages and ticket, and a customer id. getResults lists the main result
 * first and then the result of each message. appendText writes the customer, users, result,
 * messages and ticket in that order.
 */
package de.garvovio.format.ptk2;

import java.util.List;
import java.util.ResourceBundle;

public class DSFinishResult implements ResultInfo {
  private static final long serialVersionUID = 1L;
  private final Result result;
  private final UserInfo[] userInfos;
  private final String customerId;
  private final UserSignatureMessage[] messages;
  private final DisplayMessage ticket;

  public DSFinishResult(Result result, String customerId, UserInfo[] userInfos, 
      UserSignatureMessage[] messages, DisplayMessage ticket) {
    super();
    this.result = result;
    this.userInfos = userInfos;
    // A null array is replaced by the shared empty constant; a non-null array is kept as given,
    // not copied.
    this.messages = messages==null ? SignatureResult.EMPTY_MESSAGES : messages; 
    this.ticket = ticket;
    this.customerId=customerId;
  }

  /**
   * The raw list's elements must be UserInfo, since toArray into a UserInfo array fails otherwise,
   * and a null list throws on size(). A null or empty message list maps to the empty constant.
   */
  public DSFinishResult(Result result, String customerId, 
      @SuppressWarnings("rawtypes") List userInfos,
      List<UserSignatureMessage> messages, DisplayMessage ticket) {
    super();
    this.result = result;
    this.userInfos = new UserInfo[userInfos.size()];
    userInfos.toArray(this.userInfos);
    this.messages = 
        ((messages==null) || messages.isEmpty()) ? 
            SignatureResult.EMPTY_MESSAGES : 
            messages.toArray(new UserSignatureMessage[messages.size()]); 
    this.ticket = ticket;
    this.customerId=customerId;
  }
  
  public UserSignatureMessage[] getMessages() {
    return messages;
  }

  @Override
  public Result getResult() {
    return result;
  }
  
  @Override
  public Result[] getResults() {
    // With two messages the array has three entries: the main result, then the results of messages
    // 0 and 1.
    Result[] toReturn = new Result[1 + messages.length];
    toReturn[0] = result;
    for (int i=0; i<messages.length; i++) {
      toReturn[i+1] = messages[i].getResult();
    }
    return toReturn;
  }

  public UserInfo[] getUserInfos() {
    return userInfos;
  }

  public DisplayMessage getTicket() {
    return ticket;
  }

  @Override
  public boolean isSuccess() {
    return result==Result.DS_FINISH_OK;
  }

  @Override
  public void appendText(StringBuilder sb, ResourceBundle bundle) {
    // outputNextLine puts a CRLF only between lines, so the text never starts with an empty line
    // when the customer id is absent.
    boolean outputNextLine=false;
    if (customerId!=null) {
      sb.append(bundle.getString("CUSTOMER"));
      sb.append(customerId);
      outputNextLine = true;
    }
    String USER = bundle.getString("USER");
    for (int i=0; i<userInfos.length; i++) {
      if (outputNextLine) {
        sb.append("\r\n");
      }
      outputNextLine = true;
      sb.append(USER);
      sb.append(userInfos[i]);
    }
    if (result!=null) {
      if (outputNextLine) {
        sb.append("\r\n");
      }
      sb.append(bundle.getString("RESULT"));
      sb.append(result.toString(bundle.getLocale()));
    }
    if (messages!=null) {
      for (int i=0; i<messages.length; i++) {
        messages[i].appendText(sb, bundle);
      }
    }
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
