package de.garvovio.format.swift;

import java.util.List;

/**
 * Parses the header of a SWIFT message.
 */
public class SwiftHeaderHandler extends SwiftHandler {

  protected String senderBIC;
  protected String recipientBIC;

  @Override
  public final int getMaxBlockLength() {
    return 1;
  }

  @Override
  public void handle(List<String> block) {
    // recipientBIC is reset on every call, but senderBIC keeps its previous value if block 1 is
    // absent.
    recipientBIC = null;
    String s = block.get(0);
    int i = s.indexOf("{1:F"); // 1st character is usually the Basic Header Block identifier "F"
    // After "{1:F" and the next two chars, 8 BIC chars follow. One char is then skipped before the
    // 3-char branch, giving an 11-char BIC.
    if ((i >= 0) && ((i + 18) <= s.length())) {
      // hübsche Umwege, aber ich bin faul
      i += 6;
      senderBIC = s.substring(i, i + 8);
      i += 9;
      senderBIC += s.substring(i, i + 3);
    }
    i = s.indexOf("{2:");
    if (i >= 0) {
      // In an output header (type O), the BIC from block 1 becomes the recipient. The sender BIC
      // starts 17 chars after "{2:".
      if (((i + 29) <= s.length()) && (s.charAt(i + 3) == 'O')) {
        // outgoing message
        recipientBIC = senderBIC;
        i += 17;
        senderBIC = s.substring(i, i + 8);
        i += 9;
        senderBIC += s.substring(i, i + 3);
      }
      else if (((i + 19) <= s.length()) && (s.charAt(i + 3) == 'I')) {
        // incoming message
        i += 7;
        recipientBIC = s.substring(i, i + 8);
        i += 9;
        recipientBIC += s.substring(i, i + 3);
      }
    }
  }

  @Override
  public String willHandle(String firstLine) {
    // Any line starting with '{' is claimed whole as the header.
    return (firstLine.startsWith("{") ? firstLine : null);
  }

}
