/*
 * Pads the number, rejects first digits 7 and 8, and replaces the first digit with a seven-digit
 * prefix chosen by it, giving a sixteen-character string. internalCheck then runs a modulus 10 sum
 * with alternating weights 2, 1 and digit sums over positions 14 down to 0. It compares the result
 * with the character at position 15. check must run first, since internalCheck has no null or
 * length guard of its own.
 */
package de.garvovio.account;

/**
 * Die erste Stelle der Kontonummer wird durch ein siebenstelliges Praefix
 * ersetzt, danach Modulus 10 (Gewichtung 2, 1, Quersumme). Kontonummern, die
 * mit 7 oder 8 beginnen, sind ungueltig.
 */
public class Check_D1 extends AccountCheckAlgorithm {
	/**
	 * Fifteen weights, matching the fifteen characters left of the check digit.
	 */
	private static int[] WEIGHT = new int[] { 2,1,2,1,2,1,2,1,2,1,2,1,2,1,2 };

    @Override
    protected Result check(String number) {
        if(number == null || number.length() > 10 || number.length() < 2)
            return Result.INVALID;

        String fillNumber = addLeadingZeroes(number);
        if (fillNumber.startsWith("7") || fillNumber.startsWith("8"))
            return Result.INVALID;
        // A non-digit first character matches no case, so the string keeps ten characters and the
        // loop in internalCheck returns INVALID at position 0.
        switch (fillNumber.charAt(0)) {
            case '0':
                fillNumber = "4363380" + fillNumber.substring(1);
                break;
            case '1':
                fillNumber = "4363381" + fillNumber.substring(1);
                break;
            case '2':
                fillNumber = "4363382" + fillNumber.substring(1);
                break;
            case '3':
                fillNumber = "4363383" + fillNumber.substring(1);
                break;
            case '4':
                fillNumber = "4363384" + fillNumber.substring(1);
                break;
            case '5':
                fillNumber = "4363385" + fillNumber.substring(1);
                break;
            case '6':
                fillNumber = "4363386" + fillNumber.substring(1);
                break;
            case '7':
                fillNumber = "4363387" + fillNumber.substring(1);
                break;
            case '8':
                return Result.INVALID;
            case '9':
                fillNumber = "4363389" + fillNumber.substring(1);
                break;
        }

        return internalCheck(fillNumber);
    }


    /**
     *
     * @param number the number with its seven-digit prefix
     * @return whether or not the check digit matches
     */
    protected Result internalCheck (String number)
    {
        // Expects the sixteen-character string built by check, since the check digit is read at
        // position 15.
        int length = number.length();
        int g = length - 2;
        int m = 0;
        int sum = 0;
        for (g = length - 2; g >= 0; g--) {
            char c = number.charAt(g);
            if(!Character.isDigit(c)) {
                return Result.INVALID;
            }
            int digit = Integer.parseInt(String.valueOf(c));
            int weight = WEIGHT[m];
            int product = digit * weight;
            // Products over 9 become their digit sum: 7*2=14 adds 5.
            if (product > 9) {
                int firstDigit = Integer.parseInt(String.valueOf(product).substring(0, 1));
                int lastDigit = Integer.parseInt(String.valueOf(product).substring(1));
                product = firstDigit + lastDigit;
            }
            sum += product;
            m++;
        }
        String s = String.valueOf(sum);
        int checkNumber1 = Integer.parseInt(s.substring(s.length() - 1));
        int checkNumber2 = Integer.parseInt(String.valueOf(number.charAt(15)));
        // Valid when the check digit equals 10 minus the sum's last digit, or is 0 for a sum
        // ending in 0; a sum of 38 requires 2.
        if (checkNumber1 == 0 && checkNumber2 == checkNumber1) {
            return Result.VALID;
        }
        else {
            if (checkNumber2 == 10 - checkNumber1) {
                return Result.VALID;
            }
            return Result.INVALID;
        }
    }
}
