/*
 * Validates an account number with a modulus-10 check digit at the 8th position: the seven digits
 * to its left are weighted alternately 2 and 1 from the right, two-digit products count as their
 * digit sum, and the check digit must bring the total up to a multiple of ten. The last two
 * positions are not checked.
 */
package de.garvovio.account;

/**
 * 67<br>
 * 
 * Moduli=10<br>
 * Gewichtung=2121212<br>
 * Prüfzif.-Stelle=8<br>
 */
public class Check_67 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = {2, 1, 2, 1, 2, 1, 2, 1, 2};

    @Override
    protected Result check(String number) {

        if (number == null)
            return Result.INVALID;

        if (number.length() > 10)
            return Result.INVALID;

        if (number.length() < 2)
            return Result.INVALID;

        number = addLeadingZeroes(number);

        // add sum products on weight
        int i = number.length() - 4;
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
        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(7)));

        // Example: for 1234567490 the products are 5 (from 14), 6, 1 (from 10), 4, 6, 2 and 2,
        // summing to 26; the last digit 6 needs check digit 4, found at index 7. A sum ending in 0
        // needs 0, since 10 - 0 is never a single digit.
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
