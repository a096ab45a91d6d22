/*
 * Validates an account number with a modulus-11 rule in which the check digit equals the remainder
 * itself. The first rule needs an account type of 0, 4, 6, 7, 8 or 9 at position 1 and checks
 * positions 2 to 7 against position 8. If the check digit does not match, checkAlternative repeats
 * the rule with the type at position 3 and positions 4 to 9 checked against position 10. A
 * remainder of 10 returns UNKNOWN at once, and a bad type at position 1 rejects the number without
 * trying the alternative.
 */
package de.garvovio.account;

/**
 * 76<br>
 * <br>
 * Modulus 11<br>
 * Gewichtung 234567<br>
 * Kontoart (1. Stelle) 0, 4, 6, 7, 8 oder 9<br>
 * Prüfziffernstelle 8<br>
 * <br>
 * Alternative: Kontoart an 3. Stelle, Prüfziffernstelle 10<br>
 */
public class Check_76 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = {2, 3, 4, 5, 6, 7};

    @Override
    protected Result check(String number) {
        
        if(number == null)
            return Result.INVALID;
        
        if(number.length() > 10)
            return Result.INVALID;
        
        if(number.length() < 2)
            return Result.INVALID;
        
        number = addLeadingZeroes(number);

        char kArt = number.charAt(0);
        if(kArt != '0' && kArt != '4' && kArt != '6' && kArt != '7' && kArt != '8' && kArt != '9')
            return Result.INVALID;

        // add sum products on weight
        int i = number.length() - 4;
        int res = 0;
        int y  = 0;
        
        // Weights run 2 to 7 from index 6 down to index 1. Example: only index 6 set to 1 gives a
        // sum of 2, so index 7 must hold 2.
        while (i>=1) {
            
            if(!Character.isDigit(number.charAt(i)))
                return Result.INVALID;
            
            int digitValue = Integer.parseInt(String.valueOf(number.charAt(i)));
            
            int weight = WEIGHT[y];
            
            int product = digitValue * weight;
            
            res += product;
            
            y++;
            i--;
        }
        
        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(7)));
        
        int result = res%11;

        if(result != 10) {
            
            if (checkDigit == result)
                return Result.VALID;
        }
        else
            return Result.UNKNOWN;

        return checkAlternative(number);

    }

    /**
     * Works on the zero-padded number passed from check and reads indices 2 to 9 directly without
     * padding again.
     */
    private Result checkAlternative(String number) {

        char kArt = number.charAt(2);
        if(kArt != '0' && kArt != '4' && kArt != '6' && kArt != '7' && kArt != '8' && kArt != '9')
            return Result.INVALID;

        // add sum products on weight
        int i = number.length() - 2;
        int res = 0;
        int y  = 0;
        
        while(i>=3) {
            
            if(!Character.isDigit(number.charAt(i)))
                return Result.INVALID;
            
            int digitValue = Integer.parseInt(String.valueOf(number.charAt(i)));
            
            int weight = WEIGHT[y];
            
            int product = digitValue * weight;
            
            res += product;

            y++;
            i--;
        }

        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));

        int result = res%11;

        if(result != 10) {
            
            if (checkDigit == result)
                return Result.VALID;
        }
        else
            return Result.UNKNOWN;
        
        return Result.INVALID;
    }
}
