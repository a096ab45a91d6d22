/*
 * Wraps protocol text that was not parsed into results. It reports OK2 as its only result, never
 * counts as success, and renders the stored ticket text as is. guessOrderInfo tries to extract
 * order data from such raw text.
 */
package de.garvovio.format.ptk2;

import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnparsedResultInfo implements ResultInfo {

    private static final long serialVersionUID = 1L;

    private static final Result[] MY_RESULTS = {Result.OK2};

    private final SimpleTicket ticket;

    UnparsedResultInfo(final SimpleTicket ticket) {
        this.ticket = ticket;
    }

    public Result getResult() {
        return Result.OK2;
    }

    public Result[] getResults() {
        return MY_RESULTS;
    }

    public boolean isSuccess() {
        return false;
    }

    public void appendText(final StringBuilder buffer,
            final ResourceBundle bundle) {
        // Appends the raw ticket text without SimpleTicket's line splitting or indentation, and
        // ignores the bundle.
        buffer.append(ticket.toString());
    }

    @Override
    public String toString() {
        return ticket.toString();
    }

    /**
     * Because the leading and first groups are greedy, the match settles on the last place where
     * three capitals or digits, a space and four capitals or digits follow the label. For the
     * sample in main this yields "DTE" and "A0TI", with the preceding text, trailing spaces
     * included, as the description. Input that does not match returns null.
     */
    public static OrderInfo guessOrderInfo(final String input) {
        final Pattern p = Pattern.compile(".*Auftrag\\s+: (.*)([A-Z0-9]{3}?) ([A-Z0-9]{4}?).*",
                Pattern.DOTALL);
        final Matcher m = p.matcher(input);
        if (m.matches()) {
            final OrderInfo info = new OrderInfo(m.group(2), m.group(3));
            info.setOrderTypeDescription(m.group(1));
            return info;
        }
        return null;
    }

    public static void main(final String[] args) {
        final String s = "09.09.08 10:57:03     Weiterverarbeitung HOST\n"
                + "     Hostname   : EXAMPLEH\n"
                + "     Auftrag    : Eilauftrag Inlandszahlungsverkehr senden   DTE A0TI\n"
                + "     Dies ist keine Bestaetigung einer evtl. notwendigen Disposition\n"
                + "     durch Ihre kontofuehrende Geschaeftsstelle und/oder Ausfuehrung\n"
                + "     des Auftrages.";
        final OrderInfo info = guessOrderInfo(s);
        if (info == null) {
            System.out.println("null");
        } else
            System.out.println(info.toString());
    }

}
