/*
 * Validates an account number by extending Check_51 with its own weights and its own modulus-10
 * and modulus-7 checks. Numbers with 9 at the 3rd position run the inherited checkExclusion1 and,
 * if that is not VALID, checkExclusion2. All others run internalCheck, a modulus-10 check over
 * positions 5 to 9, and on failure internalCheck4, a modulus-7 check over the same digits; both
 * read the check digit at position 10.
 */
package de.garvovio.account;

/**
 * 80<br>
 * 
 * Moduli=10, alternativ 7<br>
 * Gewichtung=21212<br>
 * Konto=10stellig<br>
 * Prüfzif.-Stelle=10<br>
 */
public class Check_80 extends Check_51 {

    private static int[] WEIGHT = {2, 1, 2, 1, 2, 1, 2, 1, 2};

    /**
     * Overrides the inherited getWeight, so calls to it on this object, including those in the two
     * loops below, get this array.
     */
    @Override
    protected int[] getWeight() {
        return WEIGHT;
    }
    
    @Override
    protected Result check(String number) {

        if(number == null)
            return Result.INVALID;
        
        if(number.length() > 10)
            return Result.INVALID;
        
        if(number.length() < 2)
            return Result.INVALID;

        number = addLeadingZeroes(number);
        
        if(number.charAt(2) == '9') {
            
            Result r = checkExclusion1(number);
            
            if (!r.equals(Result.VALID)) {
                return checkExclusion2(number);
            }
            
            return r;
        }

        Result r = internalCheck(number);
        
        if (!Result.VALID.equals(r)) {
            return internalCheck4(number);
        }
        
        return r;
    }

    /**
     * Replaces the inherited method of the same signature, so calls to internalCheck on this
     * object use this version.
     */
    @Override
    protected Result internalCheck(String number) {
        
        if(number == null)
            return Result.INVALID;
        
        if(number.length() > 10)
            return Result.INVALID;
        
        if(number.length() < 2)
            return Result.INVALID;

        number = addLeadingZeroes(number);
        
        // add sum products on weight
        int i = number.length() - 2;
        int y = 0;
        
        int res = 0;

        // Stopping at index 4 sums five digits, indices 8 down to 4, weighted 2,1,2,1,2 with
        // digit-summed products.
        while (i >= 4) {

            if (!Character.isDigit(number.charAt(i)))
                return Result.INVALID;

            int digitValue = Integer.parseInt(String.valueOf(number.charAt(i)));

            int weight = getWeight()[y];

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
        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));

        if (lastDigit == 0) {
            if (checkDigit == lastDigit)
                return Result.VALID;
        }

        if (checkDigit == (10 - lastDigit))
            return Result.VALID;

        return Result.INVALID;

    }

    /**
     * Repeats the sum of internalCheck but compares the check digit at index 9 with 7 minus the
     * sum's remainder modulo 7.
     */
    protected Result internalCheck4(String number) {

        if(number == null)
            return Result.INVALID;
        
        if(number.length() > 10)
            return Result.INVALID;
        
        if(number.length() < 2)
            return Result.INVALID;

        number = addLeadingZeroes(number);
        
        // add sum products on weight
        int i = number.length() - 2;
        int y = 0;

        int res = 0;

        while (i >= 4) {

            if (!Character.isDigit(number.charAt(i)))
                return Result.INVALID;

            int digitValue = Integer.parseInt(String.valueOf(number.charAt(i)));

            int weight = getWeight()[y];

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

        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));

        // Example: with 4 at position 9 and zeros at positions 5 to 8, the product 8 gives
        // remainder 1, so the check digit must be 6; modulus 10 would need 2 for the same digits.
        int result = res % 7;

        if (result != 0 && checkDigit == (7 - result))
            return Result.VALID;

        // Remainder 0 requires the check digit 0 instead of 7.
        if (result == 0 && checkDigit == 0)
            return Result.VALID;

        return Result.INVALID;

    }

}
