package de.garvovio.bankrechner;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * Class containing Names of used System properties.
 * Provides Access to default values
 */
public class SystemProperties {
  
  /**
   * Charset for the CSV Export.
   * <br>Value is used directly as Charset parameter, so e.g. UTF-8 is valid.
   */
  public static final String EXPORT_CSV_ENCODING = "de.garvovio.bankrechner.export.csv.encoding";
  
  /**
   * Value (Integer) limiting the number of records in the CSV Exports.
   * <br>If unset, no limit value is returned (null).
   */
  public static final String EXPORT_CSV_LIMIT = "de.garvovio.bankrechner.export.csv.limit";

  /**
   * Value (Integer) containing the size of page blocs while loading data for export.
   * <br>If unset, the default is 10000 records per page
   */
  public static final String EXPORT_CSV_PAGE_SIZE = "de.garvovio.bankrechner.export.csv.pagesize";

  /**
   * <p>
   * Set of allowed referrers.
   * <p>
   * Values are split with comma (','), semicolon (';'), whitespace (' ') or tab.
   */
  public static final String ALLOWED_REFERRERS =
      "de.garvovio.bankrechner.faces.security.ConcurrentLoginFilter.allowedReferers";
 
  /**
   * Read once at class load. Later property changes are seen only when dynamicSystemProperties is
   * true.
   */
  private static final Set<String> allowedReferrers = loadAllowedReferrers();

  public static final String HSTS_INCLUDE_SUBDOMAINS =
      "de.garvovio.bankrechner.faces.security.ConcurrentLoginFilter.hstsIncludeSubdomains";

  private static final boolean hstsIncludeSubdomains = loadHstsIncludeSubdomains();

  public static final String HSTS_MAX_AGE =
      "de.garvovio.bankrechner.faces.security.ConcurrentLoginFilter.hstsMaxAge";

  private static final Long hstsMaxAge = loadHstsMaxAge();

  public static final String MFA_TOTP =
    "de.garvovio.bankrechner.security.MultiFactorAuthentication.required";
  
  /**
   * If dynamicSystemProperties is set to <b>true</b>, allows changing the following values at runtime
   * <ul>
   *   <li>ALLOWED_REFERRERS</li>
   *   <li>HSTS_INCLUDE_SUBDOMAINS</li>
   *   <li>HSTS_MAX_AGE</li>
   * </ul>
   */
  private static final String DYNAMIC_SYSTEM_PROPERTIES =
      "de.garvovio.bankrechner.SystemProperties.dynamicSystemProperties";

  /**
   * Read once at class load, so this switch itself cannot be toggled at runtime.
   */
  private static final boolean dynamicSystemProperties = Boolean.getBoolean(DYNAMIC_SYSTEM_PROPERTIES);

  /**
   * In dynamic mode this builds a new set on every call; otherwise every caller gets the same
   * cached set.
   */
  public static Set<String> getAllowedReferrers() {
    if (dynamicSystemProperties) {
      return loadAllowedReferrers();
    }

    return allowedReferrers;
  }
  
  /**
   * Falls back to UTF-8 when the property is unset, empty, or not a usable charset name. A bad
   * name only logs a warning.
   */
  public static final Charset getExportCsvEncoding() {
    Charset charset = StandardCharsets.UTF_8;
    String charsetName = System.getProperty(EXPORT_CSV_ENCODING);
    if (charsetName != null && !charsetName.isEmpty()) {
      try {
        charset = Charset.forName(charsetName);
        
      } catch (Exception e) {
        Logger.getLogger(SystemProperties.class.getName())
          .warning("Invalid value of SystemProperty 'de.garvovio.bankrechner.export.csv.encoding'");
      }
    }
    return charset;
  }
  
  public static final Integer getExportCsvLimit() {
    // Returns null when the property is unset or not a valid integer, which callers treat as no
    // limit.
    return Integer.getInteger(EXPORT_CSV_LIMIT);
  }

  public static final Integer getExportCsvPageSize() {
    // An unparsable value also yields the default of 10000.
    return Integer.getInteger(EXPORT_CSV_PAGE_SIZE, 10000);
  }
  
  public static Long getHstsMaxAge() {
    if (dynamicSystemProperties) {
      return loadHstsMaxAge();
    }

    return hstsMaxAge;
  }

  public static final boolean isAllowInvalidOrderTypes () {
    // Boolean.getBoolean is true only for the string "true", ignoring case. Any other value, or no
    // value, means false.
    return Boolean.getBoolean(ALLOW_INVALID_ORDER_TYPE_NAMES);
  }

  public static final boolean isCustomerCreditMultiplePaymentTypeInformation() {
    return Boolean.getBoolean(CUSTOMERCREDIT_MULTIPLE_PAYMENT_TYPE_INFORMATION);
  }

  public static final boolean isDirectdebitMultiplePaymentTypeInformation() {
    return Boolean.getBoolean(DIRECTDEBIT_MULTIPLE_PAYMENT_TYPE_INFORMATION);
  }

  public static boolean isHstsIncludeSubdomains() {
    if (dynamicSystemProperties) {
      return loadHstsIncludeSubdomains();
    }

    return hstsIncludeSubdomains;
  }

  /**
   * Boolean flag allowing invalid order type names.
   */
  public static final String ALLOW_INVALID_ORDER_TYPE_NAMES =
      "de.garvovio.bankrechner.transaction.allowInvalidNames";

  /**
   * Boolean flag enabling multiple payment type information for customer credit transfers.
   */
  public static final String CUSTOMERCREDIT_MULTIPLE_PAYMENT_TYPE_INFORMATION =
          "de.garvovio.bankrechner.transaction.customercredit.enableMltplPmtTpInf";

  /**
   * Boolean flag enabling multiple payment type information for direct debits.
   */
  public static final String DIRECTDEBIT_MULTIPLE_PAYMENT_TYPE_INFORMATION =
          "de.garvovio.bankrechner.transaction.directdebit.enableMltplPmtTpInf";
  
  /**
   * Tokens may be separated by any run of the delimiters, and empty tokens are dropped. An unset
   * property yields an empty set, not null.
   */
  public static Set<String> loadAllowedReferrers() {
    Set<String> allowedReferrers = new HashSet<>();
    String s = System.getProperty(SystemProperties.ALLOWED_REFERRERS);
    if (s != null) {
      StringTokenizer st = new StringTokenizer(s, ",; \t");
      while (st.hasMoreElements()) {
        allowedReferrers.add(st.nextToken());
      }
    }

    return allowedReferrers;
  }

  public static boolean loadHstsIncludeSubdomains() {
    return Boolean.getBoolean(SystemProperties.HSTS_INCLUDE_SUBDOMAINS);
  }

  public static Long loadHstsMaxAge() {
    // Defaults to 31536000 seconds, which is 365 days. An unparsable value also falls back to this
    // default.
    return Long.getLong(SystemProperties.HSTS_MAX_AGE, 31536000L);
  }

  public static boolean isMfaRequired() {
    return Boolean.getBoolean(MFA_TOTP);
  }

}
