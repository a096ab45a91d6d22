/*
 * Parses a statement-line block into a Field61, using the first line and an optional second line.
 * A single cursor walks the first line left to right: value date, optional booking date, optional
 * reversal and expected markers, the credit/debit flag, an optional currency letter, the amount, a
 * booking key and the references. Each call to handle replaces the object held in field61.
 */
package de.garvovio.format.swift;

import java.math.BigDecimal;
import java.util.List;

public class Field61Handler extends SwiftHandler {
    protected Field61 field61;
    
    @Override
    public int getMaxBlockLength() {
        return 2;
    }
    
    @Override
    public void handle(List<String> block) throws ParseException {
        String s = block.get(0);
        // Positions 0 to 3 hold the ":61:" tag, so the six-character value date always sits at 4
        // to 10.
        String valuta = s.substring(4, 10);
        int i = 10;
        String booking = null;
        // A digit right after the value date starts the optional four-character booking date.
        if (Character.isDigit(s.charAt(i))) {
            booking = s.substring(i, i + 4);
            i += 4;
            // sometimes one 0 is missing
            if (!Character.isDigit(booking.charAt(3))) {
              i--;
              booking = booking.substring(0, 2) + '0' + booking.charAt(2);
            }
            if (booking.length() < 4) {
              booking = '0' + booking;
            }
        }
        boolean storno = false;
        if (s.charAt(i) == 'R') {
            i++;
            storno = true;
        }
        boolean expected = false;
        if (s.charAt(i) == 'E') {
            i++;
            expected = true;
        }
        
        boolean negative;
        char flag = s.charAt(i);
        if (flag == 'C') {
            negative = false;
        } else if (flag == 'D') {
            negative = true;
        } else {
            throw new ParseException("Credit or debit flag expected in line: " + s);
        }
        i++;
        // Only the third letter of a currency code can appear here. A space is stored instead,
        // which Field61 treats as the account currency.
        char currencyChar = s.charAt(i);
        if (Character.isLetter(currencyChar)) {
            i++;
        } else {
            currencyChar = ' '; // gleiche Währung wie Account
        }
        int amountStart = i;
        // The first amount character is taken without checking. The loop then consumes digits and
        // commas.
        i++;
        while (i < s.length() && ((flag = s.charAt(i)) == ',' || Character.isDigit(flag))) {
            i++;
        }
        BigDecimal amount = parseDecimal(s.substring(amountStart, i));
        // The stored sign is the flag XOR reversal. A reversed debit (RD) is therefore kept as a
        // positive amount, and Field61.getCreditDebitFlag turns it back into "RD".
        if (negative ^ storno) {
            amount = amount.negate();
        }
        // The 'N' transaction-type marker is skipped without being checked.
        i++; // N
        String bookingKey = s.substring(i, i + 3);
        i += 3;
        // customer reference, optionally followed by "//" and the bank reference
        String bankReference = null;
        String customerReference;
        // Everything after the first "//" is the bank reference. Without "//" the rest of the line
        // is the customer reference.
        int bankRefIndex = s.indexOf("//", i);
        if (bankRefIndex > 0) {
            customerReference = s.substring(i, bankRefIndex);
            bankReference = s.substring(bankRefIndex + 2);
        } else {
            customerReference = s.substring(i);
        }
        String additionalInfo = null;
        // With a maximum block length of 2, a second line can only be the supplementary details.
        if (block.size() == 2) {
            additionalInfo = block.get(1);
        }

        field61 = new Field61(valuta, booking, storno, expected, currencyChar, amount, bookingKey, customerReference, bankReference, additionalInfo);
    }
    
    @Override
    public String willHandle(String firstLine) {
        return firstLine.startsWith(":61:") ? firstLine : null;
    }
}
