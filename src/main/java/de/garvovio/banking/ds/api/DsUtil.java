/*
 * Extracts execution dates from the text of an order ticket. Each public entry obtains ticket text
 * from a DsOpenOrder, an HVDResponseOrderData or a DsOrderDetails, and one private parser
 * collects, in order and without duplicates, the text after the first colon on each line that
 * starts with a known keyword. The unique variants return a value only when exactly one distinct
 * date was found, and getDate turns such a string into a Date by trying fixed patterns in turn.
 */
package de.garvovio.banking.ds.api;

import de.garvovio.banking.database.vo.DsOpenOrder;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.ebics.schema.orders.HVDResponseOrderData;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class DsUtil {

    /**
     * Matched case-sensitively at the start of each trimmed line; a line "Execution date:
     * 05.03.24" yields "05.03.24".
     */
    private static final String[] executionDateKeywords = new String[]{"Ausfuehrung", "Faelligkeit", "Execution", "Settlement", "Ausführung", "FRUEHEST.AUSFUEHRUNGSTERMIN", "Requested execution date", "EARLIEST EXECUTION DATE", "Date d'exécution"};
    /**
     * Tried in this order, the two-digit year first; it still reads a four-digit year literally.
     * SimpleDateFormat is not thread-safe, and these shared instances are used without locking.
     */
    private static final SimpleDateFormat[] simpleDateFormats = new SimpleDateFormat[]{new SimpleDateFormat("dd.MM.yy"), new SimpleDateFormat("dd.MM.yyyy"), new SimpleDateFormat("dd/MM/yyyy")};

    /**
     * Ermittelt in einem DsOpenOrder das eindeutige Ausführungsdatum oder
     * null falls solches nicht existiert oder nicht eindeutig ist.
     */
    public static String getUniqueExecutionDate(DsOpenOrder data) {
        try {
            // Any failure while reading or parsing the ticket is reported as null, like a missing
            // date.
            if(data==null || data.getTicketAsString()==null) return null;
            List<String> executionsDates = getExecutionDates(DsOpenOrder.getTicket(data.getTicket()));
            // Two distinct dates give null, while the same date found twice was merged by the set
            // and is returned.
            if(executionsDates == null || executionsDates.size()!=1) return null;
            return executionsDates.get(0);
        }
        catch(Exception e) {
            return null;
        }
    }

    public static String getUniqueExecutionDate(HVDResponseOrderData data) {
        List<String> executionsDates = getExecutionDates(data);
        if(executionsDates == null || executionsDates.size()!=1) return null;
        return executionsDates.get(0);
    }

    public static List<String> getExecutionDates(HVDResponseOrderData data) {
        if(data==null || data.getDisplayFile()==null) return null;
        return getExecutionDates(DsOpenOrder.getTicket(data.getDisplayFile().getValue()));
    }

    public static String getUniqueExecutionDate(DsOrderDetails details) {
        List<String> executionsDates = getExecutionDates(details);
        if(executionsDates == null || executionsDates.size()!=1) return null;
        return executionsDates.get(0);
    }

    public static List<String> getExecutionDates(DsOrderDetails details) {

        if(details==null || details.getTicket()==null) return null;

        List<String> toReturn = getExecutionDates(new String(details.getTicket(), StandardCharsets.UTF_8));

        // A UTF-8 result with at least one date is kept as is; only a null result triggers the
        // second reading.
        if(toReturn==null) { // ohne Treffer erneut als ISO-8859-1 lesen
            toReturn = getExecutionDates(new String(details.getTicket(), StandardCharsets.ISO_8859_1));
        }

        return toReturn;

    }

    private static List<String> getExecutionDates(String ticket) {
        Set<String> dates = null;

        if(ticket!=null) {
            // Lines are split on newline only; the trim removes a trailing carriage return.
            StringTokenizer st = new StringTokenizer(ticket, "\n");
            while(st.hasMoreTokens()) {
                String line = st.nextToken().trim();
                if(startsWithKeyword(line)) {
                    int posColon = line.indexOf(":");
                    // Requires text before the colon and something after it; since the line is
                    // trimmed, the value kept is never empty.
                    if(posColon>0 && posColon+1<line.length()) {
                        // Created on the first match only, so a ticket without matches returns
                        // null rather than an empty list, which the callers test for.
                        if (dates == null) dates = new LinkedHashSet<>();
                        dates.add(line.substring(posColon+1).trim());
                    }
                }
            }
        }

        if (dates!=null) {
            return new ArrayList<>(dates);
        }
        return null;
    }

    private static boolean startsWithKeyword(String line) {
        for(String keyWord:executionDateKeywords) {
            if(line.startsWith(keyWord)) return true;
        }
        return false;
    }

    /**
     * Null or empty input gives null. The first pattern that parses wins: "05.03.24" parses with
     * the first, while "31/12/2024" fails both dotted patterns and is read by the slash pattern;
     * parse failures are swallowed and the next pattern is tried.
     */
    public static Date getDate(String s) {
        if (s != null && s.length() > 0) {
            for (SimpleDateFormat sdf : simpleDateFormats) {
                try {
                    return sdf.parse(s);
                } catch (Exception e) {}
            }
        }
        return null;
    }

}
