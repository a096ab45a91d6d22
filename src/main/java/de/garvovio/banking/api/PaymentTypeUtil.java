/*
 * Builds the localized text shown for payment orders: names in order overviews, names for send
 * reports, and titles for payment, periodic-payment and recipient dialogs. Instance methods use a
 * locale and two display flags that are fixed in the constructor. They resolve a PmtType where one
 * exists and otherwise fall back to a plain type-plus-number identification, optionally appending
 * an internal-info suffix. Static methods map PmtType or PaymentType constants through switch
 * statements to message keys, then fetch the text from BankingApiMessages or format
 * GeneralMessages patterns with MessageFormat. Several lookups return null for constants they do
 * not map, and a null enum reaching an unguarded switch throws NullPointerException.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.DsOpenOrder;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentTemplate;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.preferences.PreferenceConstants;
import de.garvovio.util.StringUtils;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * All three fields are final and set once per instance, and none of the static methods reads them.
 * Static helpers can therefore be called without an object, and one instance can format any number
 * of rows in the same locale with the same display settings.
 */
public class PaymentTypeUtil {

  /**
   * Passed to every message lookup made by the instance methods. It is stored exactly as given, so
   * the caller decides which language the overview texts use.
   */
  private final Locale locale;
  /**
   * When false, the DS and send overview methods skip the localized name and return the raw
   * type-plus-number identification. The signed, open, periodic and template overview methods
   * never read this flag. The cancellation branch of getNameForSendOverview does not read it
   * either.
   */
  private final boolean displayOrdersAsText;
  /**
   * When true, the overview methods add a parenthesised technical suffix built by
   * appendInternalInfo, such as " (ABC,XYZ,SEPA_TRANSFER)". It is false unless the user's
   * preference store enables it.
   */
  private final boolean displayInternalInfo;

  /**
   * Uses fixed defaults (localized names on, internal info off) and never touches a preference
   * store, so it works where no User is available, for example in reports.
   */
  public PaymentTypeUtil(Locale locale) {
    this.locale = locale;
    this.displayOrdersAsText = true;
    this.displayInternalInfo = false;
  }

  /**
   * Reads both flags from the user's BANKING preference store exactly once. Preference changes
   * made after construction do not reach this instance, so create a new one to pick them up.
   */
  public PaymentTypeUtil(User user, Locale locale) {
    this.locale = locale;
    // The store is a local variable that is only used to read the two booleans; the instance keeps
    // no reference to it.
    DatabasePreferenceStore store = new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user);
    this.displayOrdersAsText = store.getBoolean(PreferenceConstants.DISPLAY_ORDERS_AS_TEXT);
    this.displayInternalInfo = store.getBoolean(PreferenceConstants.DISPLAY_INTERNAL_INFO);
  }

  /**
   * Find out, what type of transfer or debit has been transmitted and format an appropriate string to use in the
   * overview of orders sent to the bank
   * @param transferType transfer type of the order
   * @return formatted order information
   */
  public String getNameForDSOverview(BankSettings bank, String transferType, String orderNumber, boolean useNewWording)
  {
    // The PmtType is derived here from the bank settings and the transfer type through
    // SendParameters.getPmtType. A null result sends the private overload into its fallback, which
    // shows the transfer type and order number instead of a localized name.
    return getNameForDSOverview(SendParameters.getPmtType(bank, transferType), transferType, orderNumber, useNewWording);
  }

  /**
   * Same resolution as the four-argument version, but the private overload it reaches fixes
   * useNewWording to false.
   */
  public String getNameForDSOverview(BankSettings bank, String transferType, String orderNumber)
  {
    return getNameForDSOverview(SendParameters.getPmtType(bank, transferType), transferType, orderNumber);
  }

  /**
   * The order details supply all three inputs: the stored PmtType, the file type (which fills the
   * transfer-type slot) and the order id (used as the order number). Old wording is used.
   */
  public String getNameForDSOverview(DsOrderDetails dsOrderDetails) {
    return getNameForDSOverview(dsOrderDetails.getPmtType(), dsOrderDetails.getFileType(), dsOrderDetails.getOrderId());
  }

  /**
   * Same field mapping as the single-argument version, but the caller chooses the wording variant,
   * which only changes text for the international transfer types in getUniqueSendOrderName.
   */
  public String getNameForDSOverview(DsOrderDetails dsOrderDetails, boolean useNewWording) {
    return getNameForDSOverview(dsOrderDetails.getPmtType(), dsOrderDetails.getFileType(), dsOrderDetails.getOrderId(), useNewWording);
  }

  /**
   * Mirrors the DsOrderDetails overload for open orders: file type as the transfer type, order id
   * as the number, old wording.
   */
  public String getNameForDSOverview(DsOpenOrder dsOpenOrder) {
    return getNameForDSOverview(dsOpenOrder.getPmtType(), dsOpenOrder.getFileType(), dsOpenOrder.getOrderId());
  }

  /**
   * Open-order variant with caller-chosen wording; otherwise identical to the DsOrderDetails path.
   */
  public String getNameForDSOverview(DsOpenOrder dsOpenOrder, boolean useNewWording) {
    return getNameForDSOverview(dsOpenOrder.getPmtType(), dsOpenOrder.getFileType(), dsOpenOrder.getOrderId(), useNewWording);
  }

  /**
   * Private shortcut used by the overloads that take no wording flag; it always passes false.
   */
  private String getNameForDSOverview(PaymentTransferType.PmtType pmtType, String transferType, String orderNumber) {
    return getNameForDSOverview(pmtType, transferType, orderNumber, false);
  }

  /**
   * Every DS overview request ends here. The localized path is taken only when displayOrdersAsText
   * is true and a PmtType is present. Example: with text on, pmtType null, transferType "ABC" and
   * orderNumber "0042", the result is "ABC 0042". With internal info also on it becomes "ABC 0042
   * (ABC,)", because the three-argument suffix leaves the type slot empty when pmtType is null.
   */
  private String getNameForDSOverview(PaymentTransferType.PmtType pmtType, String transferType, String orderNumber, boolean useNewWording)
  {
    final String name;
    if(this.displayOrdersAsText) {
      String unformattedOrderName;
      // A known PmtType gets the localized order name, with the transfer type and number appended
      // in parentheses by getSendOrderName.
      if(pmtType != null) {
        unformattedOrderName = getSendOrderName(this.locale, pmtType, transferType, orderNumber, useNewWording);
      } else {
        // Without a PmtType there is no message key to look up, so the raw identification is used
        // even though text display is enabled.
        unformattedOrderName = geOrderIdentification(transferType, orderNumber);
      }
      // The suffix is applied to either branch's result, so it also decorates the plain
      // identification.
      if (this.displayInternalInfo) {
        name = appendInternalInfo(unformattedOrderName, transferType, pmtType);
      } else {
        name = unformattedOrderName;
      }
    } else {
      // With text display off, the internal-info flag is ignored entirely and the bare
      // identification is returned.
      name = geOrderIdentification(transferType, orderNumber);
    }
    return name;
  }

  /**
   * Old-wording shortcut for send overview rows.
   */
  public String getNameForSendOverview(Send send) {
    return getNameForSendOverview(send, false);
  }

  /**
   * A cancellation order is checked first. When Send.findCalledBackOrder yields an order, that
   * order is the one described, wrapped in the cancellationOf message. This happens regardless of
   * both display flags, so no internal-info suffix is ever added to cancellation rows. Only for
   * other sends do the text flag and the suffix flag apply, as in the DS path.
   */
  public String getNameForSendOverview(Send send, boolean useNewWording) {
    final String name;
    // check cancellation orders
    Send cancelledOrder = Send.findCalledBackOrder(send);
    if (cancelledOrder != null) {
      PaymentTransferType.PmtType pmtType = cancelledOrder.getPmtType();
      if (pmtType != null) {
        // Every detail here comes from cancelledOrder, not from send: its PmtType, its original
        // send type and its order number. The row therefore identifies the order being cancelled
        // rather than the cancellation itself.
        name = BankingApiMessages.getString(this.locale, "PaymentTypeUtil.cancellationOf", getSendOrderName(
            this.locale, pmtType, cancelledOrder.getOriginalSendType(), cancelledOrder.getOrderNumber(), useNewWording
        ));
      } else {
        // When the cancelled order has no PmtType, the cancellation message wraps its plain
        // type-plus-number identification instead.
        name = BankingApiMessages.getString(this.locale, "PaymentTypeUtil.cancellationOf", geOrderIdentification(cancelledOrder));
      }
    } else if(this.displayOrdersAsText) {
      // The PmtType is read from the send itself here, unlike the cancellation branch above.
      PaymentTransferType.PmtType pmtType = send.getPmtType();

      String unformattedOrderName;
      if (pmtType != null) {
        // The original send type, not the order type, is passed as the type shown in parentheses.
        // This is the same value that geOrderIdentification(Send) uses for the fallback.
        unformattedOrderName = getSendOrderName(this.locale, pmtType, send.getOriginalSendType(), send.getOrderNumber(), useNewWording);
      } else {
        unformattedOrderName = geOrderIdentification(send);
      }
      if (this.displayInternalInfo) {
        // Uses the four-argument suffix, so the order type and the file type or BTF both appear,
        // for example " (ABC,XYZ,SEPA_TRANSFER)".
        name = appendInternalInfo(unformattedOrderName, send.getOrderType(), send.getFileTypeOrBTF(), pmtType);
      } else {
        name = unformattedOrderName;
      }
    } else {
      // Text display off: the same identification as the fallback above, with no suffix.
      name = geOrderIdentification(send);
    }
    return name;
  }

  /**
   * Static shortcut with old wording, for callers that have no PaymentTypeUtil instance.
   */
  public static String getSendOrderName(Locale locale, PaymentTransferType.PmtType pmtType, String sendType, String orderNumber) {
    return getSendOrderName(locale, pmtType, sendType, orderNumber, false);
  }

  /**
   * Joins the localized order name with optional type and number details. Examples: name "N",
   * sendType "T" and number "7" give "N (T 7)". Name "N", null type and number "7" give "N (7)".
   * An empty name (null pmtType) drops the parentheses: "T 7". When both details are null the
   * block is skipped and only the name is returned. Empty strings count as absent.
   */
  public static String getSendOrderName(Locale locale, PaymentTransferType.PmtType pmtType, String sendType, String orderNumber, boolean useNewWording)
  {
    // Returns "" for a null pmtType, and that empty name switches the method to the unbracketed
    // format below.
    String sOrderName = PaymentTypeUtil.getUniqueSendOrderName(locale, pmtType, useNewWording);
    // The block is entered when at least one detail is non-null, but it can still add nothing if
    // both are empty strings. In that case orderInfo stays "" and the name comes back unchanged.
    if (sendType != null || orderNumber != null) {
      String orderInfo = "";
      // The opening parenthesis is written together with the first detail present, so it appears
      // only when there is something to put inside.
      if (sendType != null && !sendType.isEmpty()) {
        if (sOrderName.isEmpty())
          orderInfo = sendType;
        else
          orderInfo = " (" + sendType;
      }
      // If the type was already written, the number follows it after a space inside the same
      // parentheses; otherwise the number opens them itself.
      if (orderNumber != null && !orderNumber.isEmpty()) {
        if (orderInfo != null && !orderInfo.isEmpty()) {
          orderInfo = orderInfo + " " + orderNumber;
        } else {
          if (sOrderName.isEmpty())
            orderInfo = orderNumber;
          else
            orderInfo = " (" + orderNumber;
        }
      }
      // The parenthesis is closed only under the same condition that opened it, a non-empty name
      // and non-empty info, which keeps the brackets balanced in every combination.
      if (!sOrderName.isEmpty() && !orderInfo.isEmpty())
        orderInfo = orderInfo + ")";
      sOrderName = sOrderName + orderInfo;
    }
    return sOrderName;
  }

  /**
   * Old-wording shortcut for signed payment rows.
   */
  public String getNameForSignedPaymentOverview(SignedPayment sp) {
    return getNameForSignedPaymentOverview(sp, false);
  }

  /**
   * Signed payments ignore displayOrdersAsText and always try for a localized name. The name comes
   * from getUniquePaymentName rather than the send-order keys, and the identification of the
   * linked Send is put in parentheses. Example: "Name (ABC 0042)". Both branches read the Send
   * returned by sp.getSend(), so the signed payment must have one.
   */
  public String getNameForSignedPaymentOverview(SignedPayment sp, boolean useNewWording)
  {
    final String name;

    PaymentTransferType.PmtType pmtType = sp.getPmtType();
    Send send = sp.getSend();

    String unformattedOrderName;
    if(pmtType != null) {
      // getSignedPaymentName always adds the parentheses, even when the identification is empty,
      // which gives "Name ()".
      unformattedOrderName = getSignedPaymentName(this.locale, pmtType, geOrderIdentification(send), useNewWording);
    } else {
      unformattedOrderName = geOrderIdentification(send);
    }
    if (this.displayInternalInfo) {
      // The suffix values come from the linked Send, not from the signed payment itself.
      name = appendInternalInfo(unformattedOrderName, send.getOrderType(), send.getFileTypeOrBTF(), pmtType);
    } else {
      name = unformattedOrderName;
    }

    return name;
  }

  /**
   * Uses the original send type, the same field the localized path passes as sendType, so both
   * paths describe an order with the same type text.
   */
  public static String geOrderIdentification(Send send) {
    return geOrderIdentification(send.getOriginalSendType(), send.getOrderNumber());
  }

  /**
   * HAC entries contribute their generalized order type in the type position.
   */
  public static String geOrderIdentification(HacEntry hacEntry) {
    return geOrderIdentification(hacEntry.getGeneralizedOrderType(), hacEntry.getOrderNumber());
  }

  /**
   * Skips null parts and inserts a space only between two parts that are both present. ("ABC",
   * "0042") gives "ABC 0042" and (null, "0042") gives "0042". An empty transferType leaves the
   * builder empty, so ("", "0042") also yields "0042" with no leading space. Two nulls give "",
   * never null.
   */
  public static String geOrderIdentification(String transferType, String orderNumber) {
    StringBuilder order = new StringBuilder();
    if(transferType != null) {
      order.append(transferType);
    }
    if(orderNumber != null) {
      if(order.length() > 0) {
        order.append(' ');
      }
      order.append(orderNumber);
    }
    return order.toString();
  }

  /**
   * Unlike getSendOrderName, this always writes the parentheses and never checks whether the name
   * is empty. A null pmtType would therefore produce " (...)" with a leading space, which is why
   * its caller only uses it with a non-null type.
   */
  private static String getSignedPaymentName(Locale locale, PaymentTransferType.PmtType pmtType,
      String orderIdentification, boolean useNewWording) {
    return PaymentTypeUtil.getUniquePaymentName(locale, pmtType, useNewWording) +
        " (" + orderIdentification + ")";
  }

  /**
   * Old-wording shortcut; open payments share the generic payment overview path.
   */
  public String getNameForOpenPaymentOverview(OpenPayment op) {
    return getNameForOpenPaymentOverview(op, false);
  }

  public String getNameForOpenPaymentOverview(OpenPayment op, boolean useNewWording) {
    // Open payments supply their PmtType, order type and file type or BTF; the shared helper
    // decides between the localized name and the order type.
    return getNameForPaymentOverview(op.getPmtType(), op.getOrderType(), op.getFileTypeOrBTF(), useNewWording);
  }

  /**
   * Old-wording shortcut for periodic payments.
   */
  public String getNameForPeriodicPaymentOverview(PeriodicPayment pp) {
    return getNameForPeriodicPaymentOverview(pp, false);
  }

  public String getNameForPeriodicPaymentOverview(PeriodicPayment pp, boolean useNewWording) {
    // Same field mapping as open payments, so periodic rows use identical naming rules.
    return getNameForPaymentOverview(pp.getPmtType(), pp.getOrderType(), pp.getFileTypeOrBTF(), useNewWording);
  }

  /**
   * Old-wording shortcut for payment templates.
   */
  public String getNameForPaymentTemplateOverview(PaymentTemplate pt) {
    return getNameForPaymentTemplateOverview(pt, false);
  }

  public String getNameForPaymentTemplateOverview(PaymentTemplate pt, boolean useNewWording) {
    // Templates reuse the shared helper with the same three fields as open and periodic payments.
    return getNameForPaymentOverview(pt.getPmtType(), pt.getOrderType(), pt.getFileTypeOrBTF(), useNewWording);
  }

  /**
   * Shared by the open, periodic and template overviews. It ignores displayOrdersAsText, and
   * without a PmtType it shows the raw order type rather than a type-plus-number pair, because
   * these records carry no order number here. Example: pmtType null, orderType "ABC", btf "XYZ"
   * with internal info on gives "ABC (ABC,XYZ,)".
   */
  private String getNameForPaymentOverview(PaymentTransferType.PmtType pmtType, String orderType, String btf,
      boolean useNewWording) {
    final String name;
    String unformattedOrderName;
    if(pmtType != null) {
      unformattedOrderName = getUniquePaymentName(this.locale, pmtType, useNewWording);
    } else {
      // A null orderType makes unformattedOrderName null. The suffix path would then start its
      // builder from null, so callers are expected to supply an order type when the PmtType is
      // missing.
      unformattedOrderName = orderType;
    }
    if (this.displayInternalInfo) {
      name = appendInternalInfo(unformattedOrderName, orderType, btf, pmtType);
    } else {
      name = unformattedOrderName;
    }
    return name;
  }

  /**
   * Old-wording shortcut for the payment-name lookup.
   */
  public static String getUniquePaymentName(Locale locale, PaymentTransferType.PmtType pmtType) {
    return getUniquePaymentName(locale, pmtType, false);
  }

  /**
   * Maps a PmtType to the message key used for a single payment. Most keys take one argument that
   * names the format family, such as "SEPA", "XML", "DTAZV" or "CFONB160". A null type returns ""
   * so that callers can test isEmpty, and any constant without a case falls through to its
   * toString().
   */
  public static String getUniquePaymentName(Locale locale, PaymentTransferType.PmtType pmtType, boolean useNewWording) {
    if(pmtType == null) {
      return "";
    }
    final String name;
    switch(pmtType) {
      case SEPA_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.transfer", "SEPA"); break;
      case SEPA_CONFIDENTAL_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.salaryTransfer", "SEPA"); break;
      case SEPA_URGENT_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.expressTransfer", "SEPA"); break;
      case SEPA_URGENT_CONFIDENTAL_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.expressSalaryTransfer", "SEPA"); break;
      case SEPA_INSTANT_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.instantTransfer", "SEPA"); break;
      case SEPA_FOREIGN_CURRENCY_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.transferInForeignCurrency", "SEPA"); break;
      case SEPA_NON_SEPA_COUNTRY_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.transferInNonSepaCountry", "SEPA"); break;
      // Only the two international cases react to useNewWording here, and the new keys are fetched
      // without an argument while the old keys take "XML".
      case SEPA_FOREIGN_TRANSFER: name = useNewWording ? BankingApiMessages.getString(locale, "PaymentTypeUtil.internationalTransferNew") :
                                         BankingApiMessages.getString(locale, "PaymentTypeUtil.internationalTransfer", "XML"); break;
      // The relay transfer has no new-wording variant and always takes the "XML" argument.
      case RELAY_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.internationalRelayTransfer", "XML"); break;
      case SEPA_FOREIGN_CHEQUE: name = BankingApiMessages.getString(locale,"PaymentTypeUtil.chequePaymentXML"); break;
      case SEPA_URGENT_FOREIGN_TRANSFER: name = useNewWording ? BankingApiMessages.getString(locale, "PaymentTypeUtil.internationalExpressTransferNew") :
                                                 BankingApiMessages.getString(locale, "PaymentTypeUtil.internationalExpressTransfer", "XML"); break;
      case SEPA_VIRTUAL_ACCOUNT_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.transferVirtualAccount", "SEPA"); break;
      case SEPA_CORE_DIRECT_DEBIT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.coreDirectDebit", "SEPA"); break;
      case SEPA_COR1_DIRECT_DEBIT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.cor1DirectDebit", "SEPA"); break;
      case SEPA_B2B_DIRECT_DEBIT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.b2bDirectDebit", "SEPA"); break;
      case DTAZV_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.foreignTransfer", "DTAZV"); break;
      // MT101 reuses the old international-transfer key with "MT101" as its argument, so it
      // differs from the XML variant only in the inserted format name. CFONB320 below does the
      // same.
      case MT101_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.internationalTransfer", "MT101"); break;
      case SWISS_ES1_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.swissES1Transfer"); break;
      case SWISS_ES2_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.swissES2Transfer"); break;
      case SWISS_ESR_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.swissESRTransfer"); break;
      // The two Swiss cases share one key because the first case has no statements and falls
      // through.
      case SWISS_DOMESTIC_TRANSFER_3:
      case SWISS_SEPA_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.swissDomesticTransfer"); break;
      case AUSTRIAN_FOREIGN: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.austrianForeignPayment", "XML"); break;
      case AUSTRIAN_FOREIGN_SEPA_CHEQUE: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.austrianForeignChkPayment", "XML"); break;
      case AUSTRIAN_TAX_PAYMENT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.austrianTaxOfficePayment", "SEPA"); break;
      case AUSTRIAN_URGENT_TAX_PAYMENT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.austrianUrgentTaxOfficePayment", "SEPA"); break;
      case AUSTRIAN_POSTBAR_PAYMENT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.austrianPostbarPayment", "SEPA"); break;
      // The two callback types use the same keys here as in getUniqueSendOrderName, so a
      // cancellation reads the same in both overviews.
      case C55_CALLBACK : name = BankingApiMessages.getString(locale, "PaymentTypeUtil.cancellationCT", "SEPA"); break;
      case C55_SDD_CALLBACK : name = BankingApiMessages.getString(locale, "PaymentTypeUtil.cancellationDD", "SEPA"); break;
      case CFONB160_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.domesticTransfer", "CFONB160"); break;
      case CFONB160_URGENT_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.domesticExpressTransfer", "CFONB160"); break;
      case CFONB160_DIRECT_DEBIT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.directDomesticDebit", "CFONB160"); break;
      case CFONB160_URGENT_DIRECT_DEBIT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.directDomesticUrgentDebit", "CFONB160"); break;
      case CFONB160_BILL_OF_EXCHANGE: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.billOfExchange", "CFONB160"); break;
      case CFONB320_TRANSFER : name = BankingApiMessages.getString(locale, "PaymentTypeUtil.internationalTransfer", "CFONB320"); break;
      case BBK_HBV_FOREIGN_TRANSFER_EUR: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkHBVForeignEURTransfer"); break;
      case BBK_HBV_FOREIGN_TRANSFER_NON_EUR: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkHBVForeignNonEURTransfer"); break;
      case BBK_HBV_TARGET2_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkTarget2Transfer"); break;
      case BBK_HBV_DOMESTIC_SWIFT_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkHBVDomesticSwiftTransfer"); break;
      case BBK_HBV_DOMESTIC_DTA_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkHBVDomesticDtaTransfer"); break;
      case BBK_EMZ_DTA_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkEMZDtaTransfer"); break;
      case BBK_EMZ_DTA_DIRECT_DEBIT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkEMZDtaDirectDebit"); break;
      case BBK_EMZ_STEP2_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkEMZStep2Transfer"); break;
      case BBK_EMZ_PACKED_DTA_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkEMZPackedDtaTransfer"); break;
      case BBK_EMZ_PACKED_DTA_DIRECT_DEBIT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkEMZPackedDtaDirectDebit"); break;
      case BBK_EMZ_PACKED_STEP2_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkEMZPackedStep2Transfer"); break;
      // Covers every constant not listed above, including SWISS_QR_TRANSFER and the AT_THM types,
      // which therefore show their enum text instead of a localized name.
      default: name = pmtType.toString(); break;
    }
    return name;
  }

  /**
   * Old-wording shortcut for the send-order name lookup.
   */
  public static String getUniqueSendOrderName(Locale locale, PaymentTransferType.PmtType pmtType) {
    return getUniqueSendOrderName(locale, pmtType, false);
  }

  /**
   * Parallel to getUniquePaymentName but uses the send-order key set, with the same null-to-""
   * rule. The case lists differ. SEPA_URGENT_FOREIGN_TRANSFER ignores useNewWording here.
   * SWISS_SEPA_TRANSFER has no case and falls to toString(). The three AT_THM types get keys that
   * exist only in this method.
   */
  public static String getUniqueSendOrderName(Locale locale, PaymentTransferType.PmtType pmtType, boolean useNewWording) {
    if(pmtType == null) {
      return "";
    }
    final String name;
    switch(pmtType) {
      case SEPA_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.transfers", "SEPA"); break;
      case SEPA_CONFIDENTAL_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.salaryTransfers", "SEPA"); break;
      case SEPA_URGENT_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.expressTransfers", "SEPA"); break;
      case SEPA_URGENT_CONFIDENTAL_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.expressSalaryTransfers", "SEPA"); break;
      case SEPA_INSTANT_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.instantTransfers", "SEPA"); break;
      case SEPA_FOREIGN_CURRENCY_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.transfersInForeignCurrency", "SEPA"); break;
      case SEPA_NON_SEPA_COUNTRY_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.transfersInNonSepaCountry", "SEPA"); break;
      // The only constant in this switch whose key depends on useNewWording.
      case SEPA_FOREIGN_TRANSFER: name = useNewWording ? BankingApiMessages.getString(locale, "PaymentTypeUtil.internationalTransfersNew") :
                                         BankingApiMessages.getString(locale, "PaymentTypeUtil.internationalTransfers", "XML"); break;
      case RELAY_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.internationalRelayTransfers", "XML"); break;
      case SEPA_FOREIGN_CHEQUE: name = BankingApiMessages.getString(locale,"PaymentTypeUtil.chequePaymentsXML"); break;
      case SEPA_URGENT_FOREIGN_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.internationalExpressTransfers", "XML"); break;
      case SEPA_VIRTUAL_ACCOUNT_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.transfersVirtualAccount", "SEPA"); break;
      case SEPA_CORE_DIRECT_DEBIT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.coreDirectDebits", "SEPA"); break;
      case SEPA_COR1_DIRECT_DEBIT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.cor1DirectDebits", "SEPA"); break;
      case SEPA_B2B_DIRECT_DEBIT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.b2bDirectDebits", "SEPA"); break;
      case DTAZV_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.foreignTransfers", "DTAZV"); break;
      case MT101_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.internationalTransfers", "MT101"); break;
      case SWISS_ES1_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.swissES1Transfers"); break;
      case SWISS_ES2_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.swissES2Transfers"); break;
      case SWISS_ESR_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.swissESRTransfers"); break;
      // Only SWISS_DOMESTIC_TRANSFER_3 has a case here, unlike the payment-name switch where
      // SWISS_SEPA_TRANSFER shares its key.
      case SWISS_DOMESTIC_TRANSFER_3: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.swissDomesticTransfers"); break;
      case AUSTRIAN_FOREIGN : name = BankingApiMessages.getString(locale, "PaymentTypeUtil.austrianForeignPayments", "XML"); break;
      case AUSTRIAN_FOREIGN_SEPA_CHEQUE: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.austrianForeignChkPayments", "XML"); break;
      case AUSTRIAN_TAX_PAYMENT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.austrianTaxOfficePayments", "SEPA"); break;
      case AUSTRIAN_URGENT_TAX_PAYMENT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.austrianUrgentTaxOfficePayments", "SEPA"); break;
      case AUSTRIAN_POSTBAR_PAYMENT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.austrianPostbarPayments", "SEPA"); break;
      case C55_CALLBACK : name = BankingApiMessages.getString(locale, "PaymentTypeUtil.cancellationCT", "SEPA"); break;
      case C55_SDD_CALLBACK : name = BankingApiMessages.getString(locale, "PaymentTypeUtil.cancellationDD", "SEPA"); break;
      case CFONB160_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.domesticTransfers", "CFONB160"); break;
      case CFONB160_URGENT_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.domesticExpressTransfers", "CFONB160"); break;
      // The two CFONB160 debit cases use the same keys as in the single-payment switch, so both
      // lookups show the same text for them.
      case CFONB160_DIRECT_DEBIT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.directDomesticDebit", "CFONB160"); break;
      case CFONB160_URGENT_DIRECT_DEBIT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.directDomesticUrgentDebit", "CFONB160"); break;
      case CFONB160_BILL_OF_EXCHANGE: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.billsOfExchange", "CFONB160"); break;
      case CFONB320_TRANSFER : name = BankingApiMessages.getString(locale, "PaymentTypeUtil.internationalTransfers", "CFONB320"); break;
      case BBK_HBV_FOREIGN_TRANSFER_EUR: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkHBVForeignEURTransfers"); break;
      case BBK_HBV_FOREIGN_TRANSFER_NON_EUR: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkHBVForeignNonEURTransfers"); break;
      case BBK_HBV_TARGET2_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkTarget2Transfers"); break;
      case BBK_HBV_DOMESTIC_SWIFT_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkHBVDomesticSwiftTransfers"); break;
      case BBK_HBV_DOMESTIC_DTA_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkHBVDomesticDtaTransfers"); break;
      case BBK_EMZ_DTA_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkEMZDtaTransfers"); break;
      case BBK_EMZ_DTA_DIRECT_DEBIT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkEMZDtaDirectDebits"); break;
      case BBK_EMZ_STEP2_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkEMZStep2Transfers"); break;
      case BBK_EMZ_PACKED_DTA_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkEMZPackedDtaTransfers"); break;
      case BBK_EMZ_PACKED_DTA_DIRECT_DEBIT: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkEMZPackedDtaDirectDebits"); break;
      case BBK_EMZ_PACKED_STEP2_TRANSFER: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkEMZPackedStep2Transfers"); break;
      // These three keys have no counterpart in getUniquePaymentName.
      case AT_THM_PAYMENTS: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.atThmPayments"); break;
      case AT_THM_INST_PAYMENTS: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.atThmInstPayments"); break;
      case AT_THM_NSEP_PAYMENTS: name = BankingApiMessages.getString(locale, "PaymentTypeUtil.atThmNsepPayments"); break;
      // Unlisted constants show their enum text.
      default: name = pmtType.toString(); break;
    }
    return name;
  }

  /**
   * Returns null, not "", when the send has no PmtType. Callers must therefore check for null
   * before concatenating.
   */
  public static String getNameForSendReport(Locale locale, Send send) {
    PaymentTransferType.PmtType pmtType = send.getPmtType();
    if(pmtType != null) {
      return getNameForSendReport(locale, pmtType);
    } else {
      return null;
    }
  }

  /**
   * Maps a PmtType to a report heading. Several cases format a GeneralMessages pattern with
   * MessageFormat in the given locale, filling argument 0 with a format name; others fetch fixed
   * BankingApiMessages keys. A null pmtType throws NullPointerException at the switch, and any
   * constant without a case returns null. C55_SDD_CALLBACK and the CFONB types are among those
   * constants.
   */
  public static String getNameForSendReport(Locale locale, PaymentTransferType.PmtType pmtType) {
    final String name;
    switch(pmtType) {
      // Every plain credit-transfer variant listed here, including the Austrian tax and Postbar
      // payments and the Swiss SEPA and QR transfers, shares one transfer-order heading.
      case SEPA_TRANSFER:
      case SEPA_CONFIDENTAL_TRANSFER:
      case SEPA_FOREIGN_CURRENCY_TRANSFER:
      case SEPA_NON_SEPA_COUNTRY_TRANSFER:
      case SEPA_VIRTUAL_ACCOUNT_TRANSFER:
      case SWISS_SEPA_TRANSFER:
      case AUSTRIAN_TAX_PAYMENT:
      case AUSTRIAN_POSTBAR_PAYMENT:
      case SWISS_QR_TRANSFER:
        // A new MessageFormat is built for each call. Apostrophes in the pattern follow
        // MessageFormat quoting rules, and the pattern's placeholder 0 receives "SEPA".
        name = new MessageFormat(GeneralMessages.getInstance(locale).ORDER_NAME_TRANSFER_ORDER, locale)
                            .format(new Object[]{"SEPA"});
        break;
      case SEPA_URGENT_TRANSFER:
      case SEPA_URGENT_CONFIDENTAL_TRANSFER:
      case AUSTRIAN_URGENT_TAX_PAYMENT:
        name = new MessageFormat(GeneralMessages.getInstance(locale).ORDER_NAME_EXPRESS_PAYMENT_ORDER, locale)
                            .format(new Object[]{"SEPA"});
        break;
      case SEPA_INSTANT_TRANSFER:
      case SEPA_INSTANT_CONFIDENTAL_TRANSFER:
        name = new MessageFormat(GeneralMessages.getInstance(locale).ORDER_NAME_INSTANT_PAYMENT_ORDER, locale)
                            .format(new Object[]{"SEPA"});
        break;
      // The international and relay transfers, including the Austrian foreign payment, share one
      // fixed report name that takes no argument.
      case SEPA_FOREIGN_TRANSFER:
      case RELAY_TRANSFER:
      case SEPA_URGENT_FOREIGN_TRANSFER:
      case AUSTRIAN_FOREIGN:
        name = BankingApiMessages.getString(locale, "PaymentTypeUtil.reportName.foreignTransfer");
        break;
      case SEPA_FOREIGN_CHEQUE:
      case AUSTRIAN_FOREIGN_SEPA_CHEQUE:
      // SWISS_FOREIGN_TRANSFER is grouped with the cheque payments, so its report heading is the
      // cheque name.
      case SWISS_FOREIGN_TRANSFER:
        name = BankingApiMessages.getString(locale, "PaymentTypeUtil.reportName.chequePayment");
        break;
      case SEPA_CORE_DIRECT_DEBIT:
      case SEPA_COR1_DIRECT_DEBIT:
        name = new MessageFormat(GeneralMessages.getInstance(locale).ORDER_NAME_BASE_DEBIT_ORDER, locale)
                            .format(new Object[]{"SEPA"});
        break;
      case SEPA_B2B_DIRECT_DEBIT:
        name = new MessageFormat(GeneralMessages.getInstance(locale).ORDER_NAME_BUSINESS_DEBIT_ORDER, locale)
                            .format(new Object[]{"SEPA"});
        break;
      case DTAZV_TRANSFER:
        name = new MessageFormat(GeneralMessages.getInstance(locale).ORDER_NAME_FOREIGN_TRANSFER_ORDER, locale)
                            .format(new Object[]{"DTAZV"});
        break;
      // MT101 uses the same transfer-order pattern as the SEPA group; only the argument changes to
      // "MT101".
      case MT101_TRANSFER:
        name = new MessageFormat(GeneralMessages.getInstance(locale).ORDER_NAME_TRANSFER_ORDER, locale)
                            .format(new Object[]{"MT101"});
        break;
      case SWISS_ES1_TRANSFER:
        name = BankingApiMessages.getString(locale, "PaymentTypeUtil.reportName.swissES1Transfer");
        break;
      case SWISS_ES2_TRANSFER:
        name = BankingApiMessages.getString(locale, "PaymentTypeUtil.reportName.swissES2Transfer");
        break;
      case SWISS_ESR_TRANSFER:
        name = BankingApiMessages.getString(locale, "PaymentTypeUtil.reportName.swissESRTransfer");
        break;
      // Both Swiss domestic variants share one domestic-transfer report name.
      case SWISS_DOMESTIC_TRANSFER_3:
      case SWISS_DOMESTIC_TRANSFER_4:
        name = BankingApiMessages.getString(locale, "PaymentTypeUtil.reportName.domesticTransfer");
        break;
      case C55_CALLBACK :
        name = new MessageFormat(GeneralMessages.getInstance(locale).ORDER_NAME_CANCELLATION_ORDER, locale)
            .format(new Object[]{"SEPA"});
        break;
      // Both currency variants of this foreign transfer format the foreign-transfer pattern with
      // "HBV", the same pattern DTAZV fills with "DTAZV".
      case BBK_HBV_FOREIGN_TRANSFER_EUR:
      case BBK_HBV_FOREIGN_TRANSFER_NON_EUR:
        name = new MessageFormat(GeneralMessages.getInstance(locale).ORDER_NAME_FOREIGN_TRANSFER_ORDER, locale)
            .format(new Object[]{"HBV"});
        break;
      case BBK_HBV_DOMESTIC_SWIFT_TRANSFER:
        name = new MessageFormat(GeneralMessages.getInstance(locale).ORDER_NAME_DOMESTIC_TRANSFER_ORDER, locale)
          .format(new Object[]{"HBV-SWIFT"});
        break;
      // Returning directly from inside the switch skips the shared return, which lets callers tell
      // mapped from unmapped types by testing for null.
      default:
        return null;
    }
    return name;
  }

  /**
   * Builds a report label in priority order. A mapped PmtType wins. Otherwise the order type is
   * checked against two fixed lists for container transfers and container debits. Any other order
   * type is inserted into the generic order pattern. The order id is always appended after a
   * space. Example: pmtType null, orderType "C1C", orderID "0042" gives the container-debit name
   * followed by " 0042". A null orderID is appended as the text "null".
   */
  public static String getOrderName(de.garvovio.banking.database.vo.PaymentTransferType.PmtType pmtType, String orderType, String orderID, Locale locale)
  {
    String sOrderName = "";

    // The first getNameForSendReport call only tests whether a heading exists; the second call
    // supplies the text. An unmapped PmtType falls through to the order-type checks rather than
    // producing an empty label.
    if((pmtType != null) && (getNameForSendReport(locale, pmtType) != null)) {
      sOrderName = getNameForSendReport(locale, pmtType);
    }
    else if(StringUtils.isContainedInArray(orderType, new String[]{"CCC", "CCS", "VCS", "CCX", "VCX", "CXS", "CIS", "VIS", "CIX", "VIX"})) {
      sOrderName = new MessageFormat(GeneralMessages.getInstance(locale).ORDER_NAME_CONTAINER_TRANSFER_ORDER, locale)
      .format(new Object[]{"SEPA"});
    }
    else if(StringUtils.isContainedInArray(orderType, new String[]{"C1C", "C1S", "C1X", "C2C", "C2S", "C2X", "CDC", "CDS", "CDX"})) {
      sOrderName = new MessageFormat(GeneralMessages.getInstance(locale).ORDER_NAME_CONTAINER_DEBIT_ORDER, locale)
      .format(new Object[]{"SEPA"});
    }
    else{
      // The raw order type becomes the argument of the generic pattern, so unknown order codes
      // still produce a readable label.
      sOrderName = new MessageFormat(GeneralMessages.getInstance(locale).ORDER_NAME_ORDER, locale)
      .format(new Object[]{orderType});
    }

    return sOrderName + " " + orderID;
  }


  /**
   * Appends " (orderType,btf,PMTTYPE)" using the enum's name(), not its localized text. With
   * pmtType null the last slot stays empty, for example "Name (ABC,XYZ,)". StringBuilder writes a
   * null orderType or btf as the text "null". The orderText itself must be non-null, because the
   * builder is constructed from it.
   */
  private static String appendInternalInfo(String orderText, String orderType, String btf, PaymentTransferType.PmtType pmtType) {
    StringBuilder newText = new StringBuilder(orderText);
    newText.append(" (");
    newText.append(orderType);
    newText.append(",");
    newText.append(btf);
    newText.append(",");
    if (pmtType != null) {
      newText.append(pmtType.name());
    }
    newText.append(")");
    return newText.toString();
  }

  /**
   * Same suffix without the BTF slot, used by the DS overview, which only knows the transfer type:
   * "Name (ABC,SEPA_TRANSFER)" or "Name (ABC,)".
   */
  private static String appendInternalInfo(String orderText, String transferType, PaymentTransferType.PmtType pmtType) {
    StringBuilder newText = new StringBuilder(orderText);
    newText.append(" (");
    newText.append(transferType);
    newText.append(",");
    if (pmtType != null) {
      newText.append(pmtType.name());
    }
    newText.append(")");
    return newText.toString();
  }

  /**
   * Old-wording shortcut for the PaymentType name lookup.
   */
  public static String getUniquePaymentTypeName(Locale locale, PaymentType paymentType) {
    return getUniquePaymentTypeName(locale, paymentType, false);
  }

  /**
   * Names a PaymentType rather than a PmtType. Several constants borrow the single-payment name of
   * a representative PmtType, which keeps the wording consistent with the payment lists. Others
   * use fixed keys, and the Swiss ones share keys with getUniquePaymentName. The default inserts
   * the enum name into the transfer key, so SEPA becomes the transfer text with "SEPA" and DTAUS
   * the same text with "DTAUS". A null paymentType throws at the switch.
   */
  public static String getUniquePaymentTypeName(Locale locale, PaymentType paymentType, boolean useNewWording) {
    String name;
    switch (paymentType) {
      case DTAZV:
        name = getUniquePaymentName(locale, PaymentTransferType.PmtType.DTAZV_TRANSFER, useNewWording);
        break;
      case SWIFT:
        name = BankingApiMessages.getString(locale, "PaymentTypeUtil.bbkHBVForeignTransfer");
        break;
      case MANDATE:
        name = BankingApiMessages.getString(locale, "PaymentTypeUtil.directDebit", "SEPA");
        break;
      case MT101:
        name = getUniquePaymentName(locale, PaymentTransferType.PmtType.MT101_TRANSFER, useNewWording);
        break;
      case SEPA_FOREIGN:
        // useNewWording reaches only this delegation, because SEPA_FOREIGN_TRANSFER is the only
        // borrowed PmtType whose name depends on it.
        name = getUniquePaymentName(locale, PaymentTransferType.PmtType.SEPA_FOREIGN_TRANSFER, useNewWording);
        break;
      case AUSTRIAN_TAX_OFFICE:
        name = getUniquePaymentName(locale, PaymentTransferType.PmtType.AUSTRIAN_TAX_PAYMENT, useNewWording);
        break;
      case AUSTRIAN_POSTBAR:
        name = getUniquePaymentName(locale, PaymentTransferType.PmtType.AUSTRIAN_POSTBAR_PAYMENT, useNewWording);
        break;
      case SWISS_ESR:
        name = BankingApiMessages.getString(locale, "PaymentTypeUtil.swissESRTransfer");
        break;
      case SWISS_POST_ACCOUNT:
        name = BankingApiMessages.getString(locale, "PaymentTypeUtil.swissES1Transfer");
        break;
      case SWISS_IID:
        name = BankingApiMessages.getString(locale, "PaymentTypeUtil.swissES2Transfer");
        break;
      case SWISS_DOMESTIC:
        name = BankingApiMessages.getString(locale, "PaymentTypeUtil.swissDomesticTransfer");
        break;
      case CHEQUE:
        name = BankingApiMessages.getString(locale, "PaymentTypeUtil.chequePayment");
        break;
      default:
        name = BankingApiMessages.getString(locale, "PaymentTypeUtil.transfer", paymentType.name());
        break;
    }
    return name;
  }

  /**
   * Shortcut that assumes the web client (isWeb true), which selects the web-specific keys for
   * cheque and direct-debit titles.
   */
  public static String getTitleNewPayment(PaymentTransferType.PmtType pmtType, Locale loc, boolean useNewWording) {
    return getTitleNewPayment(pmtType, loc, useNewWording, true);
  }

  /**
   * Picks the "new payment" title key and its optional argument for a PmtType. msgArg stays null
   * for keys that take no argument. The four types in the throwing group raise
   * UnsupportedOperationException. Constants with no case, such as the AT_THM types, leave the key
   * empty and return null, and a null pmtType throws NullPointerException at the switch. The three
   * methods that follow use the same case grouping and arguments and differ only in the key
   * suffix.
   */
  public static String getTitleNewPayment(PaymentTransferType.PmtType pmtType, Locale loc, boolean useNewWording, boolean isWeb) {
    String messageKey = "";
    String msgArg = null;
    switch (pmtType) {
      case SEPA_TRANSFER:
      case SEPA_CONFIDENTAL_TRANSFER:
      case SEPA_FOREIGN_CURRENCY_TRANSFER:
      case SEPA_NON_SEPA_COUNTRY_TRANSFER:
      // SWISS_QR_TRANSFER shares the SEPA credit title and argument with the plain SEPA transfers.
      case SWISS_QR_TRANSFER: {
        messageKey = "PaymentTypeUtil.credit.titleNewPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_URGENT_TRANSFER:
      case SEPA_URGENT_CONFIDENTAL_TRANSFER: {
        messageKey = "PaymentTypeUtil.expressTransfer.titleNewPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_INSTANT_TRANSFER:
      case SEPA_INSTANT_CONFIDENTAL_TRANSFER: {
        messageKey = "PaymentTypeUtil.instantTransfer.titleNewPayment";
        msgArg = "SEPA";
        break;
      }
      // The urgent international transfer shares the non-urgent title, and neither key takes an
      // argument.
      case SEPA_FOREIGN_TRANSFER:
      case SEPA_URGENT_FOREIGN_TRANSFER: {
        messageKey = useNewWording ? "PaymentTypeUtil.internationalTransferNew.titleNewPayment" :
                    "PaymentTypeUtil.internationalTransfer.titleNewPayment";
        break;
      }
      case RELAY_TRANSFER: {
        messageKey = "PaymentTypeUtil.internationalRelayTransfer.titleNewPayment";
        break;
      }
      case SEPA_FOREIGN_CHEQUE:
      case SWISS_FOREIGN_TRANSFER: {
        // useNewWording is checked before isWeb, so with new wording the web and non-web clients
        // get the same cheque title.
        messageKey = useNewWording ? "PaymentTypeUtil.chequePaymentNew.titleNewPayment" :
                     (isWeb ? "PaymentTypeUtil.chequePaymentWeb.titleNewPayment" : "PaymentTypeUtil.chequePayment.titleNewPayment");
        break;
      }
      // These four types have no title: instead of returning null they raise
      // UnsupportedOperationException, so callers must keep them away from this dialog.
      case SEPA_VIRTUAL_ACCOUNT_TRANSFER:
      case C55_CALLBACK:
      case C55_SDD_CALLBACK:
      case RELAY_CHEQUE:
        throw new UnsupportedOperationException("Unimplemented case: " + pmtType);
      case SEPA_CORE_DIRECT_DEBIT:
      case SWISS_SEPA_CORE_DIRECT_DEBIT: {
        // isWeb chooses between the core-specific title and the generic direct-debit title; both
        // receive "SEPA".
        messageKey = isWeb ? "PaymentTypeUtil.coreDirectDebit.titleNewPayment" : "PaymentTypeUtil.directDebit.titleNewPayment";
        msgArg = "SEPA";
        break;
      }
      // COR1 always uses the generic direct-debit key, whatever isWeb is.
      case SEPA_COR1_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.directDebit.titleNewPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_B2B_DIRECT_DEBIT:
      case SWISS_SEPA_B2B_DIRECT_DEBIT: {
        // Same web and non-web split as the core debits, here for B2B.
        messageKey = isWeb ? "PaymentTypeUtil.b2bDirectDebit.titleNewPayment" : "PaymentTypeUtil.directDebit.titleNewPayment";
        msgArg = "SEPA";
        break;
      }
      // DTAZV and the two HBV foreign variants below share this key and differ only in the
      // argument passed.
      case DTAZV_TRANSFER: {
        messageKey = "PaymentTypeUtil.foreignTransfer.titleNewPayment";
        msgArg = "DTAZV";
        break;
      }
      case MT101_TRANSFER: {
        messageKey = "PaymentTypeUtil.internationalPayment.titleNewPayment";
        msgArg = "MT101";
        break;
      }
      case SWISS_ES1_TRANSFER: {
        messageKey = "PaymentTypeUtil.swissES1Transfer.titleNewPayment";
        break;
      }
      case SWISS_ES2_TRANSFER: {
        messageKey = "PaymentTypeUtil.swissES2Transfer.titleNewPayment";
        break;
      }
      case SWISS_ESR_TRANSFER: {
        messageKey = "PaymentTypeUtil.swissESRTransfer.titleNewPayment";
        break;
      }
      case SWISS_DOMESTIC_TRANSFER_3:
      case SWISS_SEPA_TRANSFER:
      case SWISS_DOMESTIC_TRANSFER_4: {
        messageKey = "PaymentTypeUtil.swissDomesticTransfer.titleNewPayment";
        break;
      }
      case AUSTRIAN_FOREIGN: {
        messageKey = "PaymentTypeUtil.austrianForeignPayment.titleNewPayment";
        break;
      }
      case AUSTRIAN_FOREIGN_SEPA_CHEQUE: {
        messageKey = "PaymentTypeUtil.austrianForeignChkPayment.titleNewPayment";
        break;
      }
      case AUSTRIAN_TAX_PAYMENT: {
        messageKey = "PaymentTypeUtil.austrianTaxOfficePayment.titleNewPayment";
        break;
      }
      case AUSTRIAN_URGENT_TAX_PAYMENT: {
        messageKey = "PaymentTypeUtil.austrianUrgentTaxOfficePayment.titleNewPayment";
        break;
      }
      case AUSTRIAN_POSTBAR_PAYMENT: {
        messageKey = "PaymentTypeUtil.austrianPostbarPayment.titleNewPayment";
        break;
      }
      case CFONB160_TRANSFER: {
        messageKey = "PaymentTypeUtil.domesticTransfer.titleNewPayment";
        break;
      }
      case CFONB160_URGENT_TRANSFER: {
        messageKey = "PaymentTypeUtil.genericExpressTransfer.titleNewPayment";
        break;
      }
      case CFONB160_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.domesticDebit.titleNewPayment";
        break;
      }
      case CFONB160_URGENT_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.expressDebit.titleNewPayment";
        break;
      }
      // The bill of exchange is the only CFONB case that passes an argument, "LCR".
      case CFONB160_BILL_OF_EXCHANGE: {
        messageKey = "PaymentTypeUtil.billOfExchange.titleNewPayment";
        msgArg = "LCR";
        break;
      }
      case CFONB320_TRANSFER: {
        messageKey = "PaymentTypeUtil.cfonb320Payment.titleNewPayment";
        break;
      }
      // Both currency variants pass "Prior1", the same argument as the domestic DTA transfer
      // below, which uses a different key.
      case BBK_HBV_FOREIGN_TRANSFER_EUR:
      case BBK_HBV_FOREIGN_TRANSFER_NON_EUR: {
        messageKey = "PaymentTypeUtil.foreignTransfer.titleNewPayment";
        msgArg = "Prior1";
        break;
      }
      case BBK_HBV_TARGET2_TRANSFER: {
        messageKey = "PaymentTypeUtil.bbkTarget2Transfer.titleNewPayment";
        break;
      }
      case BBK_HBV_DOMESTIC_SWIFT_TRANSFER: {
        messageKey = "PaymentTypeUtil.bbkDomesticSwiftTransfer.titleNewPayment";
        break;
      }
      case BBK_HBV_DOMESTIC_DTA_TRANSFER: {
        messageKey = "PaymentTypeUtil.transfer.titleNewPayment";
        msgArg = "Prior1";
        break;
      }
      // The packed and unpacked EMZ transfers share a title, and so do the EMZ debit and STEP2
      // pairs below.
      case BBK_EMZ_DTA_TRANSFER:
      case BBK_EMZ_PACKED_DTA_TRANSFER: {
        messageKey = "PaymentTypeUtil.transfer.titleNewPayment";
        msgArg = "EMZ";
        break;
      }
      case BBK_EMZ_DTA_DIRECT_DEBIT:
      case BBK_EMZ_PACKED_DTA_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.directDebit.titleNewPayment";
        msgArg = "EMZ";
        break;
      }
      case BBK_EMZ_STEP2_TRANSFER:
      case BBK_EMZ_PACKED_STEP2_TRANSFER: {
        messageKey = "PaymentTypeUtil.bbkEMZStep2Transfer.titleNewPayment";
        break;
      }
    }
    // An empty key means no case matched, and null is returned before any lookup. A null msgArg is
    // passed through unchanged for keys that take no argument.
    if (messageKey.isEmpty())
      return null;
    return BankingApiMessages.getString(loc, messageKey, msgArg);
  }

  /**
   * Edit-title shortcut that assumes the web client.
   */
  public static String getTitleEditPayment(PaymentTransferType.PmtType pmtType, Locale loc, boolean useNewWording) {
    return getTitleEditPayment(pmtType, loc, useNewWording, true);
  }

  /**
   * Same case grouping, arguments, wording and web rules as getTitleNewPayment, but every key ends
   * in titleModifyPayment. The same four types throw, unlisted types return null, and a null
   * pmtType throws at the switch.
   */
  public static String getTitleEditPayment(PaymentTransferType.PmtType pmtType, Locale loc, boolean useNewWording, boolean isWeb) {
    String messageKey = "";
    String msgArg = null;
    switch (pmtType) {
      case SEPA_TRANSFER:
      case SEPA_CONFIDENTAL_TRANSFER:
      case SEPA_FOREIGN_CURRENCY_TRANSFER:
      case SEPA_NON_SEPA_COUNTRY_TRANSFER:
      case SWISS_QR_TRANSFER: {
        messageKey = "PaymentTypeUtil.credit.titleModifyPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_URGENT_TRANSFER:
      case SEPA_URGENT_CONFIDENTAL_TRANSFER: {
        messageKey = "PaymentTypeUtil.expressTransfer.titleModifyPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_INSTANT_TRANSFER:
      case SEPA_INSTANT_CONFIDENTAL_TRANSFER: {
        messageKey = "PaymentTypeUtil.instantTransfer.titleModifyPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_FOREIGN_TRANSFER:
      case SEPA_URGENT_FOREIGN_TRANSFER: {
        messageKey = useNewWording ? "PaymentTypeUtil.internationalTransferNew.titleModifyPayment" :
                    "PaymentTypeUtil.internationalTransfer.titleModifyPayment";
        break;
      }
      case RELAY_TRANSFER: {
        messageKey = "PaymentTypeUtil.internationalRelayTransfer.titleModifyPayment";
        break;
      }
      case SEPA_FOREIGN_CHEQUE:
      case SWISS_FOREIGN_TRANSFER: {
        // As in the new-payment title, new wording overrides the web/non-web choice for cheques.
        messageKey = useNewWording ? "PaymentTypeUtil.chequePaymentNew.titleModifyPayment" :
                     (isWeb ? "PaymentTypeUtil.chequePaymentWeb.titleModifyPayment" : "PaymentTypeUtil.chequePayment.titleModifyPayment");
        break;
      }
      // These are the same four unsupported types as in the new-payment title.
      case SEPA_VIRTUAL_ACCOUNT_TRANSFER:
      case C55_CALLBACK:
      case C55_SDD_CALLBACK:
      case RELAY_CHEQUE:
        throw new UnsupportedOperationException("Unimplemented case: " + pmtType);
      case SEPA_CORE_DIRECT_DEBIT:
      case SWISS_SEPA_CORE_DIRECT_DEBIT: {
        messageKey = isWeb ? "PaymentTypeUtil.coreDirectDebit.titleModifyPayment" : "PaymentTypeUtil.directDebit.titleModifyPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_COR1_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.directDebit.titleModifyPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_B2B_DIRECT_DEBIT:
      case SWISS_SEPA_B2B_DIRECT_DEBIT: {
        messageKey = isWeb ? "PaymentTypeUtil.b2bDirectDebit.titleModifyPayment" : "PaymentTypeUtil.directDebit.titleModifyPayment";
        msgArg = "SEPA";
        break;
      }
      case DTAZV_TRANSFER: {
        messageKey = "PaymentTypeUtil.foreignTransfer.titleModifyPayment";
        msgArg = "DTAZV";
        break;
      }
      case MT101_TRANSFER: {
        messageKey = "PaymentTypeUtil.internationalPayment.titleModifyPayment";
        msgArg = "MT101";
        break;
      }
      case SWISS_ES1_TRANSFER: {
        messageKey = "PaymentTypeUtil.swissES1Transfer.titleModifyPayment";
        break;
      }
      case SWISS_ES2_TRANSFER: {
        messageKey = "PaymentTypeUtil.swissES2Transfer.titleModifyPayment";
        break;
      }
      case SWISS_ESR_TRANSFER: {
        messageKey = "PaymentTypeUtil.swissESRTransfer.titleModifyPayment";
        break;
      }
      case SWISS_DOMESTIC_TRANSFER_3:
      case SWISS_SEPA_TRANSFER:
      case SWISS_DOMESTIC_TRANSFER_4: {
        messageKey = "PaymentTypeUtil.swissDomesticTransfer.titleModifyPayment";
        break;
      }
      case AUSTRIAN_FOREIGN: {
        messageKey = "PaymentTypeUtil.austrianForeignPayment.titleModifyPayment";
        break;
      }
      case AUSTRIAN_FOREIGN_SEPA_CHEQUE: {
        messageKey = "PaymentTypeUtil.austrianForeignChkPayment.titleModifyPayment";
        break;
      }
      case AUSTRIAN_TAX_PAYMENT: {
        messageKey = "PaymentTypeUtil.austrianTaxOfficePayment.titleModifyPayment";
        break;
      }
      case AUSTRIAN_URGENT_TAX_PAYMENT: {
        messageKey = "PaymentTypeUtil.austrianUrgentTaxOfficePayment.titleModifyPayment";
        break;
      }
      case AUSTRIAN_POSTBAR_PAYMENT: {
        messageKey = "PaymentTypeUtil.austrianPostbarPayment.titleModifyPayment";
        break;
      }
      case CFONB160_TRANSFER: {
        messageKey = "PaymentTypeUtil.domesticTransfer.titleModifyPayment";
        break;
      }
      case CFONB160_URGENT_TRANSFER: {
        messageKey = "PaymentTypeUtil.genericExpressTransfer.titleModifyPayment";
        break;
      }
      case CFONB160_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.domesticDebit.titleModifyPayment";
        break;
      }
      case CFONB160_URGENT_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.expressDebit.titleModifyPayment";
        break;
      }
      case CFONB160_BILL_OF_EXCHANGE: {
        messageKey = "PaymentTypeUtil.billOfExchange.titleModifyPayment";
        msgArg = "LCR";
        break;
      }
      case CFONB320_TRANSFER: {
        messageKey = "PaymentTypeUtil.cfonb320Payment.titleModifyPayment";
        break;
      }
      case BBK_HBV_FOREIGN_TRANSFER_EUR:
      case BBK_HBV_FOREIGN_TRANSFER_NON_EUR: {
        messageKey = "PaymentTypeUtil.foreignTransfer.titleModifyPayment";
        msgArg = "Prior1";
        break;
      }
      case BBK_HBV_TARGET2_TRANSFER: {
        messageKey = "PaymentTypeUtil.bbkTarget2Transfer.titleModifyPayment";
        break;
      }
      case BBK_HBV_DOMESTIC_SWIFT_TRANSFER: {
        messageKey = "PaymentTypeUtil.bbkDomesticSwiftTransfer.titleModifyPayment";
        break;
      }
      case BBK_HBV_DOMESTIC_DTA_TRANSFER: {
        messageKey = "PaymentTypeUtil.transfer.titleModifyPayment";
        msgArg = "Prior1";
        break;
      }
      case BBK_EMZ_DTA_TRANSFER:
      case BBK_EMZ_PACKED_DTA_TRANSFER: {
        messageKey = "PaymentTypeUtil.transfer.titleModifyPayment";
        msgArg = "EMZ";
        break;
      }
      case BBK_EMZ_DTA_DIRECT_DEBIT:
      case BBK_EMZ_PACKED_DTA_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.directDebit.titleModifyPayment";
        msgArg = "EMZ";
        break;
      }
      case BBK_EMZ_STEP2_TRANSFER:
      case BBK_EMZ_PACKED_STEP2_TRANSFER: {
        messageKey = "PaymentTypeUtil.bbkEMZStep2Transfer.titleModifyPayment";
        break;
      }
    }
    // Unmatched types return null without a lookup.
    if (messageKey.isEmpty())
      return null;
    return BankingApiMessages.getString(loc, messageKey, msgArg);
  }

  /**
   * Has no shortcut overload, so callers always state isWeb. It mirrors getTitleNewPayment case
   * for case, with keys ending in titleNewPeriodicPayment, the same four throwing types and null
   * for unlisted constants.
   */
  public static String getTitleNewPeriodicPayment(PaymentTransferType.PmtType pmtType, Locale loc, boolean useNewWording, boolean isWeb) {
    String messageKey = "";
    String msgArg = null;
    switch (pmtType) {
      case SEPA_TRANSFER:
      case SEPA_CONFIDENTAL_TRANSFER:
      case SEPA_FOREIGN_CURRENCY_TRANSFER:
      case SEPA_NON_SEPA_COUNTRY_TRANSFER:
      case SWISS_QR_TRANSFER: {
        messageKey = "PaymentTypeUtil.credit.titleNewPeriodicPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_URGENT_TRANSFER:
      case SEPA_URGENT_CONFIDENTAL_TRANSFER: {
        messageKey = "PaymentTypeUtil.expressTransfer.titleNewPeriodicPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_INSTANT_TRANSFER:
      case SEPA_INSTANT_CONFIDENTAL_TRANSFER: {
        messageKey = "PaymentTypeUtil.instantTransfer.titleNewPeriodicPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_FOREIGN_TRANSFER:
      case SEPA_URGENT_FOREIGN_TRANSFER: {
        messageKey = useNewWording ? "PaymentTypeUtil.internationalTransferNew.titleNewPeriodicPayment" :
                    "PaymentTypeUtil.internationalTransfer.titleNewPeriodicPayment";
        break;
      }
      case RELAY_TRANSFER: {
        messageKey = "PaymentTypeUtil.internationalRelayTransfer.titleNewPeriodicPayment";
        break;
      }
      case SEPA_FOREIGN_CHEQUE:
      case SWISS_FOREIGN_TRANSFER: {
        messageKey = useNewWording ? "PaymentTypeUtil.chequePaymentNew.titleNewPeriodicPayment" :
                     (isWeb ? "PaymentTypeUtil.chequePaymentWeb.titleNewPeriodicPayment" : "PaymentTypeUtil.chequePayment.titleNewPeriodicPayment");
        break;
      }
      // These four types throw here as well, even in the periodic context.
      case SEPA_VIRTUAL_ACCOUNT_TRANSFER:
      case C55_CALLBACK:
      case C55_SDD_CALLBACK:
      case RELAY_CHEQUE:
        throw new UnsupportedOperationException("Unimplemented case: " + pmtType);
      case SEPA_CORE_DIRECT_DEBIT:
      case SWISS_SEPA_CORE_DIRECT_DEBIT: {
        messageKey = isWeb ? "PaymentTypeUtil.coreDirectDebit.titleNewPeriodicPayment" : "PaymentTypeUtil.directDebit.titleNewPeriodicPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_COR1_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.directDebit.titleNewPeriodicPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_B2B_DIRECT_DEBIT:
      case SWISS_SEPA_B2B_DIRECT_DEBIT: {
        messageKey = isWeb ? "PaymentTypeUtil.b2bDirectDebit.titleNewPeriodicPayment" : "PaymentTypeUtil.directDebit.titleNewPeriodicPayment";
        msgArg = "SEPA";
        break;
      }
      case DTAZV_TRANSFER: {
        messageKey = "PaymentTypeUtil.foreignTransfer.titleNewPeriodicPayment";
        msgArg = "DTAZV";
        break;
      }
      case MT101_TRANSFER: {
        messageKey = "PaymentTypeUtil.internationalPayment.titleNewPeriodicPayment";
        msgArg = "MT101";
        break;
      }
      case SWISS_ES1_TRANSFER: {
        messageKey = "PaymentTypeUtil.swissES1Transfer.titleNewPeriodicPayment";
        break;
      }
      case SWISS_ES2_TRANSFER: {
        messageKey = "PaymentTypeUtil.swissES2Transfer.titleNewPeriodicPayment";
        break;
      }
      case SWISS_ESR_TRANSFER: {
        messageKey = "PaymentTypeUtil.swissESRTransfer.titleNewPeriodicPayment";
        break;
      }
      case SWISS_DOMESTIC_TRANSFER_3:
      case SWISS_SEPA_TRANSFER:
      case SWISS_DOMESTIC_TRANSFER_4: {
        messageKey = "PaymentTypeUtil.swissDomesticTransfer.titleNewPeriodicPayment";
        break;
      }
      case AUSTRIAN_FOREIGN: {
        messageKey = "PaymentTypeUtil.austrianForeignPayment.titleNewPeriodicPayment";
        break;
      }
      case AUSTRIAN_FOREIGN_SEPA_CHEQUE: {
        messageKey = "PaymentTypeUtil.austrianForeignChkPayment.titleNewPeriodicPayment";
        break;
      }
      case AUSTRIAN_TAX_PAYMENT: {
        messageKey = "PaymentTypeUtil.austrianTaxOfficePayment.titleNewPeriodicPayment";
        break;
      }
      case AUSTRIAN_URGENT_TAX_PAYMENT: {
        messageKey = "PaymentTypeUtil.austrianUrgentTaxOfficePayment.titleNewPeriodicPayment";
        break;
      }
      case AUSTRIAN_POSTBAR_PAYMENT: {
        messageKey = "PaymentTypeUtil.austrianPostbarPayment.titleNewPeriodicPayment";
        break;
      }
      case CFONB160_TRANSFER: {
        messageKey = "PaymentTypeUtil.domesticTransfer.titleNewPeriodicPayment";
        break;
      }
      case CFONB160_URGENT_TRANSFER: {
        messageKey = "PaymentTypeUtil.genericExpressTransfer.titleNewPeriodicPayment";
        break;
      }
      case CFONB160_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.domesticDebit.titleNewPeriodicPayment";
        break;
      }
      case CFONB160_URGENT_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.expressDebit.titleNewPeriodicPayment";
        break;
      }
      case CFONB160_BILL_OF_EXCHANGE: {
        messageKey = "PaymentTypeUtil.billOfExchange.titleNewPeriodicPayment";
        msgArg = "LCR";
        break;
      }
      case CFONB320_TRANSFER: {
        messageKey = "PaymentTypeUtil.cfonb320Payment.titleNewPeriodicPayment";
        break;
      }
      case BBK_HBV_FOREIGN_TRANSFER_EUR:
      case BBK_HBV_FOREIGN_TRANSFER_NON_EUR: {
        messageKey = "PaymentTypeUtil.foreignTransfer.titleNewPeriodicPayment";
        msgArg = "Prior1";
        break;
      }
      case BBK_HBV_TARGET2_TRANSFER: {
        messageKey = "PaymentTypeUtil.bbkTarget2Transfer.titleNewPeriodicPayment";
        break;
      }
      case BBK_HBV_DOMESTIC_SWIFT_TRANSFER: {
        messageKey = "PaymentTypeUtil.bbkDomesticSwiftTransfer.titleNewPeriodicPayment";
        break;
      }
      case BBK_HBV_DOMESTIC_DTA_TRANSFER: {
        messageKey = "PaymentTypeUtil.transfer.titleNewPeriodicPayment";
        msgArg = "Prior1";
        break;
      }
      case BBK_EMZ_DTA_TRANSFER:
      case BBK_EMZ_PACKED_DTA_TRANSFER: {
        messageKey = "PaymentTypeUtil.transfer.titleNewPeriodicPayment";
        msgArg = "EMZ";
        break;
      }
      case BBK_EMZ_DTA_DIRECT_DEBIT:
      case BBK_EMZ_PACKED_DTA_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.directDebit.titleNewPeriodicPayment";
        msgArg = "EMZ";
        break;
      }
      case BBK_EMZ_STEP2_TRANSFER:
      case BBK_EMZ_PACKED_STEP2_TRANSFER: {
        messageKey = "PaymentTypeUtil.bbkEMZStep2Transfer.titleNewPeriodicPayment";
        break;
      }
    }
    // Unmatched types return null.
    if (messageKey.isEmpty())
      return null;
    return BankingApiMessages.getString(loc, messageKey, msgArg);
  }

  /**
   * Mirror of getTitleNewPeriodicPayment with keys ending in titleModifyPeriodicPayment; the
   * grouping, arguments and exceptions are identical.
   */
  public static String getTitleModifyPeriodicPayment(PaymentTransferType.PmtType pmtType, Locale loc, boolean useNewWording, boolean isWeb) {
    String messageKey = "";
    String msgArg = null;
    switch (pmtType) {
      case SEPA_TRANSFER:
      case SEPA_CONFIDENTAL_TRANSFER:
      case SEPA_FOREIGN_CURRENCY_TRANSFER:
      case SEPA_NON_SEPA_COUNTRY_TRANSFER:
      case SWISS_QR_TRANSFER: {
        messageKey = "PaymentTypeUtil.credit.titleModifyPeriodicPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_URGENT_TRANSFER:
      case SEPA_URGENT_CONFIDENTAL_TRANSFER: {
        messageKey = "PaymentTypeUtil.expressTransfer.titleModifyPeriodicPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_INSTANT_TRANSFER:
      case SEPA_INSTANT_CONFIDENTAL_TRANSFER: {
        messageKey = "PaymentTypeUtil.instantTransfer.titleModifyPeriodicPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_FOREIGN_TRANSFER:
      case SEPA_URGENT_FOREIGN_TRANSFER: {
        messageKey = useNewWording ? "PaymentTypeUtil.internationalTransferNew.titleModifyPeriodicPayment" :
                    "PaymentTypeUtil.internationalTransfer.titleModifyPeriodicPayment";
        break;
      }
      case RELAY_TRANSFER: {
        messageKey = "PaymentTypeUtil.internationalRelayTransfer.titleModifyPeriodicPayment";
        break;
      }
      case SEPA_FOREIGN_CHEQUE:
      case SWISS_FOREIGN_TRANSFER: {
        messageKey = useNewWording ? "PaymentTypeUtil.chequePaymentNew.titleModifyPeriodicPayment" :
                     (isWeb ? "PaymentTypeUtil.chequePaymentWeb.titleModifyPeriodicPayment" : "PaymentTypeUtil.chequePayment.titleModifyPeriodicPayment");
        break;
      }
      // The same four unsupported types throw here.
      case SEPA_VIRTUAL_ACCOUNT_TRANSFER:
      case C55_CALLBACK:
      case C55_SDD_CALLBACK:
      case RELAY_CHEQUE:
        throw new UnsupportedOperationException("Unimplemented case: " + pmtType);
      case SEPA_CORE_DIRECT_DEBIT:
      case SWISS_SEPA_CORE_DIRECT_DEBIT: {
        messageKey = isWeb ? "PaymentTypeUtil.coreDirectDebit.titleModifyPeriodicPayment" : "PaymentTypeUtil.directDebit.titleModifyPeriodicPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_COR1_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.directDebit.titleModifyPeriodicPayment";
        msgArg = "SEPA";
        break;
      }
      case SEPA_B2B_DIRECT_DEBIT:
      case SWISS_SEPA_B2B_DIRECT_DEBIT: {
        messageKey = isWeb ? "PaymentTypeUtil.b2bDirectDebit.titleModifyPeriodicPayment" : "PaymentTypeUtil.directDebit.titleModifyPeriodicPayment";
        msgArg = "SEPA";
        break;
      }
      case DTAZV_TRANSFER: {
        messageKey = "PaymentTypeUtil.foreignTransfer.titleModifyPeriodicPayment";
        msgArg = "DTAZV";
        break;
      }
      case MT101_TRANSFER: {
        messageKey = "PaymentTypeUtil.internationalPayment.titleModifyPeriodicPayment";
        msgArg = "MT101";
        break;
      }
      case SWISS_ES1_TRANSFER: {
        messageKey = "PaymentTypeUtil.swissES1Transfer.titleModifyPeriodicPayment";
        break;
      }
      case SWISS_ES2_TRANSFER: {
        messageKey = "PaymentTypeUtil.swissES2Transfer.titleModifyPeriodicPayment";
        break;
      }
      case SWISS_ESR_TRANSFER: {
        messageKey = "PaymentTypeUtil.swissESRTransfer.titleModifyPeriodicPayment";
        break;
      }
      case SWISS_DOMESTIC_TRANSFER_3:
      case SWISS_SEPA_TRANSFER:
      case SWISS_DOMESTIC_TRANSFER_4: {
        messageKey = "PaymentTypeUtil.swissDomesticTransfer.titleModifyPeriodicPayment";
        break;
      }
      case AUSTRIAN_FOREIGN: {
        messageKey = "PaymentTypeUtil.austrianForeignPayment.titleModifyPeriodicPayment";
        break;
      }
      case AUSTRIAN_FOREIGN_SEPA_CHEQUE: {
        messageKey = "PaymentTypeUtil.austrianForeignChkPayment.titleModifyPeriodicPayment";
        break;
      }
      case AUSTRIAN_TAX_PAYMENT: {
        messageKey = "PaymentTypeUtil.austrianTaxOfficePayment.titleModifyPeriodicPayment";
        break;
      }
      case AUSTRIAN_URGENT_TAX_PAYMENT: {
        messageKey = "PaymentTypeUtil.austrianUrgentTaxOfficePayment.titleModifyPeriodicPayment";
        break;
      }
      case AUSTRIAN_POSTBAR_PAYMENT: {
        messageKey = "PaymentTypeUtil.austrianPostbarPayment.titleModifyPeriodicPayment";
        break;
      }
      case CFONB160_TRANSFER: {
        messageKey = "PaymentTypeUtil.domesticTransfer.titleModifyPeriodicPayment";
        break;
      }
      case CFONB160_URGENT_TRANSFER: {
        messageKey = "PaymentTypeUtil.genericExpressTransfer.titleModifyPeriodicPayment";
        break;
      }
      case CFONB160_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.domesticDebit.titleModifyPeriodicPayment";
        break;
      }
      case CFONB160_URGENT_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.expressDebit.titleModifyPeriodicPayment";
        break;
      }
      case CFONB160_BILL_OF_EXCHANGE: {
        messageKey = "PaymentTypeUtil.billOfExchange.titleModifyPeriodicPayment";
        msgArg = "LCR";
        break;
      }
      case CFONB320_TRANSFER: {
        messageKey = "PaymentTypeUtil.cfonb320Payment.titleModifyPeriodicPayment";
        break;
      }
      case BBK_HBV_FOREIGN_TRANSFER_EUR:
      case BBK_HBV_FOREIGN_TRANSFER_NON_EUR: {
        messageKey = "PaymentTypeUtil.foreignTransfer.titleModifyPeriodicPayment";
        msgArg = "Prior1";
        break;
      }
      case BBK_HBV_TARGET2_TRANSFER: {
        messageKey = "PaymentTypeUtil.bbkTarget2Transfer.titleModifyPeriodicPayment";
        break;
      }
      case BBK_HBV_DOMESTIC_SWIFT_TRANSFER: {
        messageKey = "PaymentTypeUtil.bbkDomesticSwiftTransfer.titleModifyPeriodicPayment";
        break;
      }
      case BBK_HBV_DOMESTIC_DTA_TRANSFER: {
        messageKey = "PaymentTypeUtil.transfer.titleModifyPeriodicPayment";
        msgArg = "Prior1";
        break;
      }
      case BBK_EMZ_DTA_TRANSFER:
      case BBK_EMZ_PACKED_DTA_TRANSFER: {
        messageKey = "PaymentTypeUtil.transfer.titleModifyPeriodicPayment";
        msgArg = "EMZ";
        break;
      }
      case BBK_EMZ_DTA_DIRECT_DEBIT:
      case BBK_EMZ_PACKED_DTA_DIRECT_DEBIT: {
        messageKey = "PaymentTypeUtil.directDebit.titleModifyPeriodicPayment";
        msgArg = "EMZ";
        break;
      }
      case BBK_EMZ_STEP2_TRANSFER:
      case BBK_EMZ_PACKED_STEP2_TRANSFER: {
        messageKey = "PaymentTypeUtil.bbkEMZStep2Transfer.titleModifyPeriodicPayment";
        break;
      }
    }
    // Unmatched types return null.
    if (messageKey.isEmpty())
      return null;
    return BankingApiMessages.getString(loc, messageKey, msgArg);
  }

  /**
   * Maps a PaymentType to a "new recipient" title key. None of these keys takes an argument.
   * useNewWording matters only for SEPA_FOREIGN. PaymentType constants without a case, such as the
   * four Swiss types and SEPA_FOREIGN_CHEQUE, leave the key empty and return null, and a null
   * paymentType throws at the switch.
   */
  public static String getTitleNewRecipient(PaymentType paymentType, Locale loc, boolean useNewWording) {
    String messageKey = "";

    switch (paymentType) {
      case AUSTRIAN_TAX_OFFICE: {
        messageKey = "PaymentTypeUtil.austrianTaxOfficeRecipient.titleNewRecipient";
        break;
      }
      case AUSTRIAN_POSTBAR: {
        messageKey = "PaymentTypeUtil.austrianPostbarRecipient.titleNewRecipient";
        break;
      }
      case SEPA_FOREIGN: {
        messageKey = useNewWording ? "PaymentTypeUtil.sepaForeignRecipientNew.titleNewRecipient" :
                     "PaymentTypeUtil.sepaForeignRecipient.titleNewRecipient";
        break;
      }
      case CHEQUE: {
        messageKey = "PaymentTypeUtil.chequeRecipient.titleNewRecipient";
        break;
      }
      case DTAUS: {
        messageKey = "PaymentTypeUtil.dtausRecipient.titleNewRecipient";
        break;
      }
      case SEPA: {
        messageKey = "PaymentTypeUtil.sepaRecipient.titleNewRecipient";
        break;
      }
      case DTAZV: {
        messageKey = "PaymentTypeUtil.dtazvRecipient.titleNewRecipient";
        break;
      }
      case MANDATE: {
        messageKey = "PaymentTypeUtil.sepaMandate.titleNewRecipient";
        break;
      }
      case MT101: {
        messageKey = "PaymentTypeUtil.mt101Recipient.titleNewRecipient";
        break;
      }
      case SWIFT: {
        messageKey = "PaymentTypeUtil.bbkForeignSwiftRecipient.titleNewRecipient";
        break;
      }
      case CFONB160: {
        messageKey = "PaymentTypeUtil.cfonb160Recipient.titleNewRecipient";
        break;
      }
      case CFONB320: {
        messageKey = "PaymentTypeUtil.cfonb320Recipient.titleNewRecipient";
        break;
      }
    }
    // No lookup is made for an unmatched type; null signals that there is no recipient title for
    // it.
    if (messageKey.isEmpty())
      return null;
    return BankingApiMessages.getString(loc, messageKey);
  }

  /**
   * Same cases as getTitleNewRecipient with keys ending in titleModifyRecipient; unlisted types
   * return null.
   */
  public static String getTitleEditRecipient(PaymentType paymentType, Locale loc, boolean useNewWording) {
    String messageKey = "";

    switch (paymentType) {
      case AUSTRIAN_TAX_OFFICE: {
        messageKey = "PaymentTypeUtil.austrianTaxOfficeRecipient.titleModifyRecipient";
        break;
      }
      case AUSTRIAN_POSTBAR: {
        messageKey = "PaymentTypeUtil.austrianPostbarRecipient.titleModifyRecipient";
        break;
      }
      case SEPA_FOREIGN: {
        messageKey = useNewWording ? "PaymentTypeUtil.sepaForeignRecipientNew.titleModifyRecipient" :
                     "PaymentTypeUtil.sepaForeignRecipient.titleModifyRecipient";
        break;
      }
      case CHEQUE: {
        messageKey = "PaymentTypeUtil.chequeRecipient.titleModifyRecipient";
        break;
      }
      case DTAUS: {
        messageKey = "PaymentTypeUtil.dtausRecipient.titleModifyRecipient";
        break;
      }
      case SEPA: {
        messageKey = "PaymentTypeUtil.sepaRecipient.titleModifyRecipient";
        break;
      }
      case DTAZV: {
        messageKey = "PaymentTypeUtil.dtazvRecipient.titleModifyRecipient";
        break;
      }
      case MANDATE: {
        messageKey = "PaymentTypeUtil.sepaMandate.titleModifyRecipient";
        break;
      }
      case MT101: {
        messageKey = "PaymentTypeUtil.mt101Recipient.titleModifyRecipient";
        break;
      }
      case SWIFT: {
        messageKey = "PaymentTypeUtil.bbkForeignSwiftRecipient.titleModifyRecipient";
        break;
      }
      case CFONB160: {
        messageKey = "PaymentTypeUtil.cfonb160Recipient.titleModifyRecipient";
        break;
      }
      case CFONB320: {
        messageKey = "PaymentTypeUtil.cfonb320Recipient.titleModifyRecipient";
        break;
      }
    }
    // Unmatched types return null.
    if (messageKey.isEmpty())
      return null;
    return BankingApiMessages.getString(loc, messageKey);
  }

  /**
   * Returns the recipient type label for the same twelve PaymentType cases as the two
   * recipient-title methods, using keys ending in titleRecipient. Unlike those methods, the locale
   * comes first in the parameter list. Unlisted types return null, and only SEPA_FOREIGN depends
   * on useNewWording.
   */
  public static String getRecipientType(Locale loc, PaymentType paymentType, boolean useNewWording) {
    String messageKey = "";

    switch (paymentType) {
      case AUSTRIAN_TAX_OFFICE: {
        messageKey = "PaymentTypeUtil.austrianTaxOfficeRecipient.titleRecipient";
        break;
      }
      case AUSTRIAN_POSTBAR: {
        messageKey = "PaymentTypeUtil.austrianPostbarRecipient.titleRecipient";
        break;
      }
      case SEPA_FOREIGN: {
        messageKey = useNewWording ? "PaymentTypeUtil.sepaForeignRecipientNew.titleRecipient" :
                     "PaymentTypeUtil.sepaForeignRecipient.titleRecipient";
        break;
      }
      case CHEQUE: {
        messageKey = "PaymentTypeUtil.chequeRecipient.titleRecipient";
        break;
      }
      case DTAUS: {
        messageKey = "PaymentTypeUtil.dtausRecipient.titleRecipient";
        break;
      }
      case SEPA: {
        messageKey = "PaymentTypeUtil.sepaRecipient.titleRecipient";
        break;
      }
      case DTAZV: {
        messageKey = "PaymentTypeUtil.dtazvRecipient.titleRecipient";
        break;
      }
      case MANDATE: {
        messageKey = "PaymentTypeUtil.sepaMandate.titleRecipient";
        break;
      }
      case MT101: {
        messageKey = "PaymentTypeUtil.mt101Recipient.titleRecipient";
        break;
      }
      case SWIFT: {
        messageKey = "PaymentTypeUtil.bbkForeignSwiftRecipient.titleRecipient";
        break;
      }
      case CFONB160: {
        messageKey = "PaymentTypeUtil.cfonb160Recipient.titleRecipient";
        break;
      }
      case CFONB320: {
        messageKey = "PaymentTypeUtil.cfonb320Recipient.titleRecipient";
        break;
      }
    }
    // An empty key returns null without a lookup.
    if (messageKey.isEmpty())
      return null;
    return BankingApiMessages.getString(loc, messageKey);
  }

}
