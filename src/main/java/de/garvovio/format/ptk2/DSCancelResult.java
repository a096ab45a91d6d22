/*
 * Records the outcome of a cancellation: the result, the user, and an optional order reference,
 * customer id and filename. appendText writes one labelled line for each field that is present.
 * The lines are separated by CRLF, with no trailing break.
 */
package de.garvovio.format.ptk2;

import java.util.ResourceBundle;

public class DSCancelResult implements ResultInfo {
  private static final long serialVersionUID = 1L;
  private final OrderInfo reference;
  private final Result result;
  private final UserInfo userInfo;
  private final String filename;
  private final String customerId;
  
  public DSCancelResult(Result result, OrderInfo reference, String customerId, UserInfo userInfo,
      String filename) {
    super();
    this.result = result;
    this.reference = reference;
    this.customerId=customerId;
    this.userInfo = userInfo;
    this.filename = filename;
  }

  public OrderInfo getReference() {
    return reference;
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

  public String getFilename() {
    return filename;
  }

  @Override
  public boolean isSuccess() {
    // Compares by reference, so only DS_CANCEL_OK counts as success.
    return result==Result.DS_CANCEL_OK;
  }

  @Override
  public void appendText(StringBuilder buffer, ResourceBundle bundle) {
    if (reference!=null) {
      buffer.append(bundle.getString("REFERENCE"));
      // Writes the order's fixed-width description, type and number.
      reference.append(buffer);
      buffer.append("\r\n");
    }
    if (customerId!=null) {
      buffer.append(bundle.getString("CUSTOMER"));
      buffer.append(customerId);
      buffer.append("\r\n");
    }
    buffer.append(bundle.getString("USER"));
    buffer.append(userInfo);
    buffer.append("\r\n");
    buffer.append(bundle.getString("RESULT"));
    buffer.append(result.toString(bundle.getLocale()));
    if (filename!=null) {
      buffer.append("\r\n");
      buffer.append(bundle.getString("FILENAME"));
      // Long filenames continue on indented lines of 50 characters each.
      DisplayResult.appendFilename(buffer, filename);
    }
  }
}
