/*
 * Models EBICS six-digit return codes as values that carry a bit mask of the protocol versions
 * they apply to, so the same digits can have a different symbolic name per version range. Each
 * call of the value constructor registers the instance in ALL_INSTANCES, and named constants also
 * go into SYMBOLIC_NAMES; equality treats two codes as equal when their digits match and their
 * masks share a bit. endElement gives a parsed code the mask of the matching constant,
 * getInstanceFor switches to the constant for another version, throwException maps error codes to
 * exception types, and getText finds a localized text under a key built from digits and version
 * range.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.response.AuthenticationFailedException;
import de.garvovio.ebics.schema.response.BankPubKeyUpdateRequiredException;
import de.garvovio.ebics.schema.response.EbicsException;
import de.garvovio.ebics.schema.response.InternalErrorException;
import de.garvovio.ebics.schema.response.InvalidOrderTypeException;
import de.garvovio.ebics.schema.response.InvalidRequestContentException;
import de.garvovio.ebics.schema.response.InvalidRequestException;
import de.garvovio.ebics.schema.response.InvalidUserOrStateException;
import de.garvovio.ebics.schema.response.MessageReplayException;
import de.garvovio.ebics.schema.response.PartnerIDMismatchException;
import de.garvovio.ebics.schema.response.SegmentNumberExceededException;
import de.garvovio.ebics.schema.response.TransactionAbortedException;
import de.garvovio.ebics.schema.response.UnknownHostIdException;
import de.garvovio.ebics.schema.response.UnknownTransactionIdException;
import de.garvovio.ebics.schema.response.UnsupportedOrderTypeException;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

import org.xml.sax.SAXException;

/**
 * This should be an enumeration, but since one and the same code should have
 * different symbolic names depending on the protocol version, this is another
 * use case.
 */
public class ReturnCode extends SimpleStringElement implements Cloneable {
    private static final long serialVersionUID = 1L;
    /**
     * Symbolic name of each named constant; lookups use the overlap-based equals, so the same
     * digits with disjoint version ranges are separate keys.
     */
    private static final Map<ReturnCode, String> SYMBOLIC_NAMES = new HashMap<ReturnCode, String>();
    /**
     * Every instance built by the value constructor, keyed by itself, used to find the constant
     * matching a parsed or cloned code. Both maps and the two bounds below must stay declared
     * above the constants, since static initializers run in text order and the constants'
     * constructors read them.
     */
    private static final Map<ReturnCode, ReturnCode> ALL_INSTANCES = new ConcurrentHashMap<ReturnCode, ReturnCode>();

    /**
     * Version numbers that bound the range when a constructor gets null for minVersion or
     * maxVersion; they are also bit positions in pvMask.
     */
    private static final int PV_MIN = ProtocolVersion.H002.getVersion();
    private static final int PV_MAX = ProtocolVersion.H005.getVersion();

    // 0xx: means right now that there is nothing to mention
    public static final ReturnCode EBICS_OK = new ReturnCode("000000", "EBICS_OK", null, null);
    // 01xxxx: warnings (partial or full success)
    public static final ReturnCode EBICS_DOWNLOAD_POSTPROCESS_DONE = new ReturnCode("011000", "EBICS_DOWNLOAD_POSTPROCESS_DONE", null, null);
    public static final ReturnCode EBICS_DOWNLOAD_POSTPROCESS_SKIPPED = new ReturnCode("011001", "EBICS_DOWNLOAD_POSTPROCESS_SKIPPED", null, null);
    public static final ReturnCode EBICS_TX_SEGMENT_NUMBER_UNDERRUN = new ReturnCode("011101", "EBICS_TX_SEGMENT_NUMBER_UNDERRUN", null, null);
    // 03xxxx: delivery of data unsuccessful
    public static final ReturnCode EBICS_ORDER_PARAMS_IGNORED = new ReturnCode("031001",
            "EBICS_ORDER_PARAMS_IGNORED", null, null);
    // 06xxxx: technical or internal errors at the EBICS server
    public static final ReturnCode EBICS_AUTHENTICATION_FAILED = new ReturnCode("061001", "EBICS_AUTHENTICATION_FAILED", null, null);
    public static final ReturnCode EBICS_INVALID_REQUEST = new ReturnCode("061002", "EBICS_INVALID_REQUEST", null, null);
    public static final ReturnCode EBICS_INTERNAL_ERROR = new ReturnCode("061099", "EBICS_INTERNAL_ERROR", null, null);
    public static final ReturnCode EBICS_TX_RECOVERY_SYNC= new ReturnCode("061101", "EBICS_TX_RECOVERY_SYNC", null, null);
    // 09xxxx: application errors at the EBICS server
    public static final ReturnCode EBICS_INVALID_USER_OR_USER_STATE = new ReturnCode("091002", "EBICS_INVALID_USER_OR_USER_STATE", null, null);
    public static final ReturnCode EBICS_USER_UNKNOWN = new ReturnCode("091003", "EBICS_USER_UNKNOWN", null, null);
    public static final ReturnCode EBICS_INVALID_USER_STATE = new ReturnCode("091004", "EBICS_INVALID_USER_STATE", null, null);
    /**
     * Same digits as the next constant but for a disjoint version range, so the two do not collide
     * in SYMBOLIC_NAMES; getInstanceFor moves between such pairs.
     */
    public static final ReturnCode EBICS_INVALID_ORDER_TYPE = new ReturnCode(
            "091005", "EBICS_INVALID_ORDER_TYPE",
            ProtocolVersion.H003, ProtocolVersion.H004);
    public static final ReturnCode EBICS_INVALID_ORDER_IDENTIFIER = new ReturnCode(
            "091005", "EBICS_INVALID_ORDER_IDENTIFIER",
            ProtocolVersion.H005, null);
    public static final ReturnCode EBICS_UNSUPPORTED_ORDER_TYPE = new ReturnCode(
            "091006", "EBICS_UNSUPPORTED_ORDER_TYPE",
            ProtocolVersion.H003, ProtocolVersion.H004);
    public static final ReturnCode EBICS_UNSUPPORTED_ORDER_IDENTIFIER = new ReturnCode(
            "091006", "EBICS_UNSUPPORTED_ORDER_IDENTIFIER",
            ProtocolVersion.H005, null);
    public static final ReturnCode EBICS_DISTRIBUTED_SIGNATURE_AUTHORISATION_FAILED =
            new ReturnCode("091007", "EBICS_DISTRIBUTED_SIGNATURE_AUTHORISATION_FAILED", null, null);
    public static final ReturnCode EBICS_BANK_PUBKEY_UPDATE_REQUIRED =
            new ReturnCode("091008", "EBICS_BANK_PUBKEY_UPDATE_REQUIRED", null, null);
    public static final ReturnCode EBICS_SEGMENT_SIZE_EXCEEDED =
            new ReturnCode("091009", "EBICS_SEGMENT_SIZE_EXCEEDED", null, null);
    public static final ReturnCode EBICS_INVALID_XML = new ReturnCode("091010", "EBICS_INVALID_XML", null, null);
    public static final ReturnCode EBICS_INVALID_HOSTID = new ReturnCode("091011", "EBICS_INVALID_HOSTID", null, null);
    public static final ReturnCode EBICS_TX_UNKNOWN_TXID = new ReturnCode("091101", "EBICS_TX_UNKNOWN_TXID", null, null);
    public static final ReturnCode EBICS_TX_ABORT = new ReturnCode("091102", "EBICS_TX_ABORT", null, null);
    public static final ReturnCode EBICS_TX_MESSAGE_REPLAY = new ReturnCode("091103", "EBICS_TX_MESSAGE_REPLAY", null, null);
    public static final ReturnCode EBICS_TX_SEGMENT_NUMBER_EXCEEDED = new ReturnCode("091104", "EBICS_TX_SEGMENT_NUMBER_EXCEEDED", null, null);
    public static final ReturnCode EBICS_INVALID_ORDER_PARAMS = new ReturnCode("091112", "EBICS_INVALID_ORDER_PARAMS", null, null);
    public static final ReturnCode EBICS_INVALID_REQUEST_CONTENT = new ReturnCode("091113", "EBICS_INVALID_REQUEST_CONTENT", null, null);
    public static final ReturnCode EBICS_MAX_ORDER_DATA_SIZE_EXCEEDED = new ReturnCode("091117", "EBICS_MAX_ORDER_DATA_SIZE_EXCEEDED", null, null);
    public static final ReturnCode EBICS_MAX_SEGMENTS_EXCEEDED = new ReturnCode("091118", "EBICS_MAX_SEGMENTS_EXCEEDED", null, null);
    public static final ReturnCode EBICS_MAX_TRANSACTIONS_EXCEEDED = new ReturnCode("091119", "EBICS_MAX_TRANSACTIONS_EXCEEDED", null, null);
    public static final ReturnCode EBICS_PARTNER_ID_MISMATCH = new ReturnCode("091120", "EBICS_PARTNER_ID_MISMATCH", null, null);
    public static final ReturnCode EBICS_INCOMPATIBLE_ORDER_ATTRIBUTE = new ReturnCode("091121", "EBICS_INCOMPATIBLE_ORDER_ATTRIBUTE", null, null);
    public static final ReturnCode EBICS_ORDER_ALREADY_EXISTS = new ReturnCode("091122", "EBICS_ORDER_ALREADY_EXISTS", null, null);

    /**
     * Bit n is set when protocol version number n is covered; equals, getInstanceFor and
     * getBundleKey all read it, and version numbers must stay below 32 to fit an int.
     */
    int pvMask;

    /**
     * Covers a single version; the digits are not set here, and endElement fills them in and may
     * widen the mask to that of the matching constant.
     */
    public ReturnCode(ProtocolVersion pv) {
        this.pvMask = 1 << pv.getVersion();
    }

    /**
     * Construct a new instance of ReturnCode, stating that it should be
     * used from minVersion to maxVersion.
     *
     * @param value the actual return code
     * @param minVersion lowest supported minVersion (or the oldest protocol if {@code null})
     * @param maxVersion highest support maxVersion (or the most recent protocol if {@code null})
     */
    ReturnCode(String value, ProtocolVersion minVersion, ProtocolVersion maxVersion) {
        super(value);
        int minV = (minVersion == null) ? PV_MIN : minVersion.getVersion();
        int maxV = (maxVersion == null) ? PV_MAX : maxVersion.getVersion();
        int mask = 0;
        // Sets one bit per version from minV to maxV inclusive; with both bounds null this is
        // every version from PV_MIN to PV_MAX, which is the mask EBICS_OK has.
        while (minV <= maxV) {
            mask |= 1 << minV++;
        }
        this.pvMask = mask;
        // Registration happens on every call of this constructor, which is how named constants
        // become findable by getInstanceFor and endElement.
        ALL_INSTANCES.put(this, this);
    }

    /**
     * The element name is the simple class name, whatever the digits.
     */
    @Override
    public String name() {
        return ReturnCode.class.getSimpleName();
    }

    /**
     * Returns normally for the success and warning classes (prefixes 00, 01 and 03) and for
     * recovery sync; any other code throws, a specific subclass for known codes and a plain
     * EbicsException otherwise, with the report text attached. text is read only on the throwing
     * path, so it must be non-null there.
     */
    public void throwException(ReportText text) throws EbicsException {
        if (this.value.startsWith("00") || this.value.startsWith("01") || this.value.startsWith("03"))
            return; // no error to be reported
        // a recovery sync is not reported as an error
        if (this.equals(EBICS_TX_RECOVERY_SYNC))
            return;

        EbicsException toThrow;
        // These checks use equals, which also needs overlapping versions, so a parsed code matches
        // a constant only when its mask shares a version with it.
        if (this.equals(EBICS_AUTHENTICATION_FAILED)) {
            toThrow = new AuthenticationFailedException();
        } else if (this.equals(EBICS_BANK_PUBKEY_UPDATE_REQUIRED)) {
            toThrow = new BankPubKeyUpdateRequiredException();
        } else if (this.equals(EBICS_INTERNAL_ERROR)) {
            toThrow = new InternalErrorException("");
        } else if (this.equals(EBICS_INVALID_USER_OR_USER_STATE)) {
            toThrow = new InvalidUserOrStateException();
        } else if (this.equals(EBICS_INVALID_REQUEST)) {
            toThrow = new InvalidRequestException();
        } else if (this.equals(EBICS_INVALID_REQUEST_CONTENT)) {
            toThrow = new InvalidRequestContentException();
        } else if (this.equals(EBICS_TX_MESSAGE_REPLAY)) {
            toThrow = new MessageReplayException();
        } else if (this.equals(EBICS_TX_UNKNOWN_TXID)) {
            toThrow = new UnknownTransactionIdException();
        } else if (this.equals(EBICS_TX_SEGMENT_NUMBER_EXCEEDED)) {
            toThrow = new SegmentNumberExceededException();
        } else if (this.equals(EBICS_TX_ABORT)) {
            toThrow = new TransactionAbortedException();
        } else if (this.equals(EBICS_INVALID_ORDER_TYPE) || this.equals(EBICS_INVALID_ORDER_IDENTIFIER)) {
            toThrow = new InvalidOrderTypeException(this, "");
        } else if (this.equals(EBICS_UNSUPPORTED_ORDER_TYPE) || this.equals(EBICS_UNSUPPORTED_ORDER_IDENTIFIER)) {
            toThrow = new UnsupportedOrderTypeException(this);
        } else if (this.equals(EBICS_PARTNER_ID_MISMATCH)) {
            toThrow = new PartnerIDMismatchException();
        } else if (this.equals(EBICS_INVALID_HOSTID)) {
            toThrow = new UnknownHostIdException();
        } else {
            toThrow = new EbicsException(this);
        }
        toThrow.setReportText(text.getValue());
        throw toThrow;
    }

    /**
     * Adds the symbolic name after the value constructor has registered the instance. HashMap put
     * returns the old name for an equal key, meaning same digits and overlapping versions; a
     * different name there throws, so two constants with the same digits need disjoint ranges, as
     * the 091005 and 091006 pairs have.
     */
    ReturnCode(String value, String key, ProtocolVersion minVersion, ProtocolVersion maxVersion) {
        this(value, minVersion, maxVersion);
        String s = SYMBOLIC_NAMES.put(this, key);
        if (s != null && !s.equals(key)) {
            throw new RuntimeException("Different key='" + key + "' "
                    + "added for value='" + value + "'");
        }
    }

    /**
     * Null for a code that matches no named constant, such as a parsed code with unregistered
     * digits.
     */
    public String getSymbolicName() {
        return SYMBOLIC_NAMES.get(this);
    }

    /**
     * Equal when classes and digits match and the version masks share at least one bit; hashCode
     * therefore uses only class and digits, so any two equal codes hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !obj.getClass().equals(getClass())) {
            return false;
        }
        ReturnCode o = (ReturnCode) obj;
        return o.value.equals(value) && (o.pvMask & pvMask) != 0;
    }

    /**
     * Compares the six digits only, whatever protocol versions the two codes cover.
     */
    public boolean valueEquals(ReturnCode other) {
        return other != null && value.equals(other.value);
    }

    /**
     * Returns this when pv is null or already covered; otherwise probes ALL_INSTANCES with a clone
     * restricted to pv's bit. Example: EBICS_INVALID_ORDER_TYPE asked for H005 probes 091005 with
     * only H005's bit, which equals EBICS_INVALID_ORDER_IDENTIFIER. If no instance covers pv, this
     * is returned unchanged.
     */
    public ReturnCode getInstanceFor(ProtocolVersion pv) {
        if (pv == null) {
            return this;
        }
        final int m = 1 << pv.getVersion();
        if ( (pvMask & m) != 0) {
            return this;
        }
        // The clone keeps the digits and only its mask is replaced; it is not registered itself,
        // as clone bypasses the constructors.
        ReturnCode toReturn = clone();
        toReturn.pvMask = m;
        toReturn = ALL_INSTANCES.get(toReturn);
        return (toReturn == null) ? this : toReturn;
    }

    @Override
    protected ReturnCode clone() {
        // Object.clone gives a shallow field copy; the catch cannot fire because the class
        // implements Cloneable.
        try {
            return (ReturnCode) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException("We are cloneable", e);
        }
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() ^ value.hashCode();
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The condensed element text becomes the digits. A length other than 6 leaves i at 0 and
        // fails the check below; for six characters the loop stops at the first non-digit.
        this.value = ((Parser) parser).getCondensed();
        int i = 0;
        if (this.value.length() == 6) {
            while (i < 6 && Character.isDigit(value.charAt(i++)));
        }
        if (i != 6) {
            throw new SAXException("ReturnCode must be 6 digits");
        }
        // Adopts the mask of the registered constant equal to this one, so equals and getBundleKey
        // then see its whole version range; an unknown code keeps the mask it had.
        ReturnCode standardCode = ALL_INSTANCES.get(this);
        if (standardCode != null) {
            pvMask = standardCode.pvMask;
        }
    }

    public String getText() {
        return getText(Locale.getDefault());
    }

    /**
     * Looks up the text in the bundle named after ReportText under getBundleKey; if the key is
     * missing the fallback reads like [EBICS_OK] 000000, or has null in the brackets when there is
     * no symbolic name.
     */
    public String getText(Locale l) {
        ResourceBundle bundle = ResourceBundle.getBundle(ReportText.class.getName(), l);
        try {
            return bundle.getString(getBundleKey());
        } catch (MissingResourceException mr) {
            // No well-known text, and it should not happen at all - give a hint
            return ("[" + getSymbolicName() + "] " + getValue());
        }
    }

    /**
     * Named constants only, as a read-only view of the SYMBOLIC_NAMES keys; parsed and cloned
     * codes do not appear.
     */
    public static Collection<ReturnCode> getInstances() {
        return Collections.unmodifiableCollection(SYMBOLIC_NAMES.keySet());
    }

    /**
     * A code covering every version uses the bare digits as key. Otherwise the key is digits, an
     * underscore and the range: a lone version strictly between PV_MIN and PV_MAX gives just its
     * number, else the lower bound is written only when above PV_MIN and the upper only when below
     * PV_MAX, around a dash. With h5 the number of H005, which is PV_MAX,
     * EBICS_INVALID_ORDER_IDENTIFIER gets 091005_h5-.
     */
    protected String getBundleKey() {
        if (pvMask == EBICS_OK.pvMask) {
            return value;
        }
        // Lowest and highest set bits, that is the first and last covered version numbers.
        int minV = Integer.numberOfTrailingZeros(pvMask);
        int maxV = 31 - Integer.numberOfLeadingZeros(pvMask);
        StringBuilder toReturn = new StringBuilder(10).
                append(value).append('_');
        if (minV == maxV && minV != PV_MIN && minV != PV_MAX) {
            toReturn.append(minV);
        } else {
            if (minV > PV_MIN) {
                toReturn.append(minV);
            }
            toReturn.append('-');
            if (maxV < PV_MAX) {
                toReturn.append(maxV);
            }
        }
        return toReturn.toString();
    }
}
