/*
 * Holds one status entry read from a customer payment status report: the action it concerns, a
 * reason code, and the ids of the partner, user, order and referenced order. The static parse
 * method streams the XML through an EbicsHandler. Its anonymous listener records the host id from
 * the group header, then turns each original payment information block into an entry and hands it
 * to the caller's Listener immediately. Accessors and representation methods then derive display
 * text: localized action and reason messages come from the HACMessage bundle, and the
 * protocol-style text from a separate Protocol bundle. Entries order by timestamp, then by action.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsElementListener;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.ebics.schema.types.TimeStamp;
import de.garvovio.format.ptk2.PTKParser;
import de.garvovio.license.UnsignedJarLicense;
import de.garvovio.util.LocalizableString;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.xml.sax.SAXException;

/**
 * Holds a representation of a single HAC entry.
 */
public class HACEntry implements LocalizableString, Serializable, Comparable<HACEntry>
{
    /**
     * Runs once when the class is first initialized; the license object is built only when the
     * resource is found, and no reference to it is kept.
     */
    static
    {
        InputStream in = PTKParser.class.getResourceAsStream("/de/garvovio/format/iso20022/pain00200103/license"); //$NON-NLS-1$
        if (in != null)
        {
            new UnsignedJarLicense(in);
        }
    }
    
    /**
     * The Action enum marks the action this HAC is refering to.
     * <p>
     * Each order can cause one or more actions.
     */
	public enum Action
    {
        /**
         * Declaration order matters: compareTo breaks timestamp ties by it, and parse matches
         * these names exactly against OrgnlPmtInfId values, so renaming a constant changes which
         * incoming blocks are accepted.
         */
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
         * isFinal treats only these last two constants as final; isSuccess reports true for the
         * positive one and false for the negative one.
         */
        ORDER_HAC_FINAL_POS,
        ORDER_HAC_FINAL_NEG
    }
    
    /**
     * Callback that parse invokes once for each entry it builds, from within the parsing call, in
     * document order.
     */
    public interface Listener
    {
        void handle(HACEntry entry);
    }
    
    private static final long serialVersionUID = 1L;
    
    
    /**
     * Host id and action are fixed at construction; the remaining fields stay non-final so parse
     * can fill them in after using the two-argument constructor.
     */
    private final String hostID;
    private final Action action;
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
    /**
     * Kept as raw text; getTimeStamp parses it on every call, so a malformed value surfaces only
     * there as ParseException, and compareTo and toString(Locale) treat it like a missing one.
     */
    String timeStamp;
    String addtlInfs;
    
    /**
     * The parsed status block this entry was built from; parse sets it through setOpi, and the
     * public constructor takes it directly.
     */
    private OriginalPaymentInformation1 opi;
    
    /**
     * Takes every field as given; action must be non-null for getActionRepresentation, isSuccess
     * and toString to work.
     */
    public HACEntry(String hostID, Action action,
            String partnerID, String userID, String systemID, 
            String orderType, String orderID, String rsn, String fileFormat, 
            String partnerIDRef, String orderTypeRef, String orderIDRef, 
            String timeStamp, String addtlInfs, OriginalPaymentInformation1 opi)
    {
        this.hostID = hostID;
        this.action = action;
        this.partnerID = partnerID;
        this.userID = userID;
        this.systemID = systemID;
        this.orderType = orderType;
        this.orderID = orderID;
        this.rsn = rsn;
        this.fileFormat = fileFormat;
        this.partnerIDRef = partnerIDRef;
        this.orderTypeRef = orderTypeRef;
        this.orderIDRef = orderIDRef;
        this.timeStamp = timeStamp;
        this.addtlInfs = addtlInfs;
        this.opi = opi;
    }
    
    /**
     * Used only by parse, which sets the other fields directly afterwards.
     */
    private HACEntry(String hostID, Action action)
    {
        this.hostID = hostID;
        this.action = action;
    }
    
    /**
     * Return the Action this HAC marks.
     * @return - the Action
     */
    public Action getAction()
    {
        return action;
    }
    
    public String getActionRepresentation(Locale l)
    {
        return getActionRepresentation(l, action);
    }
    
    /**
     * Enum toString here is the constant name, so the key becomes "ActionCode." plus that name.
     */
    public static String getActionRepresentation(Locale l, Action action)
    {
        return getActionRepresentation(l, action.toString());
    }
   
    /**
     * For example FILE_UPLOAD reads key ActionCode.FILE_UPLOAD from HACMessage; a missing key
     * comes back as "!ActionCode.FILE_UPLOAD!".
     */
    public static String getActionRepresentation(Locale l, String action)
    {
        return getStringFromBundle("ActionCode." + action, l); //$NON-NLS-1$
    }
 
    public String getHostID()
    {
        return hostID;
    }
    
    public String getPartnerID()
    {
        return partnerID;
    }
    
    public String getUserID()
    {
        return userID;
    }
    
    public String getSystemID()
    {
        return systemID;
    }
    
    public String getOrderType()
    {
        return orderType;
    }
    
    public String getOrderID()
    {
        return orderID;
    }
    
    public String getRsn()
    {
        return rsn;
    }
    
    public String getFileFormat()
    {
        return fileFormat;
    }
    
    public String getPartnerIDRef()
    {
        return partnerIDRef;
    }
    
    public String getOrderTypeRef()
    {
        return orderTypeRef;
    }
    
    public String getOrderIDRef()
    {
        return orderIDRef;
    }
    
    /**
     * Returns null when no timestamp was set; otherwise TimeStamp.fromString converts the text and
     * throws ParseException if it cannot read it.
     */
    public Date getTimeStamp() throws ParseException
    {
        if (timeStamp == null)
            return null;
        return TimeStamp.fromString(timeStamp);
    }
    
    public String getTimeStampString()
    {
        return timeStamp;
    }
    
    public String getAddtlInfs()
    {
        return addtlInfs;
    }

    /**
     * Referenced order type and id take precedence over the entry's own, independently of each
     * other, and a slash follows the type only when one exists. Example: orderTypeRef "AB1",
     * orderIDRef null and orderID "X2" give "AB1/X2"; with no type at all and orderID "X2" the
     * result is "X2"; with nothing set it is "".
     */
    public String getOrderNumberRepresentation()
    {
        StringBuilder result = new StringBuilder();
        if (orderTypeRef != null) 
        {
            result.append(orderTypeRef);
            result.append('/');
        }
        else if (orderType != null)
        {
            result.append(orderType);
            result.append('/');
        }
        if (orderIDRef != null) result.append(orderIDRef);
        else if (orderID != null) result.append(orderID);
        return result.toString();
    }
    
    public String getReasonMessage(Locale l)
    {
        return getReasonMessage(l, rsn, action);
    }

    /**
     * Null for a missing rsn and for a code that getByIsoCode does not recognize; otherwise
     * resolves through the enum overload.
     */
    public static String getReasonMessage(Locale l, String rsn, Action action)
    {
        if (rsn == null)
            return null;
        HAC30Entry.ReasonCode reasonCode = HAC30Entry.ReasonCode.getByIsoCode(rsn);
        if (reasonCode == null)
            return null;
        return getReasonMessage(reasonCode, l, action);
    }
    
    public static String getReasonMessage(HAC30Entry.ReasonCode reasonCode, Locale l, Action action)
    {
        switch (reasonCode)
        {
            // Codes in this group have one message regardless of action, looked up in HACMessage
            // under the ISO code alone.
            case CORRESPONDING_ORIGINAL_FILE_STILL_NOT_SENT:
            case DATA_SIGN_REQUESTED:
            case DECOMPRESSION_ERROR:
            case DECRYPTION_ERROR:
            case DIFFERENT_ORDER_DATA_IN_SIGNATURES:
            case ELECTRONIC_SIGNATURE_RIGHTS_INSUFFICIENT:
            case ELECTRONIC_SIGNATURES_CORRECT:
            case FILE_NON_READABLE:
            case IDENTICAL_SIGNATURE_FOUND:
            case INCORRECT_FILE_STRUCTURE:
            case INCORRECT_SIGNER_1_CERTIFICATE:
            case INCORRECT_SIGNER_2_CERTIFICATE:
            case INCORRECT_SIGNER_CERTIFICATE:
            case LIMIT_EXCEEDED:
            case NO_DATA_AVAILABLE:
            case NOT_ALLOWED_ACCOUNT:
            case NOT_ALLOWED_PAYMENT:
            case ORDER_CANCELLED:
            case ORDER_FILE_DELETED:
            case ORDER_FORWARDED_FOR_POSTPROCESSING:
            case ORDER_NOT_CANCELLED:
            case ORDER_REJECTED:
            case PROCESSING_OK:
            case PUBLIC_KEY_VERSION_INCORRECT:
            case REPEAT_ORDER:
            case SIGNER_1_CERTIFICATE_NOT_VALID:
            case SIGNER_1_CERTIFICATE_REVOKED:
            case SIGNER_2_CERTIFICATE_NOT_VALID:
            case SIGNER_2_CERTIFICATE_REVOKED:
            case SIGNER_CERTIFICATE_NOT_VALID:
            case SIGNER_CERTIFICATE_REVOKED:
            case SIGNER_CERTIFICATION_AUTHORITY:
            case SIGNER_CERTIFICATION_AUTHORITY_SIGNER_1_NOT_VALID:
            case SIGNER_CERTIFICATION_AUTHORITY_SIGNER_2_NOT_VALID:
            case TRANSFER_ORDER:
            case TRANSFER_TO_SIGN_BY_HAND:
            case UNKNOWN_DATA_SIGN_FORMAT:
            case USER_DOES_NOT_EXIST:
            case USER_NOT_YET_ACTIVATED:
            case USER_SIGNED_MULTIPLE_TIMES:
            case WAITING_TIME_EXPIRED:
                return getStringFromBundle(reasonCode.getIsoCode(), l);
    
            case TRANSMISSION_ABORTED:
            case TRANSMISSION_SUCCESSFUL:
                // The two transmission codes get a key suffix chosen by action: _U for
                // FILE_UPLOAD, _D for FILE_DOWNLOAD, _S for ES_UPLOAD and _U again for every other
                // action; e.g. code C with FILE_DOWNLOAD reads key C_D.
                switch (action)
                {
                    case FILE_UPLOAD:
                        return getStringFromBundle(reasonCode.getIsoCode() + "_U", l); //$NON-NLS-1$
                    case FILE_DOWNLOAD:
                        return getStringFromBundle(reasonCode.getIsoCode() + "_D", l); //$NON-NLS-1$
                    case ES_UPLOAD:
                        return getStringFromBundle(reasonCode.getIsoCode() + "_S", l); //$NON-NLS-1$
                    default:
                        return getStringFromBundle(reasonCode.getIsoCode() + "_U", l); //$NON-NLS-1$
                }
                // Any reason code not listed above is returned as its raw ISO code, untranslated.
                default: return reasonCode.getIsoCode();
        }
        
    }
    
    /**
     * Null or empty userID yields "" even when a partner is known. Partner reference wins over
     * partnerID, and the slash appears only when a partner part exists. Example: partnerIDRef
     * null, partnerID "P1", userID "U7" give "P1/U7"; with no partner at all the result is "U7".
     */
    public String getUserRepresentation()
    {
        if ((userID == null) || (userID.length() == 0))
            return ""; //$NON-NLS-1$
        StringBuilder result = new StringBuilder();
        if (partnerIDRef != null)
            result.append(partnerIDRef);
        else if (partnerID != null)
            result.append(partnerID);
        if (result.length() > 0) result.append('/');
        result.append(userID);
        return result.toString();
    }

    /**
     * Skips null values entirely. Pads the key with spaces to 12 characters before the colon so
     * values line up: "HostID" (6 chars) gets 6 spaces after four leading spaces, then ": value"
     * and CRLF; keys of 12 or more characters get no padding.
     */
    private static void append(StringBuilder sb, String key, String value)
    {
        if (value != null)
        {
            sb.append("    ").append(key); //$NON-NLS-1$
            for (int i = key.length(); i < 12; i++)
                sb.append(' ');
            sb.append(": ").append(value).append("\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Each transfer or signature action counts as successful only when rsn equals the single code
     * listed for it; the constant is the receiver of equals, so a null rsn is simply false.
     * ADDITIONAL and ORDER_HAC_FINAL_POS succeed regardless of rsn, while ORDER_HAC_FINAL_NEG has
     * no case and falls through to false.
     */
    public boolean isSuccess()
    {
       switch (action)
       {
        case FILE_UPLOAD:
        case FILE_DOWNLOAD:
        case ES_UPLOAD:
        case ES_DOWNLOAD:
            return "TS01".equals(rsn); //$NON-NLS-1$
        case ES_VERIFICATION:
        case VEU_VERIFICATION:
            return "DS01".equals(rsn); //$NON-NLS-1$
        case VEU_FORWARDING:
            return "DS06".equals(rsn); //$NON-NLS-1$
        case VEU_VERIFICATION_END:
            return "DS05".equals(rsn); //$NON-NLS-1$
        case VEU_CANCEL_ORDER:
            return "DS03".equals(rsn); //$NON-NLS-1$
           
        case ADDITIONAL:
            return true;
        case ORDER_HAC_FINAL_POS:
            return true;
        }
        
        return false;
    }

    public boolean isFinal()
    {
        return (action == HACEntry.Action.ORDER_HAC_FINAL_NEG) 
                || (action == HACEntry.Action.ORDER_HAC_FINAL_POS);
    }

    /**
     * Builds multi-line protocol text with CRLF line ends. Labels come from the
     * de.garvovio.format.ptk2.Protocol bundle and are followed directly by the value. Each section
     * after the heading is skipped when its leading field is null; e.g. the customer line needs
     * partnerID, then adds userID and, in parentheses, systemID if present.
     */
    @Override
    public String toString(Locale l)
    {
        StringBuilder sb = new StringBuilder();
        
        ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.format.ptk2.Protocol", l);
        
        try
        {
            // The date pattern comes from bundle key PTK_ENTRY_DATE. A missing and an unparseable
            // timestamp both produce the same fixed-width placeholder, so the heading still ends
            // with "HAC " and the action text.
            DateFormat df = new SimpleDateFormat(bundle.getString("PTK_ENTRY_DATE")); //$NON-NLS-1$
            Date date = getTimeStamp();
            if (date != null)
            {
                sb.append(df.format(date));
                sb.append("HAC "); //$NON-NLS-1$
            }
            else
                sb.append("DATE INVALID          HAC "); //$NON-NLS-1$
        }
        catch (ParseException p)
        {
            sb.append("DATE INVALID          HAC "); //$NON-NLS-1$
        }
        sb.append(getActionRepresentation(l));
        sb.append("\r\n"); //$NON-NLS-1$
        
        if (hostID != null)
        {
            sb.append(bundle.getString("HOSTNAME")); //$NON-NLS-1$
            sb.append(hostID);
            sb.append("\r\n"); //$NON-NLS-1$
        }
        
        if (orderType != null)
        {
            sb.append(bundle.getString("ORDER")); //$NON-NLS-1$
            sb.append(orderType);
            if (orderID != null)
            {
                sb.append(" "); //$NON-NLS-1$
                sb.append(orderID);
            }
            sb.append("\r\n"); //$NON-NLS-1$
        }

        if (partnerID != null)
        {
            sb.append(bundle.getString("CUSTOMER")); //$NON-NLS-1$
            sb.append(partnerID);
            if (userID != null)
            {
                sb.append(" "); //$NON-NLS-1$
                sb.append(userID);
            }
            if (systemID != null)
            {
                sb.append(" ("); //$NON-NLS-1$
                sb.append(systemID);
                sb.append(")"); //$NON-NLS-1$
            }
            sb.append("\r\n"); //$NON-NLS-1$
        }

        if (fileFormat != null)
        {
            sb.append(bundle.getString("ORDER")); //$NON-NLS-1$
            sb.append(fileFormat);
            if (orderID != null)
            {
                sb.append(" "); //$NON-NLS-1$
                sb.append(orderID);
            }
            sb.append("\r\n"); //$NON-NLS-1$
        }
        
        if (orderTypeRef != null)
        {
            sb.append(bundle.getString("REFERENCE")); //$NON-NLS-1$
            sb.append(orderTypeRef);
            if (orderIDRef != null)
            {
                sb.append(" "); //$NON-NLS-1$
                sb.append(orderIDRef);
            }
            if (partnerIDRef != null)
            {
                sb.append(" ("); //$NON-NLS-1$
                sb.append(partnerIDRef);
                sb.append(")"); //$NON-NLS-1$
            }
            sb.append("\r\n"); //$NON-NLS-1$
        }
        
        // The reason text comes from getReasonMessage, which localizes through the HACMessage
        // bundle, not the Protocol bundle used for the label.
        if (rsn != null)
        {
            sb.append(bundle.getString("RESULT")); //$NON-NLS-1$
            sb.append(getReasonMessage(l));
            sb.append("\r\n"); //$NON-NLS-1$
        }
        
        // Additional information is set off by a blank line and appended as stored; parse already
        // ends each of its lines with CRLF.
        if (addtlInfs != null)
        {
            sb.append("\r\n"); //$NON-NLS-1$
            sb.append(addtlInfs);
        }
        
        return sb.toString();
    }
    
    /**
     * Lists only non-null fields, in this fixed order, using the padded layout of append;
     * additional info is appended raw at the end.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        append(sb, "HostID", hostID); //$NON-NLS-1$
        append(sb, "Action", action.name()); //$NON-NLS-1$
        append(sb, "TimeStamp", timeStamp); //$NON-NLS-1$
        append(sb, "Rsn", rsn); //$NON-NLS-1$
        append(sb, "PartnerID", partnerID); //$NON-NLS-1$
        append(sb, "UserID", userID); //$NON-NLS-1$
        append(sb, "SystemID", systemID); //$NON-NLS-1$
        append(sb, "OrderType", orderType); //$NON-NLS-1$
        append(sb, "FileFormat", fileFormat); //$NON-NLS-1$
        append(sb, "OrderID", orderID); //$NON-NLS-1$
        append(sb, "PartnerIDRef", partnerIDRef); //$NON-NLS-1$
        append(sb, "OrderTypeRef", orderTypeRef); //$NON-NLS-1$
        append(sb, "OrderIDRef", orderIDRef); //$NON-NLS-1$
        if (addtlInfs != null)
            sb.append(addtlInfs);
        return sb.toString();
    }
    
    /**
     * Parses without schema validation, with Document as the only registered root. Each entry
     * reaches listener from inside handler.parse; SAXException and IOException from the handler
     * propagate to the caller.
     */
    public static void parse(final Listener listener, InputStream is) throws SAXException, IOException
    {
        RootChoiceParser rootParser = new RootChoiceParser();
        rootParser.addPossibleRoot(Document.class);
        EbicsHandler handler = new EbicsHandler(rootParser);
        // our hac are no full ebics documents, so we can't validate
        // but parsing the structure is enough for now...
        handler.setValidate(false);
        // State shared between the two callbacks: opis holds the report's block list found in
        // startElement, and hostId is taken from the group header and reused for every later
        // entry.
        EbicsElementListener hacListener = new EbicsElementListener()
        {
            List<OriginalPaymentInformation1> opis;
            String hostId;
            @Override
            public void endElement(EbicsElement element)
            {
                if (element instanceof GroupHeader36) {
                    // The host id is the first Othr id under the initiating party's organisation
                    // id; the group header must end before the payment information blocks for
                    // entries to carry it, which matches the report's element order.
                    hostId = ((GroupHeader36) element).getInitgPty().getId().getChoice1().getOrgId().getOthrs().get(0).getId().getValue();
                }
                if (element instanceof OriginalPaymentInformation1)
                {
                    // Requires startElement to have stored the report's list first; the list is
                    // emptied each time a block is handled.
                    opis.clear();
                    OriginalPaymentInformation1 opi = (OriginalPaymentInformation1) element;
                    HACEntry hac;
                    try
                    {
                        // OrgnlPmtInfId must equal an Action constant name exactly, e.g.
                        // "FILE_UPLOAD"; any other value, or any exception while building, drops
                        // the block silently without a listener call.
                        hac = new HACEntry(hostId, Action.valueOf(opi.getOrgnlPmtInfId().getValue()));
                        hac.setOpi(opi);
                    }
                    catch (Exception e)
                    {
                        return;
                    }
                    // Only the first status reason information is read; its reason code becomes
                    // rsn, and rsn stays null when no reason choice is present.
                    StatusReasonInformation8 sri = opi.getStsRsnInfs().get(0);
                    StatusReason6Choice src = sri.getRsn();
                    if (src != null)
                        hac.rsn = src.getChoice1().getCd().getValue();
                    // Each Othr id is routed by its proprietary scheme name, matched
                    // case-sensitively; unmatched names are ignored, and a name that repeats
                    // overwrites the earlier value.
                    for (GenericOrganisationIdentification1 goi : sri.getOrgtr().getId().getChoice1().getOrgId().getOthrs())
                    {
                        String key = goi.getSchmeNm().getChoice1().getPrtry().getValue();
                        String value = goi.getId().getValue();
                        if (key.equals("UserID"))
                        {
                            hac.userID = value;
                        } else if (key.equals("PartnerID"))
                        {
                            hac.partnerID = value;
                        } else if (key.equals("FileFormat"))
                        {
                            hac.fileFormat = value;
                        } else if (key.equals("OrderID"))
                        {
                            hac.orderID = value;
                        } else if (key.equals("OrderType"))
                        {
                            hac.orderType = value;
                        } else if (key.equals("TimeStamp"))
                        {
                            hac.timeStamp = value;
                        } else if (key.equals("SystemID"))
                        {
                            hac.systemID = value;
                        } else if (key.equals("PartnerIDRef"))
                        {
                            hac.partnerIDRef = value;
                        } else if (key.equals("OrderTypeRef"))
                        {
                            hac.orderTypeRef = value;
                        } else if (key.equals("OrderIDRef"))
                        {
                            hac.orderIDRef = value;
                        }
                    }
                    // Joins all AddtlInf texts, each followed by CRLF, so lines "a" and "b" become
                    // "a\r\nb\r\n"; with none present, addtlInfs stays null.
                    if (!sri.getAddtlInfs().isEmpty()) {
                        StringBuilder sb = new StringBuilder();
                        for (Max105Text t : sri.getAddtlInfs())
                        {
                            sb.append(t.getValue()).append("\r\n");
                        }
                        hac.addtlInfs = sb.toString();
                    }
                    listener.handle(hac);
                }
            }
            
            @Override
            public void startElement(String uri, String localName, EbicsElement element)
            {
                // Captures the list object returned by getOrgnlPmtInfAndStss as soon as the
                // report's start tag is seen, before any of its blocks end.
                if (element instanceof CustomerPaymentStatusReportV03)
                {
                    this.opis = ((CustomerPaymentStatusReportV03) element).getOrgnlPmtInfAndStss();
                }
            }
        };
        handler.setListener(hacListener);
        handler.parse(is, (String) null);
    }
    
    /**
     * Loads the HACMessage bundle for the locale on each call. A missing key yields the key
     * wrapped in exclamation marks, e.g. "!ActionCode.ADDITIONAL!". A missing bundle throws
     * MissingResourceException from getBundle, which sits outside the try.
     */
    private static String getStringFromBundle(String key, Locale l)
    {
        ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.format.iso20022.pain00200103.HACMessage", l); //$NON-NLS-1$
        try
        {
            return bundle.getString(key);
        }
        catch (MissingResourceException missing)
        {
            return "!" + key + "!"; //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Orders by timestamp: unreadable timestamps count as missing, and missing ones sort first.
     * Equal or both-missing timestamps fall back to Action declaration order; e.g. two entries
     * without timestamps, FILE_UPLOAD against ES_UPLOAD, compare negative because FILE_UPLOAD is
     * declared first. A null argument sorts this entry after it.
     */
    @Override
    public int compareTo(HACEntry o)
    {
        int result = 0;
        if (o == null) return 1;
        
        Date myTimeStamp;
        try { myTimeStamp = getTimeStamp();} catch (ParseException e) {myTimeStamp = null;}
        Date otherTimeStamp;
        try { otherTimeStamp = o.getTimeStamp();} catch (ParseException e) {otherTimeStamp = null;}
        
        if (myTimeStamp == null)
        {
            if (otherTimeStamp != null)
                result = -1;
        } else if (otherTimeStamp != null) 
            result = myTimeStamp.compareTo(otherTimeStamp);
        else result = 1;
        
        if (result == 0) result = action.compareTo(o.action);
       
        return result;
    }

    /**
     * Null when the public constructor was given null and setOpi was never called.
     */
    public OriginalPaymentInformation1 getOpi()
    {
        return opi;
    }

    public void setOpi(OriginalPaymentInformation1 opi)
    {
        this.opi = opi;
    }
}
