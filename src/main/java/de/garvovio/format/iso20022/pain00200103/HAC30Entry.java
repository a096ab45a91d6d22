package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.schema.BTF;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.ebics.schema.types.TimeStamp;
import de.garvovio.format.ptk2.PTKParser;
import de.garvovio.license.UnsignedJarLicense;
import de.garvovio.util.LocalizableString;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.xml.sax.SAXException;

/**
 * A single entry of a HAC message.
 *
 **/

public class HAC30Entry implements LocalizableString, Serializable, Comparable<HAC30Entry> {

    private static final long serialVersionUID = 1L;
    private final String hostID;

    private final Action action;

    boolean h005;
    String partnerID;
    String userID;
    String systemID;
    String orderType;
    String orderID;
    String rsn;
    String fileFormat;
    String partnerIDRef;
    String orderTypeRef;
    String orderIDRef;
    String timeStamp;
    String addtlInfs;

    BTF btf;
    BTF btfRef;

    byte [] opi;

    static {
        // The license resource is read once when the class is loaded; when it is absent no license
        // object is created.
        final InputStream in = PTKParser.class.getResourceAsStream("/de/garvovio/format/iso20022/pain00200103/license");
        if(in!=null) {
            new UnsignedJarLicense(in);
        }
    }

    public enum HACState {
        /** All ok. Nothing must be done. */
        OK,
        /** In principal not ok, but can be corrected. */
        NOK,
        /** The corresponding order has been cancelled. Nothing must be done. */
        CANCELLED,
        /** The signature process is finished and actually everything looks ok. */
        PROBABELY_OK,
        /** The signaure process is finished but an error occured. */
        PROBABELY_NOK,
    }

    public enum Action {
        FILE_UPLOAD,
        FILE_DOWNLOAD,
        ES_UPLOAD,
        ES_DOWNLOAD,
        ES_VERIFICATION,
        VEU_FORWARDING,
        VEU_VERIFICATION,
        VEU_VERIFICATION_END,
        VEU_CANCEL_ORDER,
        ADDITIONAL,
        /**
         * Might be still processed.
         */
        ORDER_HAC_FINAL_POS,
        /**
         * Will not be processed.
         */
        ORDER_HAC_FINAL_NEG,
        /* for ordertypes, that might be positive or negative */
        ORDER_HAC_FINAL
    }


    /**
     * Reason codes (Rsn) of HAC entries together with their ISO codes.
     */

    public enum ReasonCode {

        /** [de] Limit überschritten */
        LIMIT_EXCEEDED("AM21"),

        /** [de] Elektronische Unterschriften korrekt */
        ELECTRONIC_SIGNATURES_CORRECT("DS01")
        ,
        /** [de] Auftrag abgebrochen */
        ORDER_CANCELLED("DS02"),
        /** [de] Auftrag nicht abgebrochen */
        ORDER_NOT_CANCELLED("DS03"),
        /** [de] Auftrag abgewiesen */
        ORDER_REJECTED("DS04"),

        /** [de] Auftrag der Nachbearbeitung überlassen */
        ORDER_FORWARDED_FOR_POSTPROCESSING("DS05"),
        /** [de] Überträgungsauftrag */
        TRANSFER_ORDER("DS06"),

        /** [de] Verarbeitung ok */
        PROCESSING_OK("DS07")
        /** [de] Dekomprimierungsfehler */
        ,
        DECOMPRESSION_ERROR("DS08"),
        /** [de] Entschlüsselungsfehler */
        DECRYPTION_ERROR("DS09")
        /** [de] Unterzeichner 1: Zertifikat gesperrt */
        ,
        SIGNER_1_CERTIFICATE_REVOKED("DS10"),
        /** [de] Unterzeichner 1: Zertifikat nicht mehr gültig */
        SIGNER_1_CERTIFICATE_NOT_VALID("DS11"),
        /** [de] Unterzeichner 1: Inkorrektes  Zertifikat */
        INCORRECT_SIGNER_1_CERTIFICATE("DS12")
        /** [de] Unterzeichner 1: Zertifizierungsstelle nicht gültig */
        ,
        SIGNER_CERTIFICATION_AUTHORITY_SIGNER_1_NOT_VALID("DS13"),
        /** [de] Host-ID, User-ID oder Partner-ID nicht bekannt */
        USER_DOES_NOT_EXIST("DS14"),

        /** [de] Identische Unterschrift/Fehler bei der Aufnahme des Auftrags */
        IDENTICAL_SIGNATURE_FOUND("DS15"),
        /** [de] Ungültige Schlüsselversion */
        PUBLIC_KEY_VERSION_INCORRECT("DS16"),
        /** [de] Signaturen nicht auf gleiche Daten */
        DIFFERENT_ORDER_DATA_IN_SIGNATURES("DS17"),
        /** [de] Nicht erlaubte Order-Wiederholung */
        REPEAT_ORDER("DS18"),
        /** [de] Unzureichende elektronische Signaturberechtigung */
        ELECTRONIC_SIGNATURE_RIGHTS_INSUFFICIENT("DS19"),
        /** [de] Unterzeichner 2: Zertifikat gesperrt */
        SIGNER_2_CERTIFICATE_REVOKED("DS20"),
        /** [de] Unterzeichner 2: Zertifikat nicht mehr gültig */
        SIGNER_2_CERTIFICATE_NOT_VALID("DS21"),
        /** [de] Unterzeichner 2: Inkorrektes Zertifikat */
        INCORRECT_SIGNER_2_CERTIFICATE("DS22"),
        /** [de] Unterzeichner 2: Zertifizierungsstelle nicht gültig */
        SIGNER_CERTIFICATION_AUTHORITY_SIGNER_2_NOT_VALID("DS23"),
        /** [de] Warte-Zeit abgelaufen */
        WAITING_TIME_EXPIRED("DS24"),
        /** [de] op.-Auftrags-Datei gelöscht */
        ORDER_FILE_DELETED("DS25"),
        /** [de] User hat mehrfach signiert */
        USER_SIGNED_MULTIPLE_TIMES("DS26"),
        /** [de] User ist noch nicht freigeschaltet */
        USER_NOT_YET_ACTIVATED("DS27"),

        /** [de] Datensignierung erbeten */
        DATA_SIGN_REQUESTED("DS0A"),
        /** [de] Unbekanntes Dateiformat für die E-Signierung */
        UNKNOWN_DATA_SIGN_FORMAT("DS0B"),
        /** [de] Unterzeichner: Zertifikat gesperrt */
        SIGNER_CERTIFICATE_REVOKED("DS0C"),
        /** [de] Unterzeichner: Zertifikat nicht mehr gültig */
        SIGNER_CERTIFICATE_NOT_VALID("DS0D"),
        /** [de] Unterzeichner: Inkorrekte Zertifikat */
        INCORRECT_SIGNER_CERTIFICATE("DS0E"),
        /** [de] Unterzeichners: Zertifizierungsstelle nicht gültig */
        SIGNER_CERTIFICATION_AUTHORITY("DS0F"),
        /** [de] Nicht zugelassene Zahlungsart */
        NOT_ALLOWED_PAYMENT("DS0G"),
        /** [de] Nicht zugelassene Kontoverbindung */
        NOT_ALLOWED_ACCOUNT("DS0H"),


        /** [de] Gehörige Originaldatei ist weiterhin nicht eingereicht */
        CORRESPONDING_ORIGINAL_FILE_STILL_NOT_SENT("ID01"),

        /** [de] Uebertragung abgebrochen */
        TRANSMISSION_ABORTED("TA01"),

        /** [de] Datenbereitstellung fehlgeschlagen */
        NO_DATA_AVAILABLE("TD01"),
        /** [de] Datei nicht lesbar/decodierbar */
        FILE_NON_READABLE("TD02"),
        /** [de] Inkorrekte Dateistruktur */
        INCORRECT_FILE_STRUCTURE("TD03"),
        /** [de] Uebertragung erfolgreich */
        TRANSMISSION_SUCCESSFUL("TS01"),
        /** [de] Übergabe an Verteilte Elektronische Unterschrift */
        TRANSFER_TO_SIGN_BY_HAND("TS04");


        private final String isoCode;

        ReasonCode(final String isoCode) {
            this.isoCode = isoCode;
        }

        /**
         * Return the instance of the type object related to the specified ISO CODe.
         */
        public static ReasonCode getByIsoCode(String isoCode) {
            for(ReasonCode reasonCode: ReasonCode.values()) {
                if(reasonCode.isoCode.equals(isoCode)) return reasonCode;
            }
            return null;
        }

        public String getIsoCode() {
            return isoCode;
        }
    }


    public HAC30Entry(String hostID,
                      Action action,
                      String partnerID,
                      String userID,
                      String orderType,
                      String orderID,
                      String rsn,
                      String fileFormat,
                      BTF btf,
                      String timeStamp,
                      String addtlInfs
    ) {
        this.hostID = hostID;
        this.action = action;
        this.partnerID = partnerID;
        this.userID = userID;
        this.orderType = orderType;
        this.orderID = orderID;
        this.rsn = rsn;
        this.fileFormat = fileFormat;
        this.btf = btf;
        // A BTF marks the entry as h005; the flag is also set by ensureBTF and ensureBTFRef.
        if(btf != null) {
            h005 = true;
        }
        this.timeStamp = timeStamp;
        this.addtlInfs = addtlInfs;
    }

    /**
     * Leaves all other fields unset, to be filled in from within the package.
     */
    HAC30Entry(String hostID,
               Action action) {
        this.hostID = hostID;
        this.action = action;
    }

    public Action getAction() {
        return action;
    }


    /**
     * Get a localized representation of action.
     *
     * You may want to have a look at
     * {@link LocalizableString}.
     *
     * @param rb resource bundle to translate with
     * @return localized representation
     */
    private String getActionRepresentation(ResourceBundle rb) {
        return rb.getString("ActionCode."+action.toString());
    }

    /**
     * Get a localized representation of action.
     *
     * You may want to have a look at
     * {@link LocalizableString}.
     *
     * @param l locale to translate to
     * @return localized representation
     */
    public String getActionRepresentation(Locale l) {
        String ret=HACEntry.getActionRepresentation(l, action.toString());
        return ret;
    }


    /**
     * Get a localized representation of any action.
     * @param l Locale to translate into.
     * @param action to translate
     * @return Localized string
     * @see #getActionRepresentation(Locale)
     */
    public static String getActionRepresentation(Locale l, Action action) {
        String ret=HACEntry.getActionRepresentation(l, action.toString());
        return ret;
    }

    public String getHostID() {
        return hostID;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getUserID() {
        return userID;
    }

    public String getSystemID() {
        return systemID;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getRsn() {
        return rsn;
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public String getPartnerIDRef() {
        return partnerIDRef;
    }

    public String getOrderTypeRef() {
        return orderTypeRef;
    }

    public String getOrderIDRef() {
        return orderIDRef;
    }

    public Date getTimeStamp() throws ParseException{
        if(timeStamp==null) return null;
        return TimeStamp.fromString(timeStamp);
    }

    public String getTimeStampString() {
        return timeStamp;
    }

    public String getAddtlInfs() {
        return addtlInfs;
    }

    public String getReasonMessage(Locale l) {
      return getReasonMessage(ResourceBundle.getBundle("de.garvovio.format.iso20022.pain00200103.HACMessage", l));
    }

    public static String getReasonMessage(Locale l, String rsn, Action action) {
        return getReasonMessage(ResourceBundle.getBundle("de.garvovio.format.iso20022.pain00200103.HACMessage", l), rsn, action);
    }

    public static String getReasonMessage(ResourceBundle bundle, String rsn, Action action) {
      if (rsn == null) return null;
      // TS01 and TA01 have direction-specific texts; keys are rsn plus "_D" for FILE_DOWNLOAD,
      // "_S" for ES_UPLOAD and "_U" for everything else, e.g. "TS01_U". These keys are looked up
      // without a fallback, so a missing one throws MissingResourceException.
      if(ReasonCode.TRANSMISSION_SUCCESSFUL.getIsoCode().equals(rsn) || ReasonCode.TRANSMISSION_ABORTED.getIsoCode().equals(rsn)) {
          switch(action) {
              case FILE_DOWNLOAD:
                  return bundle.getString(rsn+"_D");
              case ES_UPLOAD:
                  return bundle.getString(rsn+"_S");
              default:
                  return bundle.getString(rsn+"_U");
          }
      }
      // Other codes fall back to the raw rsn when the bundle has no entry, e.g. an unknown "XY99"
      // is returned as is.
      try {
        return bundle.getString(rsn);
      } catch(MissingResourceException mre) {
        // no translation available: fall back to the raw code
      }
      return rsn;
    }

    private String getReasonMessage(ResourceBundle bundle) {
        return getReasonMessage(bundle, rsn, action);

    }

    /**
     * Prints nothing for null values; keys shorter than 12 characters are padded with spaces to
     * 12, e.g. "Rsn" gets 9 spaces, so the colons line up.
     */
    private static void append(StringBuilder sb, String key, String value) {
        if(value!=null) {
            sb.append("    ").append(key);
            for(int i=key.length(); i<12; i++) sb.append(' ');
            sb.append(": ").append(value).append("\r\n");
        }
    }

    /**
     * Detect, if an action and a rsn code indicates success
     *
     */
    public static boolean isSuccess(int action, String rsn) {
        final Action[] actions = Action.values();
        if(action>=0 && action<actions.length) {
              return isSuccess(actions[action], rsn);
        }
        return false;
    }

    /**
     * Unknown ordinals are rendered as the number itself, e.g. 99 gives "99".
     */
    public static String getSymbolicActionName(int action) {
        final Action[] actions = HAC30Entry.Action.values();
        if(action>=0 && action<actions.length) {
            return actions[action].name();
        }
        return String.valueOf(action);
    }

    /**
     * Detect, if an action and a rsn code indicates success
     *
     */
    public static boolean isSuccess(Action action, String rsn) {
        // Success depends on the pair of action and reason code, not on the code alone;
        // ORDER_HAC_FINAL_NEG, ORDER_HAC_FINAL and any unlisted code yield false.
        switch(action) {
            case FILE_UPLOAD:
            case FILE_DOWNLOAD:
            case ES_UPLOAD:
            case ES_DOWNLOAD:
                return ReasonCode.TRANSMISSION_SUCCESSFUL.getIsoCode().equals(rsn);
            case ES_VERIFICATION:
            case VEU_VERIFICATION:
                // Handing over to distributed signing counts as success for verification,
                // alongside DS01.
                if(ReasonCode.TRANSFER_TO_SIGN_BY_HAND.getIsoCode().equals(rsn)) {
                    return true;
                }
                return ReasonCode.ELECTRONIC_SIGNATURES_CORRECT.getIsoCode().equals(rsn);
            case VEU_FORWARDING:
                return ReasonCode.TRANSFER_ORDER.getIsoCode().equals(rsn);
            case VEU_VERIFICATION_END:
                return ReasonCode.ORDER_FORWARDED_FOR_POSTPROCESSING.getIsoCode().equals(rsn);
            case VEU_CANCEL_ORDER:
                // For a cancel request, "order not cancelled" is what counts as success here.
                return ReasonCode.ORDER_NOT_CANCELLED.getIsoCode().equals(rsn);
            case ADDITIONAL:
                return true;
            case ORDER_HAC_FINAL_POS:
                return true;
        }
        return false;
    }

    public boolean isSuccess() {
        return isSuccess(action, rsn);
    }

    /**
     * Maps this entry onto a running per-order state; lastState is the state derived from earlier
     * entries of the same order and is returned unchanged when this action says nothing new (for
     * example ADDITIONAL or FILE_UPLOAD).
     */
    public HACState getProbableFinalSuccess(HACState lastState) {
        switch(action) {
            case ES_VERIFICATION:
            case VEU_VERIFICATION_END:
                // Verification results only count as a probable final state for entries carrying a
                // BTF (h005); otherwise null is returned, which also replaces any lastState.
                return h005 ? (isSuccess() ? HACState.PROBABELY_OK : HACState.PROBABELY_NOK)
                : null;
            case VEU_CANCEL_ORDER:
                if(ReasonCode.ORDER_CANCELLED.getIsoCode().equals(rsn)) {
                    return HACState.CANCELLED;
                }
                break;
            case ORDER_HAC_FINAL_POS:
                // A positive final entry does not override an earlier cancellation.
                return lastState==HACState.CANCELLED ? HACState.CANCELLED : HACState.OK;
            case ORDER_HAC_FINAL_NEG:
                return HACState.NOK;
            // Falls through to default when lastState is CANCELLED, NOK-free or null, so the
            // previous state is kept.
            case ORDER_HAC_FINAL:
                if(lastState==HACState.PROBABELY_OK || lastState==HACState.OK) return HACState.PROBABELY_OK;
                if(lastState==HACState.PROBABELY_NOK || lastState==HACState.NOK) return HACState.NOK;
            default:
                break;
        }
        return lastState;
    }



    /**
     * Produce a string that mimics an entry in EBICS PTK files.
     *
     */
    @Override
    public String toString(Locale l) {
        StringBuilder sb=new StringBuilder();
        ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.format.ptk2.Protocol", l);
        ResourceBundle hac30b = ResourceBundle.getBundle("de.garvovio.format.iso20022.pain00200103.HACMessage", l);
        // A missing time stamp is treated like an unparsable one and gets the fallback text.
        try {
            DateFormat df=new SimpleDateFormat(bundle.getString("PTK_ENTRY_DATE"));
            Date date=getTimeStamp();
            if(date==null) throw new ParseException("no time stamp", 0);
            sb.append(df.format(date));
            sb.append("HAC ");
        } catch(ParseException p) {
            // The fallback text keeps the line layout of a dated entry.
            sb.append("DATE INVALID          HAC ");
        }
        sb.append(getActionRepresentation(hac30b)).append("\r\n");
        if(hostID!=null) {
            sb.append(bundle.getString("HOSTNAME")).append(hostID).append("\r\n");
        }
        if(orderType!=null) {
            sb.append(bundle.getString("ORDER")).append(orderType);
            if(orderID!=null) sb.append(" ").append(orderID);
            sb.append("\r\n");
        }
        if(partnerID!=null) {
            sb.append(bundle.getString("CUSTOMER")).append(partnerID);
            if(userID!=null) sb.append(" ").append(userID);
            if(systemID!=null) sb.append(" (").append(systemID).append(")");
            sb.append("\r\n");
        }
        // The file format is printed under the same ORDER label as the order type.
        if(fileFormat!=null) {
            sb.append(bundle.getString("ORDER")).append(fileFormat);
            if(orderID!=null) sb.append(" ").append(orderID);
            sb.append("\r\n");
        }
        if(orderTypeRef!=null) {
            sb.append(bundle.getString("REFERENCE")).append(orderTypeRef);
            if(orderIDRef!=null) sb.append(" ").append(orderIDRef);
            if(partnerIDRef!=null) sb.append(" (").append(partnerIDRef).append(")");
            sb.append("\r\n");
        }
        if(rsn!=null) {
            sb.append(bundle.getString("RESULT")).append(getReasonMessage(hac30b)).append("\r\n");
        }
        if(addtlInfs != null) {
            sb.append("\r\n").append(addtlInfs);
        }
        return sb.toString();
    }

    /**
     * Produce a string based representation of the strings
     * and elements represented by this object.
     */
    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();

        append(sb, "HostID", hostID);
        // Action must not be null here, unlike the other fields.
        append(sb, "Action", action.name());
        append(sb, "TimeStamp", timeStamp);
        append(sb, "Rsn", rsn);
        append(sb, "PartnerID", partnerID);
        append(sb, "UserID", userID);
        append(sb, "SystemID", systemID);
        append(sb, "OrderType", orderType);
        append(sb, "FileFormat", fileFormat);
        append(sb, "OrderID", orderID);
        append(sb, "PartnerIDRef", partnerIDRef);
        append(sb, "OrderTypeRef", orderTypeRef);
        append(sb, "OrderIDRef", orderIDRef);
        if(btf!=null) append(sb, "BTF", BTFTranslator.convertToString(btf.getService()));
        if(btfRef!=null) append(sb, "BTFRef", BTFTranslator.convertToString(btfRef.getService()));
        if(addtlInfs!=null) sb.append(addtlInfs);
        return sb.toString();
    }

    /**
     * Compare two HAC entries by their time stamps, then by their actions.
     *
     */
    @Override
    public int compareTo(HAC30Entry o) {
        // Order: null other sorts first, then entries whose time stamp is missing or unparsable
        // sort before dated ones, then by time, then by Action ordinal.
        int result=0;
        if(o==null) return 1;
        Date myTimeStamp;
        try {
            myTimeStamp=getTimeStamp();
        } catch(ParseException p) {
            myTimeStamp=null;
        }
        Date otherTimeStamp;
        try {
            otherTimeStamp=o.getTimeStamp();
        } catch(ParseException p) {
            otherTimeStamp=null;
        }
        if(myTimeStamp==null) {
            if(otherTimeStamp!=null) result=-1;
        } else {
            if(otherTimeStamp!=null) {
                result=myTimeStamp.compareTo(otherTimeStamp);
            } else {
                result=1;
            }
        }
        if(result==0) result=action.compareTo(o.action);
        return result;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Auxiliary data
    // ---------------------------------------------------------------------------------------------------------------

    public byte[] getOpi() {
        return opi;
    }

    public BTF getBTF() {
        return btf;
    }

    /**
     * Creates the BTF lazily and always marks the entry as h005, even when the BTF already
     * existed.
     */
    BTF ensureBTF() {
        h005 = true;
        if(btf==null) {
            btf = new BTF();
        }
        return btf;
    }

    BTF ensureBTFRef() {
        h005 = true;
        if(btfRef==null) {
            btfRef = new BTF();
        }
        return btfRef;
    }

    public BTF getBTFRef() {
        return btfRef;
    }

    /**
     * The referenced order's BTF takes precedence over this entry's own BTF; the same preference
     * applies to order ID and order type below.
     */
    public String getBTFString() {
        if(btfRef!=null) return BTFTranslator.convertToString(btfRef.getService());
        if(btf!=null) return BTFTranslator.convertToString(btf.getService());
        return null;
    }

    public String getOrderIdString() {
        if(orderIDRef!=null) return orderIDRef;
        return orderID;
    }

    public String getOrderTypeString() {
        if(orderTypeRef!=null) return orderTypeRef;
        return orderType;
    }

    /**
     * Parses the stored raw bytes on every call; returns null when no OPI bytes are set, and wraps
     * parse and IO failures in an unchecked exception.
     */
    public OriginalPaymentInformation1 getOpiElement() {
        if(opi==null) return null;
        RootChoiceParser p=new RootChoiceParser();
        p.addPossibleRoot(null, "OrgnlPmtInfAndSts", OriginalPaymentInformation1.class);
        try {
            return (OriginalPaymentInformation1) EbicsHandler.parse(new ByteArrayInputStream(opi), p, null);
        } catch(SAXException| IOException s) {
            throw new RuntimeException(s);
        }
    }


}
