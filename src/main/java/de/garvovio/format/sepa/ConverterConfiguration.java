/*
 * Reads SEPA converter settings from JVM system properties. Most getters read the property on
 * every call, and the version, batch-booking and base-id getters fall back to older property
 * names. A static initializer reads the currency property once, when the class loads. If it is
 * set, that fixes the currency setDefaultCurrency applies and switches off two SEPAExtractorV3Ch
 * output flags. The class also offers base-id cleanup, a license check, and defaults when
 * properties are missing or invalid.
 */
package de.garvovio.format.sepa;

import de.garvovio.license.License;
import de.garvovio.util.Currency;
import de.garvovio.validation.RegularExpressions;

import java.nio.charset.Charset;

public class ConverterConfiguration {

	/**
	 * Null means setDefaultCurrency leaves payments untouched; the value is read only when the
	 * class loads, so setting the property afterwards has no effect.
	 */
	public static Currency CONVERTER_CURRENCY;

	static {
		String s = System.getProperty("de.garvovio.format.sepa.ConverterConfiguration.currency", null);
		if (s == null) {
			CONVERTER_CURRENCY = null;
		} else {
			CONVERTER_CURRENCY = Currency.getInstance(s);
			// This side effect on another class's static flags happens at class load whenever the
			// currency property is present.
			SEPAExtractorV3Ch.WRITE_CATEGORY = false;
			SEPAExtractorV3Ch.WRITE_CHARGE_BEARER = false;
		}

	}

	public static final String CONVERTER_VERSION = "de.garvovio.format.sepa.ConverterConfiguration.version";

	public static final String BATCH_BOOKING = "de.garvovio.format.sepa.ConverterConfiguration.batchBooking";
    public static final String INTERNATIONAL = "de.garvovio.format.sepa.ConverterConfiguration.international";

	public static final String ENCODING = "de.garvovio.format.sepa.ConverterConfiguration.encoding";

	public static final String PRETTY_XML = "de.garvovio.format.sepa.ConverterConfiguration.prettyXML";

	public static final String INVERT_BATCH_BOOKING = "de.garvovio.format.sepa.ConverterConfiguration.invertBatchBooking";

	public static final String BASE_ID = "de.garvovio.format.sepa.ConverterConfiguration.baseId";

	/**
	 * @deprecated
	 * Use "de.garvovio.format.sepa.ConverterConfiguration.*" instead
	 */
	@Deprecated
	private static final String CONVERTER_VERSION_OLD = "de.garvovio.format.sepa.CSVConvertern.version";

	@Deprecated
	private static final String USE_CSV_CONVERTER_CLASSIC = "de.garvovio.format.sepa.CSVConverter.classic";

	/**
	 * @deprecated
	 * Use "de.garvovio.format.sepa.ConverterConfiguration.*" instead
	 */
	@Deprecated
	private static final String BATCH_BOOKING_OLD = "de.garvovio.format.sepa.CSVConverter.batchBooking";

	/**
	 * @deprecated
	 * Use "de.garvovio.format.sepa.ConverterConfiguration.*" instead
	 */
	@Deprecated
	private static final String BASE_ID_OLD = "de.garvovio.format.sepa.CSVConverter.baseId";

	/**
	 * Built once in the static block below from the version constants, and printed by
	 * getSepaVersion for an unrecognized value.
	 */
	private static final String UNSUPPORTED_VERSION;

	static {
		UNSUPPORTED_VERSION = "Unsupported SEPA version. Supported are only "
				+ GeneralSEPAWriter.Version.V24 + ", "
				+ GeneralSEPAWriter.Version.V25 + ", "
				+ GeneralSEPAWriter.Version.V27 + ", "
				+ GeneralSEPAWriter.Version.V30 + ", "
				+ GeneralSEPAWriter.Version.Iso00100109 + " and "
				+ GeneralSEPAWriter.Version.Iso00800108;
	}

	/**
	 * The new property name wins; the old one is read only when the new one is unset. A value that
	 * is not a Version constant prints UNSUPPORTED_VERSION and falls back to DEFAULT_VERSION, and
	 * in that case the old property is not tried.
	 */
	public static GeneralSEPAWriter.Version getSepaVersion() {

		String s = System.getProperty(CONVERTER_VERSION);

		GeneralSEPAWriter.Version version = GeneralSEPAWriter.DEFAULT_VERSION;

		if (s == null) {
			s = System.getProperty(CONVERTER_VERSION_OLD);
		}
		if (s != null) {
			try {
				version = GeneralSEPAWriter.Version.valueOf(s);
			} catch (IllegalArgumentException e) {
				System.err.println(UNSUPPORTED_VERSION);
			}
		}
		return version;
	}

	/**
	 * Changes the given object in place and returns the same reference, so callers may ignore the
	 * return value.
	 */
	public static SEPAPaymentData setDefaultCurrency(SEPAPaymentData sepaPaymentData) {
		if (CONVERTER_CURRENCY == null) {
			return sepaPaymentData;
		} else {
			sepaPaymentData.setCurrency(CONVERTER_CURRENCY);
			return sepaPaymentData;
		}
	}

	public static void checkLicense() {
		License l = License.getLicense();
		l.checkValid();
	}

    /**
     * Only when the whole id fails the SEPA pattern are characters dropped other than letters,
     * digits, space and . , - / + ) ( ? :. For example, "AB#12_x" becomes "AB12x".
     */
    public static String correctBaseId(String baseId) {
        if (!RegularExpressions.SEPA.matches(baseId)) {
            StringBuilder b = new StringBuilder(baseId.length());
            for (int i = 0; i < baseId.length(); i++) {
                char c = baseId.charAt(i);
                if ((c >= 'A' && c <= 'Z')
                        || (c >= 'a' && c <= 'z')
                        || (c >= '0' && c <= '9')
                        || (c == ' ')
                        || (c == '.')
                        || (c == ',')
                        || (c == '-')
                        || (c == '/')
                        || (c == '+')
                        || (c == ')')
                        || (c == '(')
                        || (c == '?')
                        || (c == ':')) {
                    b.append(c);
                }
            }
            baseId = b.toString();
        }
        // Truncation applies to every id, including ones that matched the pattern, so a
        // 40-character id keeps its first 35 characters.
        if (baseId.length() > 35) {
            baseId = baseId.substring(0, 35);
        }
        return baseId;
    }

    /**
     * Returns null when neither property name is set, so callers can tell "unset" from false; any
     * value other than a case-insensitive "true" parses as false.
     */
    public static Boolean getDefaultBatchBooking() {
        String s = System.getProperty(BATCH_BOOKING);
        if (s == null) {
            s = System.getProperty(BATCH_BOOKING_OLD);
        }
        if (s != null) {
            return Boolean.parseBoolean(s);
        }
		return null;
	}

    /**
     * Unlike batch booking, an unset property yields false rather than null.
     */
    public static Boolean getInternational() {
        String s = System.getProperty(INTERNATIONAL);
        if (s != null) {
            return Boolean.parseBoolean(s);
        }
        return false;
    }

	public static Boolean isInvertBatchBooking() {
		return Boolean.parseBoolean(System.getProperty(
				INVERT_BATCH_BOOKING, "false"));
	}

	@Deprecated
	public static boolean useClassicConverter() {
		return Boolean.parseBoolean(System.getProperty(
				USE_CSV_CONVERTER_CLASSIC, "false"));
	}

	public static boolean isPrettyXML() {
		return Boolean.parseBoolean(System.getProperty(
				PRETTY_XML, "false"));
	}

	public static String getBaseId() {
		String s = System.getProperty(BASE_ID);
		if (s != null) {
			return s;
		} else {
			// May return null when neither the new nor the old property is set.
			return System.getProperty(BASE_ID_OLD);
		}
	}

	/**
	 * An unknown or illegal charset name falls back to the platform default instead of propagating
	 * the exception.
	 */
	public static Charset getEncoding() {
		try {
			return Charset.forName(System.getProperty(
					ENCODING, Charset.defaultCharset().name()));
		} catch (Exception e) {
			return Charset.defaultCharset();
		}
	}

	/**
	 * Always false, so instant payments are never requested through this setting.
	 */
	public static boolean isCreateInstantPayment() {
		return false;
	}
}
