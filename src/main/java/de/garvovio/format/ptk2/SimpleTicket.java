/*
 * Free-text message: appendText rewrites it with CRLF breaks and, unless noIndent is set, indents
 * every line by four spaces.
 */
package de.garvovio.format.ptk2;

import java.util.Locale;

public class SimpleTicket implements DisplayMessage {

    private static final long serialVersionUID = 1L;

    private final String ticket;
    private final boolean noIndent;

    public SimpleTicket(final String ticket) {
        this.ticket = ticket;
        noIndent = false;
    }

    SimpleTicket(final String ticket, final boolean noIndent) {
        this.ticket = ticket;
        this.noIndent = noIndent;
    }

    public void appendText(final Locale locale,
            final StringBuilder sb) {
        // Splitting on \r*\n accepts both LF and CRLF input, and split drops trailing empty
        // strings. So "a\r\nb\n" gives two lines and renders as "    a", CRLF, "    b".
        final String lines[] = ticket.split("\r*\n");
        if (lines.length > 0) {
            if (!noIndent) {
                sb.append("    ");
            }
            sb.append(lines[0]);
        }
        for (int i = 1; i < lines.length; i++) {
            sb.append(ProtocolMessage.NEXT_LINE);
            if (!noIndent) {
                sb.append("    ");
            }
            sb.append(lines[i]);
        }
    }

    @Override
    public String toString() {
        return ticket;
    }

}
