/*
 * Reports a result with an optional filename and ticket message as labelled CRLF-separated lines.
 * The static appendFilename wraps long filenames and is shared with other result types. The
 * customer id can be set after construction; it is returned by its getter but never printed.
 */
package de.garvovio.format.ptk2;

import java.util.ResourceBundle;

public class DisplayResult implements ResultInfo {
  private static final long serialVersionUID = 1L;
  private final Result result;
  private final String filename;
  private final DisplayMessage ticket;
  private String customerId;
  
  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public DisplayResult(Result result, String filename, DisplayMessage ticket) {
    super();
    this.result = result;
    this.filename = filename;
    this.ticket = ticket;
  }

  @Override
  public Result getResult() {
    return result;
  }
  
  @Override
  public Result[] getResults() {
    return new Result[] {result};
  }

  public String getFilename() {
    return filename;
  }

  @Override
  public boolean isSuccess() {
    // Six results count as success, each compared by reference.
    return result==Result.OK2 || 
        (result==Result.FINISHED_MANUAL_RELEASE) ||
        (result==Result.MANUALLY_RELEASED) || 
        (result==Result.DS_FINISH_OK) ||
        (result==Result.SIGNATURES_OK) ||
        (result==Result.SRZ_SPLITTED);
  }

  public DisplayMessage getTicket() {
    return ticket;
  }

  @Override
  public void appendText(StringBuilder sb, ResourceBundle bundle) {
    sb.append(bundle.getString("RESULT"));
    sb.append(result.toString(bundle.getLocale()));
    if (filename!=null) {
      sb.append("\r\n");
      sb.append(bundle.getString("FILENAME"));
      appendFilename(sb, filename);
    }
    if (ticket!=null) {
      sb.append("\r\n");
      sb.append("\r\n");
      ticket.appendText(bundle.getLocale(), sb);
    }
  }

  /**
   * A 120-character filename is written as 50, 50 and 20 characters, each continuation after CRLF
   * and 22 spaces. Exactly 50 characters stays on one line, and a null filename throws.
   */
  public static void appendFilename(StringBuilder sb, String filename) {
    // Long filenames are split into indented lines of 50 characters
    while (filename.length()>50) {
      sb.append(filename.substring(0,50));
      sb.append("\r\n                      ");
      filename = filename.substring(50);
    }
    sb.append(filename);
  }

  public String getCustomerId() {
    return customerId;
  }

}
