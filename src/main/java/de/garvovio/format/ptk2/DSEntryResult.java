/*
 * Wraps one result of a DS entry action and reports DS_ENTRY_OK as two results: a handover, then
 * the OK.
 */
package de.garvovio.format.ptk2;

import java.util.ResourceBundle;

public class DSEntryResult implements ResultInfo {
  private static final long serialVersionUID = 1L;
  private final Result result;

  public DSEntryResult(Result result) {
    this.result = result;
  }

  @Override
  public Result getResult() {
    return result;
  }
  
  @Override
  public Result[] getResults() {
    if (result.equals(Result.DS_ENTRY_OK)) {
      return new Result[] {Result.DS_ENTRY_HANDOVER, Result.DS_ENTRY_OK};
    } else {
      return new Result[] {result};
    }
  }

  @Override
  public boolean isSuccess() {
    // DS_ENTRY_HANDOVER_OK also counts as success, but plain DS_ENTRY_HANDOVER does not.
    return Result.DS_ENTRY_OK.equals(result) || Result.DS_ENTRY_HANDOVER_OK.equals(result);
  }

  @Override
  public void appendText(StringBuilder sb, ResourceBundle bundle) {
    sb.append(bundle.getString("RESULT"));
    if (result.equals(Result.DS_ENTRY_OK)) {
      sb.append(Result.DS_ENTRY_HANDOVER.toString(bundle.getLocale()));
      // Breaks the line and indents by 22 spaces, the same indent appendFilename uses for
      // continuation lines.
      sb.append("\r\n                      ");
    } 
    sb.append(result.toString(bundle.getLocale()));
  }
}
