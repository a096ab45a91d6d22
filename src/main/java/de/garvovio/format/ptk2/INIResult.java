/*
 * Pairs a user with the result of an initialization and prints both as two labelled lines.
 */
package de.garvovio.format.ptk2;

import java.util.ResourceBundle;

public class INIResult implements ResultInfo {
  private static final long serialVersionUID = 1L;
  private final UserInfo userInfo;
  private final Result result;
  
  public INIResult(Result result, UserInfo userInfo) {
    super();
    this.result = result;
    this.userInfo = userInfo;
  }

  @Override
  public Result getResult() {
    return result;
  }
  
  @Override
  public Result[] getResults() {
    return new Result[] {result};
  }
  
  @Override
  public boolean isSuccess() {
    // Calls equals on result, so a null result throws NullPointerException here and in appendText.
    // Only INITIALIZE_OK counts as success.
    return result.equals(Result.INITIALIZE_OK);
  }

  public UserInfo getUserInfo() {
    return userInfo;
  }

  @Override
  public void appendText(StringBuilder sb, ResourceBundle bundle) {
    sb.append(bundle.getString("USER"));
    sb.append(userInfo);
    sb.append("\r\n");
    sb.append(bundle.getString("RESULT"));
    sb.append(result.toString(bundle.getLocale()));
  }
  
}
