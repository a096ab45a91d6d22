/*
 * Defines the three MT101 charge-bearer codes, each keyed by its own code string, with lookup by
 * that string and localized descriptions from a resource bundle.
 */
package de.garvovio.banking.api.mt101;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum MT101FeeType {

  SHA("SHA"), // Die Gebühr wird zwischen dem Auftraggeber und dem Empfänger aufgeteilt.

  OUR("OUR"), // Alle Gebühren werden vom Auftraggeber bezahlt.

  BEN("BEN"); // Alle Gebühren werden von dem Empfänger bezahlt.

  /**
   * Returns null for an unknown or null key, because no constant matches.
   */
  public static MT101FeeType getByKey(String key) {
    for (MT101FeeType feeType : MT101FeeType.values()) {
      if (feeType.key.equals(key)) {
        return feeType;
      }
    }
    return null;
  }

  /**
   * Bundles are cached by language only, so two locales with the same language share whichever
   * bundle was loaded first.
   */
  private final static Map<String, ResourceBundle> bundles = new HashMap<String, ResourceBundle>();

  private String key;

  MT101FeeType(final String key) {
    this.key = key;
  }

  public String getKey() {
    return key;
  }

  public String getDescription() {
    return getDescription(Locale.getDefault());
  }

  public String getDescription(Locale locale) {
    ResourceBundle bundle = bundles.get(locale.getLanguage());
    if (bundle == null) {
      bundle = ResourceBundle.getBundle("de.garvovio.banking.api.mt101.MT101FeeType", locale);
      bundles.put(locale.getLanguage(), bundle);
    }
    try {
      return bundle.getString("MT101FeeType." + key);
    } catch (MissingResourceException e) {
      // A missing entry yields a marked placeholder such as '!MT101FeeType.SHA!' instead of an
      // exception.
      return "!MT101FeeType." + key + "!";
    }
  }

}
