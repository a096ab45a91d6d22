/*
 * Holds one user's signature outcome, with an optional customer id, filename and per-user
 * signature message. The four-argument constructor folds any result other than SIGNATURES_OK and
 * VOP_PRELIMINARY_SIGNATURE into SIGNATURES_NOK. It keeps the original result in a message for
 * that user, whose result getResults lists second.
 */
package de.garvovio.format.ptk2;

import java.util.ResourceBundle;

public class DSSignatureResult implements ResultInfo {
  private static final long serialVersionUID = 2L;
  private final Result result;
  private final UserInfo userInfo;
  private final String filename;
  private final String customerId;
  private final UserSignatureMessage message;
  
  public DSSignatureResult(Result result, String customerId,
      UserInfo userInfo, String filename, UserSignatureMessage message) {
    super();
    this.result = result;
    this.customerId = customerId;
    this.userInfo = userInfo;
    this.filename = filename;
    this.message = message;
  }
  
  /**
   * On the failing branch userInfo must not be null, because its user id is read to build the
   * message.
   */
  public DSSignatureResult(Result result, String customerId, UserInfo userInfo, String filename) {
    super();
    this.customerId = customerId;
    this.userInfo = userInfo;
    this.filename = filename;
    if (!Result.SIGNATURES_OK.equals(result) && !Result.VOP_PRELIMINARY_SIGNATURE.equals(result)) {
      this.result = Result.SIGNATURES_NOK;
      this.message = new UserSignatureMessage(userInfo.getUserId(), result);
    } else {
      this.message = null;
      this.result = result;
    }
  }

  @Override
  public Result getResult() {
    return result;
  }

  @Override
  public Result[] getResults() {
    if ((message==null) || (message.getResult()==null)) {
      return new Result[] {result};
    } else {
      return new Result[] {result, message.getResult()};
    }
  }

  public UserInfo getUserInfo() {
    return userInfo;
  }

  public String getFilename() {
    return filename;
  }

  @Override
  public boolean isSuccess() {
    // VOP_PRELIMINARY_SIGNATURE is kept as the result but does not count as success here.
    return result==Result.SIGNATURES_OK;
  }

  @Override
  public void appendText(StringBuilder sb, ResourceBundle bundle) {
    if (customerId!=null) {
      sb.append(bundle.getString("CUSTOMER"));
      sb.append(customerId);
      sb.append("\r\n");
    }
    sb.append(bundle.getString("USER"));
    sb.append(userInfo);
    sb.append("\r\n");
    sb.append(bundle.getString("RESULT"));
    sb.append(result.toString(bundle.getLocale()));
    if (filename!=null) {
      sb.append("\r\n");
      sb.append(bundle.getString("FILENAME"));
      DisplayResult.appendFilename(sb, filename);
    }
    if (message != null) {
      // The message text is added right after the last line, with no separator added here.
      message.appendText(sb, bundle);
    }
  }

  public String getCustomerId() {
    return customerId;
  }

}
