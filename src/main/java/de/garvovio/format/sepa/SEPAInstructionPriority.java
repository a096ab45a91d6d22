/*
 * Lists the supported instruction priorities and supplies localized descriptions for them from a
 * resource bundle.
 */
package de.garvovio.format.sepa;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum SEPAInstructionPriority {
  NORM,
  HIGH;

  private static final Map<Locale, ResourceBundle> bundles = 
    new HashMap<Locale, ResourceBundle>();

  /**
   * Matches the exact, case-sensitive constant name, so "norm" is not supported.
   */
  public static boolean isSupported(String instructionPriority) {
    try {
      SEPAInstructionPriority.valueOf(instructionPriority);
      return true;
    } catch (IllegalArgumentException e) {
      return false;
    }
  }

  public String getDescription() {
    return getDescription(Locale.getDefault());
  }

  /**
   * Bundles are cached per full locale, and a missing key yields the marker
   * !SEPAInstructionPriority.NAME! instead of an exception.
   */
  public String getDescription(Locale locale) {
    ResourceBundle bundle = bundles.get(locale);
    if (bundle == null) {
      bundle = ResourceBundle.getBundle("de.garvovio.format.sepa.SEPAInstructionPriority", 
                                        locale);
      bundles.put(locale, bundle);
    }
    try {
      return bundle.getString("SEPAInstructionPriority." + name());
    } catch(MissingResourceException mre) {
      return "!SEPAInstructionPriority." + name() + "!";
    }
  }

}
