/*
 * Reports the outcome of a signature check: a main result plus optional additional results,
 * per-user signature messages, the users involved, a file name and a ticket. getResults flattens
 * these codes into one array. appendText first lists the users, then renders the results in the
 * same order as getResults.
 */
package de.garvovio.format.ptk2;

import java.util.ResourceBundle;

public class SignatureResult implements ResultInfo {

    private static final long serialVersionUID = 1L;

    private final Result result;
    private final String filename;
    private final DisplayMessage ticket;
    private final UserInfo[] userInfos;
    private final UserSignatureMessage[] messages;
    private final boolean ds;
    /**
     * Unlike the other fields, this one can change: it stays null, meaning no additional results,
     * until setAdditionalResults is called.
     */
    private Result[] additionalResults = null;

    static final UserSignatureMessage[] EMPTY_MESSAGES = new UserSignatureMessage[0];

    public SignatureResult(final UserInfo[] userInfos,
            final Result result,
            final UserSignatureMessage[] messages,
            final String filename,
            final DisplayMessage ticket,
            final boolean ds) {
        this.userInfos = userInfos;
        this.result = result;
        // A null messages array becomes the shared empty array, so getResults and appendText can
        // loop over it without a null check.
        this.messages = (messages == null ? EMPTY_MESSAGES : messages);
        this.filename = filename;
        this.ticket = ticket;
        this.ds = ds;
    }

    public boolean isDSRequired() {
        return ds;
    }

    public UserSignatureMessage[] getMessages() {
        return messages;
    }

    public UserInfo[] getUserInfos() {
        return userInfos;
    }

    public Result getResult() {
        return result;
    }

    /**
     * The order is the main result, then the additional results, then the result of each message.
     * With two messages and one additional result, the array has 4 slots: [result, additional[0],
     * messages[0].getResult(), messages[1].getResult()].
     */
    public Result[] getResults() {
        int l = messages.length + 1;
        if (additionalResults != null) {
            l += additionalResults.length;
        }
        final Result[] r = new Result[l];
        r[0] = result;
        l = 1;
        if (additionalResults != null) {
            for (int i = 0; i < additionalResults.length; i++) {
                r[l] = additionalResults[i];
                l++;
            }
        }
        for (int i = 0; i < messages.length; i++) {
            final UserSignatureMessage msg = messages[i];
            r[l] = msg.getResult();
            l++;
        }
        return r;
    }

    public String getFilename() {
        return filename;
    }

    /**
     * Counts as success only for SIGNATURES_OK or FINISHED_MANUAL_RELEASE, so any other main
     * result, including OK, is reported as failure.
     */
    public boolean isSuccess() {
        return ((Result.SIGNATURES_OK).equals(result)) || ((Result.FINISHED_MANUAL_RELEASE).equals(result));
    }

    public DisplayMessage getTicket() {
        return ticket;
    }

    public Result[] getAdditionalResults() {
        return additionalResults;
    }

    public void setAdditionalResults(final Result[] additionalResults) {
        this.additionalResults = additionalResults;
    }

    /**
     * Writes one USER line per user, then the main result, then each additional result on its own
     * line indented by nine spaces. It then appends each message's own text, the file name and,
     * after a blank line, the ticket. No line break follows the last part.
     */
    public void appendText(final StringBuilder sb,
            final ResourceBundle bundle) {
        if ((userInfos != null) && (userInfos.length > 0)) {
            final String USER = bundle.getString("USER");
            for (int i = 0; i < userInfos.length; i++) {
                sb.append(USER);
                sb.append(userInfos[i]);
                sb.append(ProtocolMessage.NEXT_LINE);
            }
        }
        sb.append(bundle.getString("RESULT"));
        sb.append(result.toString(bundle.getLocale()));
        if (additionalResults != null) {
            for (int i = 0; i < additionalResults.length; i++) {
                sb.append(ProtocolMessage.NEXT_LINE);
                sb.append("         ");
                sb.append(additionalResults[i].toString(bundle.getLocale()));
            }
        }
        for (int i = 0; i < messages.length; i++) {
            messages[i].appendText(sb, bundle);
        }
        if (filename != null) {
            sb.append(ProtocolMessage.NEXT_LINE);
            sb.append(bundle.getString("FILENAME"));
            DisplayResult.appendFilename(sb, filename);
        }
        if (ticket != null) {
            sb.append(ProtocolMessage.NEXT_LINE);
            sb.append(ProtocolMessage.NEXT_LINE);
            ticket.appendText(bundle.getLocale(), sb);
        }
    }
}
