/*
 * Lists the SEPA direct debit variants, each tied to an order type code, a pain file type and a
 * payment transfer type. Lookups by name, order type or file type return null when nothing
 * matches, and descriptions are localized.
 */
package de.garvovio.banking.api.sepa;

import de.garvovio.banking.database.vo.PaymentTransferType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public enum SepaDebitType {

  CORE(    "CDD", "pain.008.001.01.sdd", PaymentTransferType.PmtType.SEPA_CORE_DIRECT_DEBIT),

  B2B(     "CDB", "pain.008.001.01.sbb", PaymentTransferType.PmtType.SEPA_B2B_DIRECT_DEBIT),

  COR1(     "CD1", "pain.008.001.01.sdd", PaymentTransferType.PmtType.SEPA_COR1_DIRECT_DEBIT);

  /**
   * Unlike valueOf, an unknown or null name returns null instead of throwing.
   */
  public static SepaDebitType getByName(String name) {
    for (SepaDebitType debitType : SepaDebitType.values()) {
      if (debitType.name().equals(name)) {
        return debitType;
      }
    }
    return null;
  }

  /**
   * Order type codes differ per constant, so, for example, 'CD1' gives COR1; an unknown or null
   * code gives null.
   */
  public static SepaDebitType getByOrderType(String orderType) {
    for (SepaDebitType debitType : SepaDebitType.values()) {
      if (debitType.getOrderType().equals(orderType)) {
        return debitType;
      }
    }
    return null;
  }

  /**
   * CORE and COR1 share the same file type, and values() runs in declaration order, so that file
   * type always resolves to CORE.
   */
  public static SepaDebitType getByFileType(String fileType) {
    for (SepaDebitType debitType : SepaDebitType.values()) {
      if (debitType.getFileType().equals(fileType)) {
        return debitType;
      }
    }
    return null;
  }

  private final static Map<String, ResourceBundle> BUNDLES = new HashMap<String, ResourceBundle>();

  private final String orderType;

  private final String fileType;

  private final PaymentTransferType.PmtType pmtType;

  private SepaDebitType(final String orderType, final String fileType, final PaymentTransferType.PmtType pmtType) {
    this.orderType = orderType;
    this.fileType = fileType;
    this.pmtType = pmtType;
  }

  public String getOrderType() {
    return orderType;
  }

  public String getFileType() {
    return fileType;
  }

  public PaymentTransferType.PmtType getPmtType() {
    return pmtType;
  }

  public String getDescription() {
    return getDescription(Locale.getDefault());
  }

  public String getDescription(Locale locale) {
    // Bundles are cached by language only; the lookup key uses the lowercase constant name, e.g.
    // 'SepaDebitType.cor1', and a missing key returns it between exclamation marks.
    ResourceBundle bundle = BUNDLES.get(locale.getLanguage());
    if (bundle == null) {
      bundle = ResourceBundle.getBundle("de.garvovio.banking.api.sepa.SepaDebitType", locale);
      BUNDLES.put(locale.getLanguage(), bundle);
    }
    try {
      return bundle.getString("SepaDebitType." + name().toLowerCase());
    } catch (MissingResourceException e) {
      return "!SepaDebitType." + name().toLowerCase() + "!";
    }
  }

  public final static SepaDebitType allowedDebitTypes[] = new SepaDebitType[] { SepaDebitType.CORE, SepaDebitType.B2B };

}
