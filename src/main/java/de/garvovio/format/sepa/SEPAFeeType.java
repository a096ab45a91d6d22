package de.garvovio.format.sepa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Defines the fee type attached to the payment
 */
public enum SEPAFeeType {
  
  /**
   * fees are shared between debtor and creditor
   */
  SHAR(true),
  
  /**
   * fees are charged to the debtor
   */
  DEBT(true),
  
  /**
   * fees are charged to the creditor
   */
  CRED(true),
  
  /** 
   * all commissions and other charges are agreed upon between the creditor 
   * and debtor prior to the time of inter-bank disposition 
   * (only applicable for SEPA requests)
   */
  SLEV(false);
  
  /**
   * False only for SLEV, which is kept out of the choices for international pain.001 payments.
   */
  private boolean isAllowedForInternationalPain001;
  
  private SEPAFeeType(boolean isAllowedForInternationalPain001) {
    this.isAllowedForInternationalPain001 = isAllowedForInternationalPain001;
  }

  /**
   * Bundles are cached per language only, so locales that differ by country share the first bundle
   * loaded; the HashMap is not synchronized.
   */
  private static final Map<String, ResourceBundle> bundles = new HashMap<String, ResourceBundle>();

  /**
   * A missing key yields the key wrapped in exclamation marks instead of throwing.
   */
  public static String getDescription(String feeTypeString, 
                                      Locale locale) {
    ResourceBundle bundle = bundles.get(locale.getLanguage());
    if (bundle == null) {
      // A missing bundle file throws MissingResourceException here, outside the try block.
      bundle = ResourceBundle.getBundle("de.garvovio.format.sepa.SEPAFeeType", locale);
      bundles.put(locale.getLanguage(), bundle);
    }
    try {
      return bundle.getString("SEPAFeeType." + feeTypeString);
    } catch (MissingResourceException e) {
      return "!SEPAFeeType." + feeTypeString + "!";
    }
  }
  
  public String getDescription() {
    return getDescription(Locale.getDefault());
  }
  
  public String getDescription(Locale locale) {
    return getDescription(name(), locale);
  }
  
  /**
   * Returns SHAR, DEBT and CRED in declaration order.
   */
  public static SEPAFeeType[] getValuesForInternationalPayments() {
    List<SEPAFeeType> values = new ArrayList<SEPAFeeType>();
    for (SEPAFeeType feeType: SEPAFeeType.values()) {
      if (feeType.isAllowedForInternationalPain001)
        values.add(feeType);
    }
    return values.toArray(new SEPAFeeType[0]);
  }

}
