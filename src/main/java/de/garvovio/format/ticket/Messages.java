package de.garvovio.format.ticket;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the dispatch note; a missing key is shown as "!key!".
 */
public class Messages {

  private static final String BUNDLE_NAME = "de.garvovio.format.ticket.messages";

  private Messages() {
  }

  /**
   * A missing bundle and a missing key both give "!key!"; a null key or locale throws
   * NullPointerException.
   */
  public static String getString(String key, Locale l) {
    try {
      return ResourceBundle.getBundle(BUNDLE_NAME, l).getString(key);
    } catch (MissingResourceException e) {
      return '!' + key + '!';
    }
  }
}
