/*
 * Reports the outcome of a transfer: a main result, the encryption and compression flags, the
 * order reference, customer and user. An additional result, file name and ticket can be set after
 * construction. getResults and appendText both list the main result first. Next come the
 * encryption and compression codes, unless hideComEnc is set, and last the additional result.
 */
package de.garvovio.format.ptk2;

import java.util.Locale;
import java.util.ResourceBundle;

public class TransferResult implements ResultInfo {

    private static final long serialVersionUID = 1L;

    private final boolean compression, encryption;
    private final OrderInfo reference;
    private final Result result;
    private final UserInfo userInfo;
    private final String customerId;
    private Result additionalResult = null;
    private String filename = null;
    private DisplayMessage ticket;
    /**
     * When true, the encryption and compression codes are left out of getResults and appendText;
     * it is set by the Boolean constructor or by setHideComEnc.
     */
    private boolean hideComEnc = false;
    
    public TransferResult(
            final Result mainResult,
            final OrderInfo reference,
            final String customerId,
            final UserInfo userInfo,
            final boolean encryption,
            final boolean compression)
    {
        this.result = mainResult;
        this.reference = reference;
        this.customerId = customerId;
        this.userInfo = userInfo;
        this.encryption = encryption;
        this.compression = compression;
    }
    
    /**
     * Null flags count as false, and the codes are hidden only when both flags are null. So a null
     * encryption with compression true still reports UNENCRYPTED and COMPRESSED.
     */
    public TransferResult(
            final Result mainResult,
            final OrderInfo reference,
            final String customerId,
            final UserInfo userInfo,
            final Boolean encryption,
            final Boolean compression)
    {
        this.result = mainResult;
        this.reference = reference;
        this.customerId = customerId;
        this.userInfo = userInfo;
        this.encryption = encryption != null ? encryption.booleanValue() : false;
        this.compression = compression != null ? compression.booleanValue() : false;
        this.hideComEnc = (compression == null && encryption == null);
    }
    
    /**
     * Compares by identity, which works because Result keeps one registered instance per id, even
     * across serialization.
     */
    public boolean isSuccess() {
        return result == Result.OK;
    }

    public Result getResult() {
        return result;
    }

    public Result getAdditionalResult() {
        return additionalResult;
    }

    public void setAdditionalResult(final Result additionalResult) {
        this.additionalResult = additionalResult;
    }

    public DisplayMessage getTicket() {
        return ticket;
    }

    public void setTicket(final DisplayMessage ticket) {
        this.ticket = ticket;
    }

    public OrderInfo getReference() {
        return reference;
    }

    /**
     * The array length depends on both options: with the codes hidden it has 1 or 2 entries,
     * otherwise 3 or 4. For example, OK with encryption true, compression false and no additional
     * result gives [OK, ENCRYPTED, UNCOMPRESSED]. Setting an additional result adds it as a fourth
     * entry.
     */
    public Result[] getResults() {
        Result[] r = null;
        if (hideComEnc) {
            r = new Result[additionalResult == null ? 1 : 2];
            r[0] = result;
            if (additionalResult != null)
                r[1] = additionalResult;
        }
        else {
            r = new Result[additionalResult == null ? 3 : 4];
            r[0] = result;
            r[1] = encryption ? Result.ENCRYPTED : Result.UNENCRYPTED;
            r[2] = compression ? Result.COMPRESSED : Result.UNCOMPRESSED;
            if (additionalResult != null)
                r[3] = additionalResult;
        }
        return r;
    }

    /**
     * Requires OK as the main result and FINISHED_MANUAL_RELEASE as the additional result; OK
     * alone is success but not final success.
     */
    public boolean isFinalSuccess() {
        return isSuccess() && Result.FINISHED_MANUAL_RELEASE.equals(additionalResult);
    }

    public boolean isEncrypted() {
        return encryption;
    }

    public boolean isCompressed() {
        return compression;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(final String filename) {
        this.filename = filename;
    }

    public void appendText(
            final StringBuilder sb,
            final ResourceBundle bundle) {
        // The locale is taken from the bundle, so the result texts use the same locale as the
        // labels.
        final Locale locale = bundle.getLocale();
        if (reference != null) {
            sb.append(bundle.getString("REFERENCE"));
            reference.append(sb);
            sb.append(ProtocolMessage.NEXT_LINE);
        }
        if (customerId != null) {
            sb.append(bundle.getString("CUSTOMER"));
            sb.append(customerId);
            sb.append(ProtocolMessage.NEXT_LINE);
        }
        // userInfo is used without a null check, so it must be non-null. The USER line is skipped
        // only when its text is empty, which with UserInfo.toString means an empty user id and no
        // customer id or long name.
        if (userInfo.toString().length() > 0) {
            sb.append(bundle.getString("USER"));
            sb.append(userInfo);
            sb.append(ProtocolMessage.NEXT_LINE);
        }
        sb.append(bundle.getString("RESULT"));
        sb.append(result.toString(bundle.getLocale()));
        if (!hideComEnc) {
            sb.append(ResultInfo.NEXT_RESULT);
            sb.append((encryption ? Result.ENCRYPTED : Result.UNENCRYPTED).toString(locale));
            sb.append(ResultInfo.NEXT_RESULT);
            sb.append((compression ? Result.COMPRESSED : Result.UNCOMPRESSED).toString(locale));
        }
        if (additionalResult != null) {
            sb.append(ResultInfo.NEXT_RESULT);
            sb.append(additionalResult.toString(locale));
        }
        if (filename != null) {
            sb.append(ProtocolMessage.NEXT_LINE);
            sb.append(bundle.getString("FILENAME"));
            DisplayResult.appendFilename(sb, filename);
        }
        // The ticket follows after an empty line, and the output does not end with a line break.
        if (ticket != null) {
            sb.append(ProtocolMessage.NEXT_LINE);
            sb.append(ProtocolMessage.NEXT_LINE);
            ticket.appendText(bundle.getLocale(), sb);
        }
    }
    
    public void setHideComEnc(boolean hideComEnc) {
        this.hideComEnc = hideComEnc;
    }
    
}
