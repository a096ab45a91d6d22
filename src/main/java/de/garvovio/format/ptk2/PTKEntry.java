/*
 * Holds one parsed protocol entry: a timestamp, an action, an optional host with its order, an
 * optional result, and optionally the raw text lines it came from. append renders the entry as
 * localized text through the Protocol resource bundle. It hands the order part to OrderInfo.append
 * and the result part to ResultInfo.appendText. Both toString methods wrap append for a given or
 * default locale. Entries sort by date, then by action id.
 */
package de.garvovio.format.ptk2;

import de.garvovio.bcs.core.YYYYMMDDHHMMSS;
import de.garvovio.util.LocalizableString;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class PTKEntry implements LocalizableString, Comparable<PTKEntry>, Serializable {

    private static final long serialVersionUID = 1L;

    private final YYYYMMDDHHMMSS date;
    private final Action action;
    private final String hostname;
    private final OrderInfo orderInfo;
    private final ResultInfo result;
    /**
     * Raw source lines of the entry, null when the five-argument constructor is used; neither
     * append nor compareTo reads them.
     */
    private final List<String> block;

    public PTKEntry(final YYYYMMDDHHMMSS date,
            final Action action,
            final String hostname,
            final OrderInfo orderInfo,
            final ResultInfo result) {
        this(date, action, hostname, orderInfo, result, null);
    }

    public PTKEntry(final YYYYMMDDHHMMSS date,
            final Action action,
            final String hostname,
            final OrderInfo orderInfo,
            final ResultInfo result,
            final List<String> block) {
        this.date = date;
        this.action = action;
        this.hostname = hostname;
        this.orderInfo = orderInfo;
        this.result = result;
        this.block = block;
    }

    public YYYYMMDDHHMMSS getDate() {
        return date;
    }

    public Action getAction() {
        return action;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public String getHostname() {
        return hostname;
    }

    public ResultInfo getResult() {
        return result;
    }

    @Override
    public String toString() {
        return toString(Locale.getDefault());
    }

    @Override
    public String toString(final Locale locale) {
        final StringBuilder sb = new StringBuilder();
        append(sb, locale);
        return sb.toString();
    }

    /**
     * The date pattern is read from the bundle key PTK_ENTRY_DATE, and a new SimpleDateFormat is
     * built on each call. Each rendered line ends with CRLF, and a line break is also added after
     * the result block.
     */
    public void append(final StringBuilder sb, final Locale locale) {
        final ResourceBundle bundle = ResourceBundle.getBundle("de.garvovio.format.ptk2.Protocol", locale);
        final DateFormat df = new SimpleDateFormat(bundle.getString("PTK_ENTRY_DATE"));
        sb.append(df.format(date));
        sb.append(action.toString(locale));
        sb.append(ProtocolMessage.NEXT_LINE);
        // The hostname check also controls the order line, so orderInfo must be non-null whenever
        // hostname is set, because it is used here without its own check.
        if (hostname != null) {
            sb.append(bundle.getString("HOSTNAME"));
            sb.append(hostname);
            sb.append(ProtocolMessage.NEXT_LINE);
            sb.append(bundle.getString("ORDER"));
            orderInfo.append(sb);
            sb.append(ProtocolMessage.NEXT_LINE);
        }
        if (result != null) {
            result.appendText(sb, bundle);
            sb.append(ProtocolMessage.NEXT_LINE);
        }
    }

    /**
     * Entries with equal dates are ordered by the difference of their action ids, so an action
     * with id 3 sorts before one with id 5 (3 - 5 = -2).
     */
    public int compareTo(final PTKEntry o) {
        final int i = date.compareTo(o.date);
        if (i == 0) {
            return action.getId() - o.action.getId();
        }
        return i;
    }

    public List<String> getBlock() {
        return block;
    }

}
