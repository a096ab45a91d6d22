/*
 * Validates a ten-digit account number with a modulus-10 check, weighting the digits left of the
 * check digit 2,1,2,... from the right and reducing two-digit products to their digit sum. Numbers
 * starting with 1, 2 or 9 have the check digit at position 9 and leave position 10 out.
 */
package de.garvovio.account;

/**
 * 79<br>
 * <br>
 * Moduli=10<br>
 * Gewichtung=212121212<br>
 * Konto=10stellig<br>
 * 
 * Kto.-Nr. mit 1, 2 oder 9 an 1. Stelle: Prüfziffer an Stelle 9<br>
 */
public class Check_79 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = {2, 1, 2, 1, 2, 1, 2, 1, 2};

    @Override
    protected Result check(String number) {

        if(number == null)
            return Result.INVALID;

        // The length test runs after zeros are stripped, so any input with a leading zero, and any
        // input that is not ten characters, is INVALID.
        number = removeLeadingZeroes(number);
        if(number.length() != 10)
            return Result.INVALID;
        
        int digit = 0;
        if(number.charAt(0) == '1' || number.charAt(0) == '2' || number.charAt(0) == '9') {
            digit = 1; // check digit is one position further left
        }

        // add sum products on weight
        int i = number.length() - (2+digit);
        int y = 0;

        int res = 0;

        while (i >= 0) {

            if (!Character.isDigit(number.charAt(i)))
                return Result.INVALID;

            int digitValue = Integer.parseInt(String.valueOf(number.charAt(i)));

            int weight = WEIGHT[y];

            int product = digitValue * weight;

            if (product > 9) {
                int tens = Integer.parseInt(String.valueOf(product).substring(0, 1));
                int ones = Integer.parseInt(String.valueOf(product).substring(1));
                product = tens + ones;
            }

            res += product;

            y++;
            i--;

        }

        String x = String.valueOf(res);

        // last digit of the sum

        int lastDigit = Integer.parseInt(x.substring(x.length() - 1));
        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9 - digit)));

        // Example: 1000000090 sums only the leading 1 with weight 1, so position 9 must hold 9;
        // its last digit is ignored.
        if (lastDigit == 0) {
            if (checkDigit == lastDigit) {
                return Result.VALID;
            }
        }

        if (checkDigit == (10 - lastDigit)) {
            return Result.VALID;
        }

        return Result.INVALID;
    }

}
