/*
 * Holds an account and numbered address lines for the :50F: tag, and reads structure out of both.
 * The account is stored with its leading slash. The overridden getAccount and setAccount strip and
 * add that slash, and the party identifier getters split the stripped text at a slash in position
 * 4. Address entries take the form digit, slash, text. getLines collects the run of entries for
 * one digit, and the name, address, country and town accessors build on it.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class Field50F extends OrderingCustomer {
    private static final long serialVersionUID = 1L;


    String[] address;

    public Field50F(String account, String[] address) {
        super(account);
        this.address = address;
    }

    public String[] getAddress() {
        return address;
    }

    public String getPartyIdentifierCode() {
        String a = getAccount();
        // Example: a stored '/ARNU/123' strips to 'ARNU/123', which gives the code 'ARNU' and the
        // value '123'. Without a slash at index 4, both identifier getters return null.
        if (a != null && a.length() >= 5 && a.charAt(4) == '/')
            return a.substring(0, 4);
        else
            return null;
    }

    public String getPartyIdentifierValue() {
        String a = getAccount();
        if (a != null && a.length() >= 5 && a.charAt(4) == '/')
            return a.substring(5);
        else
            return null;
    }

    public String getAccount() {
        String a = super.getAccount();
        // Returns null when the stored value is empty or lacks the leading slash. Otherwise it
        // drops the slash, so '/DE12' gives 'DE12'.
        if (a == null || a.length() == 0 || a.charAt(0) != '/')
            return null;
        else
            return a.substring(1);
    }

    public void setAccount(String account) {
        super.setAccount(account == null ? null : "/" + account);
    }


    public void writeTo(Writer w) throws IOException {
        w.write(":50F:");
        // Writes the raw stored account with its slash, not the stripped getAccount value.
        w.write(account);
        w.write("\r\n");
        for (int i = 0; i < address.length; i++) {
            w.write(address[i]);
            w.write("\r\n");
        }
    }


    public String[] getParsedName() {
        return getLines(1);
    }

    public String[] getParsedAddress() {
        return getLines(2);
    }

    public String getCountry() {
        String[] ss = getLines(3);
        if (ss == null)
            return null;
        else {
            String s = ss[0];
            // The first entry of group 3 is either a bare two-letter code or a code followed by a
            // slash and more text. For example, 'DE/BERLIN' gives 'DE', while 'DEU' gives null.
            if (s.length() == 2)
                return s;
            else {
                if (s.length() > 3 && s.charAt(2) == '/')
                    return s.substring(0, 2);
                else
                    return null;
            }
        }

    }

    public String[] getTown() {
        String[] toReturn = getLines(3);
        if (toReturn == null) return null;
        String s = toReturn[0];
        // Drops a two-letter 'CC/' prefix from the first entry. This changes the fresh array from
        // getLines, not the address field.
        if (s.length() > 2 && s.charAt(2) == '/')
            toReturn[0] = s.substring(3);
        return toReturn;
    }

    /**
     * Scans forward to the first entry whose digit equals i. It returns null on a malformed entry
     * or on a digit greater than i. It then scans back from the end to the last entry with that
     * digit. Every entry in between is returned without its two-character prefix. For example,
     * ['1/ANNA','2/MAIN ST','3/DE/BERLIN'] with i=2 yields ['MAIN ST'].
     */
    private String[] getLines(int i) {
        int begin = 0;
        for (; begin < address.length; begin++) {
            String s = address[begin];
            if (s == null || s.length() < 2 || s.charAt(1) != '/')
                return null;
            // Subtracting 48 turns a digit character into its value, so '2' becomes 2.
            int j = ((int) s.charAt(0)) - 48;
            if (j > i)
                return null;
            if (j == i)
                break;
        }
        if (begin >= address.length) return null;
        int end = address.length - 1;
        for (; end >= begin; end--) {
            String s = address[end];
            if (s == null || s.length() < 2 || s.charAt(1) != '/')
                return null;
            int j = ((int) s.charAt(0)) - 48;
            if (j == i)
                break;
        }
        String[] toReturn = new String[end - begin + 1];
        i = 0;
        for (; begin <= end; begin++) {
            toReturn[i] = address[begin].substring(2);
            i++;
        }
        return toReturn;
    }


}
