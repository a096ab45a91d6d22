/*
 * Wraps a free-text message, with an optional upper-cased language code, as a result that always
 * reports OK2 and success. The static format methods turn line breaks into CRLF and word-wrap a
 * builder in place. appendText frames the message between two rows of equals signs as wide as its
 * longest line.
 */
package de.garvovio.format.ptk2;

import java.util.Locale;
import java.util.ResourceBundle;

public class AdditionalInfoResult implements ResultInfo {

  private static final long serialVersionUID = 1L;
  private final String lang;
  private final String message;
  
  public AdditionalInfoResult(String message) {
    this.lang = null;
    this.message = message;
  }

  public AdditionalInfoResult(Locale locale, String message) {
    // Upper-cases the language with the same locale, so Locale.GERMAN yields DE.
    this.lang = locale == null ? null : locale.getLanguage().toUpperCase(locale);
    this.message = message;
  }

  public String getLang() {
    return lang;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public Result getResult() {
    return Result.OK2;
  }
  
  @Override
  public Result[] getResults() {
    return new Result[] {Result.OK2};
  }

  @Override
  public boolean isSuccess() {
    return true;
  }
  
  /**
   * Changes the caller's builder by wrapping it at 72 characters, then captures its text.
   */
  public static AdditionalInfoResult format(Locale l, StringBuilder message) {
    format(message, 72);
    return new AdditionalInfoResult(l, message.toString());
  }

  public static void format(StringBuilder message, int MAX_LENGTH) {
    for (int i=0; i<message.length(); i++) {
      // Inserts a CR before each bare LF; the extra i++ skips past the LF, which has moved one
      // place to the right.
      if ((message.charAt(i)==10) && ((i==0) || (message.charAt(i-1)!=13))) {
        message.insert(i, (char) 13);
        i++;
      }
    }
    // Drops one trailing CRLF, so a message that ends in a line break leaves no empty last line.
    if ((message.length()>1) && (message.charAt(message.length()-1)==10)) {
      message.delete(message.length()-2, message.length());
    }
    
    int currentLength=0;
    int lastSpace=-1;
    for (int i=0; i<message.length(); i++) {
      if (message.charAt(i)==13) {
        currentLength=0;
        lastSpace=-1;
        i++;
        // The 10 is ignored, we just wanted to avoid wrapping here
      } else {
        if (message.charAt(i)==32) {
          lastSpace=i;
        }
        // A line holds MAX_LENGTH characters, and the next character triggers the wrap. With
        // MAX_LENGTH 5, abc defgh becomes abc, CRLF, defgh: the space turns into CRLF and
        // currentLength restarts at 2, counting d and e.
        if (currentLength==MAX_LENGTH) {
          if (lastSpace>=0) {
            // Wrap at the last space of the line
            message.setCharAt(lastSpace, (char) 10);
            message.insert(lastSpace, (char) 13);
            currentLength=i-lastSpace;
          } else {
            // No space in the line, break it hard
            message.insert(i, "\r\n");
            currentLength=0;
          }
          lastSpace=-1;
          i++;
        } else {
          currentLength++;
        }
      }
    }
  }

  @Override
  public void appendText(StringBuilder buffer, ResourceBundle bundle) {
    int size = findLength();
    
    for (int i=0; i<size; i++) {
      buffer.append('=');
    }
    buffer.append("\r\n");
    buffer.append(message);
    buffer.append("\r\n");
    for (int i=0; i<size; i++) {
      buffer.append('=');
    }
  }

  private int findLength() {
    if ((message==null) || (message.length()==0)) {
      return 72;
    }
    String[] lines = message.split("\r\n");
    int max = 0;
    for (int i=0; i<lines.length; i++) {
      max = Math.max(max, lines[i].length());
    }
    return max;
  }
}
