/*
 * Defines a fixed set of status messages, each identified by a code and subcode pair and tied to
 * an EBICS return code. Every instance registers itself in a static map keyed by hashCode, which
 * packs code and subcode into one int. That map is used by readResolve, so deserialized copies
 * turn back into the shared constants. Localized text is looked up in a resource bundle under a
 * key built from code and subcode. A few messages also carry an alternative return code that
 * getReturnCode picks for older protocol versions.
 */
package de.garvovio.bankrechner;

import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.ReturnCode;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

public class BcsMessage implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Must be declared before the constants: static initializers run in text order, and each
   * constructor puts into this map. Keyed by hashCode, so each code/subCode pair maps to one
   * instance.
   */
  private static HashMap<Integer, BcsMessage> INSTANCES = new HashMap<>();

  public static final BcsMessage OK = new BcsMessage(1, 0, ReturnCode.EBICS_OK);

  public static final BcsMessage UNKNOWN_USER = new BcsMessage(2, 0, ReturnCode.EBICS_INVALID_USER_OR_USER_STATE);

  public static final BcsMessage INVALID_PASSWORD = new BcsMessage(3, 0, ReturnCode.EBICS_INTERNAL_ERROR);

  public static final BcsMessage USER_LOCKED = new BcsMessage(5, 0, ReturnCode.EBICS_INVALID_USER_OR_USER_STATE);

  public static final BcsMessage INVALID_ORDERTYPE = new BcsMessage(7, 0, ReturnCode.EBICS_INVALID_ORDER_TYPE);

  /**
   * Subcode 1 gives the bundle key "7_1", so it sits apart from INVALID_ORDERTYPE's key "7" while
   * sharing code 7.
   */
  public static final BcsMessage UNSUPPORTED_COMPRESSION = new BcsMessage(7, 1,
      ReturnCode.EBICS_INCOMPATIBLE_ORDER_ATTRIBUTE);

  public static final BcsMessage UNSUPPORTED_ENCRYPTION = new BcsMessage(7, 2,
      ReturnCode.EBICS_INCOMPATIBLE_ORDER_ATTRIBUTE);

  public static final BcsMessage NO_DATA_YET_AVAILABLE = new BcsMessage(13, 0,
      AuthenticatedReturnCode.EBICS_NO_DOWNLOAD_DATA_AVAILABLE);

  public static final BcsMessage NO_PERMISSION_FOR_ORDERTYPE = new BcsMessage(15, 0,
      AuthenticatedReturnCode.EBICS_AUTHORISATION_ORDER_TYPE_FAILED);

  public static final BcsMessage FORM_ERROR = new BcsMessage(16, 0, ReturnCode.EBICS_INVALID_REQUEST);

  public static final BcsMessage NEW_PASSWORD_REQUIRED = new BcsMessage(16, 1, ReturnCode.EBICS_INTERNAL_ERROR);

  public static final BcsMessage WRONG_LENGTH_OF_EU_KEY = new BcsMessage(16, 2,
      AuthenticatedReturnCode.EBICS_KEYMGMT_KEYLENGTH_ERROR_SIGNATURE);

  public static final BcsMessage INVALID_ORDER_DATA = new BcsMessage(16, 3,
      AuthenticatedReturnCode.EBICS_INVALID_ORDER_DATA_FORMAT);

  public static final BcsMessage NO_D_FILES_ALLOWED = new BcsMessage(16, 4,
      AuthenticatedReturnCode.EBICS_AUTHORISATION_ORDER_TYPE_FAILED);

  public static final BcsMessage NO_O_FILES_ALLOWED = new BcsMessage(16, 5,
      AuthenticatedReturnCode.EBICS_AUTHORISATION_ORDER_TYPE_FAILED);

  // Code 17: the user has now been locked after repeated errors.

  public static final BcsMessage USER_NOW_LOCKED = new BcsMessage(17, 0, ReturnCode.EBICS_INTERNAL_ERROR);

  public static final BcsMessage NO_DATA_AVAILABLE = new BcsMessage(24, 0,
      AuthenticatedReturnCode.EBICS_NO_DOWNLOAD_DATA_AVAILABLE);

  public static final BcsMessage UNKNOWN_ERROR = new BcsMessage(26, 0, ReturnCode.EBICS_INTERNAL_ERROR);

  public static final BcsMessage ORDER_ALREADY_SENT = new BcsMessage(26, 1,
      AuthenticatedReturnCode.EBICS_ORDERID_ALREADY_EXISTS);

  public static final BcsMessage WRONG_SIGNATURE = new BcsMessage(26, 2,
      AuthenticatedReturnCode.EBICS_SIGNATURE_VERIFICATION_FAILED);

  public static final BcsMessage ORDER_NOT_WAITING_FOR_DS = new BcsMessage(26, 3,
      ReturnCode.EBICS_DISTRIBUTED_SIGNATURE_AUTHORISATION_FAILED);

  public static final BcsMessage ENCRYPTION_VERSION_NOT_SUPPORTED = new BcsMessage(26, 4,
      AuthenticatedReturnCode.EBICS_KEYMGMT_UNSUPPORTED_VERSION_ENCRYPTION);

  public static final BcsMessage AUTHENTICATION_VERSION_NOT_SUPPORTED = new BcsMessage(26, 5,
      AuthenticatedReturnCode.EBICS_KEYMGMT_UNSUPPORTED_VERSION_AUTHENTICATION);

  public static final BcsMessage ENCRYPTION_KEYLENGTH_ERROR = new BcsMessage(26, 6,
      AuthenticatedReturnCode.EBICS_KEYMGMT_KEYLENGTH_ERROR_ENCRYPTION);

  public static final BcsMessage AUTHENTICATION_KEYLENGTH_ERROR = new BcsMessage(26, 7,
      AuthenticatedReturnCode.EBICS_KEYMGMT_KEYLENGTH_ERROR_AUTHENTICATION);

  public static final BcsMessage IDENTICAL_SIGNATURE_ERROR = new BcsMessage(26, 8,
      AuthenticatedReturnCode.EBICS_DUPLICATE_SIGNATURE);

  public static final BcsMessage ACCOUNT_AUTHORISATION_FAILED = new BcsMessage(26, 9,
      AuthenticatedReturnCode.EBICS_ACCOUNT_AUTHORISATION_FAILED);

  public static final BcsMessage AMOUNT_CHECK_FAILED = new BcsMessage(26, 10,
      AuthenticatedReturnCode.EBICS_AMOUNT_CHECK_FAILED);

  public static final BcsMessage INVALID_SIGNER_STATE = new BcsMessage(26, 11,
      AuthenticatedReturnCode.EBICS_INVALID_SIGNER_STATE);

  public static final BcsMessage ORDER_NOT_WAITING_FOR_SIGNATURES = new BcsMessage(26, 12,
      AuthenticatedReturnCode.EBICS_ORDERID_UNKNOWN);

  public static final BcsMessage ORDER_ALREADY_EXISTS = new BcsMessage(26, 13, ReturnCode.EBICS_ORDER_ALREADY_EXISTS);

  public static final BcsMessage UNKNOWN_ERROR_RETRY = new BcsMessage(27, 0, ReturnCode.EBICS_INTERNAL_ERROR);

  // Code 29: Communication abort
  
  public static final BcsMessage COMMUNICATION_ABORT = new BcsMessage(29, 0, ReturnCode.EBICS_INTERNAL_ERROR);

  public static final BcsMessage NEW_BPD_AVAILABLE = new BcsMessage(50, 0, ReturnCode.EBICS_INTERNAL_ERROR);
  public static final BcsMessage BANK_KEY_OUT_OF_DATE = new BcsMessage(51, 0,
      ReturnCode.EBICS_BANK_PUBKEY_UPDATE_REQUIRED);
  public static final BcsMessage EU_VERSION_NOT_SUPPORTED = new BcsMessage(52, 1,
      AuthenticatedReturnCode.EBICS_KEYMGMT_UNSUPPORTED_VERSION_SIGNATURE);

  public static final BcsMessage USER_EU_NOT_ALLOWED = new BcsMessage(55, 0,
      AuthenticatedReturnCode.EBICS_INVALID_SIGNER_STATE);
  public static final BcsMessage ENCRYPTION_KEY_NOT_READY = new BcsMessage(56, 0,
      ReturnCode.EBICS_INVALID_USER_OR_USER_STATE);
  public static final BcsMessage UNSUPPORTED_ENCRYPTION_VERSION = new BcsMessage(66, 0,
      AuthenticatedReturnCode.EBICS_KEYMGMT_UNSUPPORTED_VERSION_ENCRYPTION);
  public static final BcsMessage INVALID_TIMESTAMP = new BcsMessage(67, 0, ReturnCode.EBICS_TX_MESSAGE_REPLAY);

  private String key;

  private final int code;

  private final int subCode;

  /**
   * Transient because readResolve swaps any deserialized object for the registered constant, which
   * still holds this value.
   */
  private transient ReturnCode returnCode;

  /**
   * Pairs a protocol version, stored as its short number, with the return code to use for that
   * version and any version below it.
   */
  private static class OlderReturnCode implements Serializable {
    private static final long serialVersionUID = 1L;

    private final short pv;

    private final ReturnCode rc;

    OlderReturnCode(ProtocolVersion pv, ReturnCode rc) {
      this.pv = pv.getVersion();
      this.rc = rc;
    }
  }

  /**
   * Null for most messages; only the static block below sets it.
   */
  private transient OlderReturnCode olderCode;

  static {
    // Runs after all constants above exist, because it is placed after them. D and O files then
    // report the incompatible-order-attribute code instead of the authorisation failure under H004
    // and earlier.
    NO_D_FILES_ALLOWED.olderCode = NO_O_FILES_ALLOWED.olderCode =
      new OlderReturnCode(ProtocolVersion.H004, ReturnCode.EBICS_INCOMPATIBLE_ORDER_ATTRIBUTE);
  }

  /**
   * The key drops a zero subcode: (24, 0) gives "24", and (26, 13) gives "26_13".
   */
  private BcsMessage(int code, int subCode, ReturnCode returnCode) {
    if (subCode == 0) {
      key = String.valueOf(code);
    } else {
      key = String.valueOf(code) + "_" + String.valueOf(subCode);
    }

    this.code = code;
    this.subCode = subCode;
    this.returnCode = returnCode;
    // The assert catches a repeated code/subCode pair only when assertions are enabled. Without
    // them, the later instance silently replaces the earlier one in the map.
    BcsMessage old = INSTANCES.put(this.hashCode(), this);
    assert old == null;
  }

  public int getCode() {
    return this.code;
  }

  public boolean isError() {
    // Compares code only, so any message with code 1 or 50 counts as non-error, whatever its
    // subcode.
    return this.code != OK.code && this.code != NEW_BPD_AVAILABLE.code;
  }

  public ReturnCode getDefaultReturnCode() {
    return returnCode;
  }

  /**
   * Returns the older code when the requested version number is less than or equal to the stored
   * one. Higher versions, and messages without olderCode, get the default.
   */
  public ReturnCode getReturnCode(ProtocolVersion pv) {
    if (olderCode != null) {
      int v = pv.getVersion();

      if (olderCode.pv >= v) {
        return olderCode.rc;
      }
    }

    return returnCode;
  }

  public String getMessage(Locale locale) {
    // The bundle is resolved on each call with normal locale fallback. A key missing from the
    // bundle makes ResourceBundle throw MissingResourceException.
    return ResourceBundle.getBundle("de.garvovio.bankrechner.BcsMessage", locale).getString(key);
  }

  public int getSubCode() {
    return subCode;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof BcsMessage bm)) {
      return false;
    }

    // Matches hashCode, which uses the same two fields, so equal messages land on the same map
    // key.
    return bm.code == this.code && bm.subCode == this.subCode;
  }

  @Override
  public int hashCode() {
    // Code goes in the upper 16 bits and subCode in the lower ones. For example, (26, 13) gives 26
    // × 65536 + 13 = 1703949. Pairs stay distinct while subCode fits in 16 bits.
    return (code << 16) | (subCode);
  }

  /**
   * Swaps the deserialized copy for the registered instance with the same code and subcode, which
   * brings back the transient return codes. A pair with no registered instance becomes
   * UNKNOWN_ERROR.
   */
  private Object readResolve() {
    Object toReturn = INSTANCES.get(hashCode());
    if (toReturn == null) {
      return UNKNOWN_ERROR;
    }

    return toReturn;
  }

  public static Collection<BcsMessage> getInstances() {
    // HashMap.values() is a live view of the registry, not a copy, and its order is not defined.
    return INSTANCES.values();
  }

  @Override
  public String toString() {
    // Gives the localized text for the default locale, so it throws the same lookup exception as
    // getMessage if the key is missing.
    return getMessage(Locale.getDefault());
  }
}
