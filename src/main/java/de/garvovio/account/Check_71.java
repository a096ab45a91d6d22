/*
 * Validates a ten-digit account number with a modulus-11 check digit at position 10, computed only
 * from positions 2 to 7.
 */
package de.garvovio.account;

/**
 * 71<br>
 * 
 * Moduli=11<br>
 * Gewichtung=654321<br>
 * Konto=10stellig<br>
 * Prüfzif.-Stelle=10<br>
 */
public class Check_71 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = {6, 5, 4, 3, 2, 1};
    
    @Override
    protected Result check(String number) {
        
        if(number == null)
            return Result.INVALID;
        
        if(number.length() > 10)
            return Result.INVALID;
        
        if(number.length() < 2)
            return Result.INVALID;
        
        number = addLeadingZeroes(number);
        
        // add sum products on weight
        int res = 0;
        int y = 0;
        
        // Walks left to right from index 1 to index 6, so position 2 gets weight 6 and position 7
        // gets weight 1; positions 1, 8 and 9 are not summed.
        int i = 1;
        while(i<=number.length()-4) {
            
            if(!Character.isDigit(number.charAt(i)))
                return Result.INVALID;
            
            int digitValue = Integer.parseInt(String.valueOf(number.charAt(i)));
            
            int weight = WEIGHT[y];
            
            int product = digitValue * weight;
            
            res += product;

            y++;                 
            
            i++;             
            
        }
        
        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));
        
        int result = res%11;
        
        // Example: only position 2 set to 1 gives a sum of 6, remainder 6 and check digit 5.
        // Remainder 0 maps to 0 and remainder 1 to 1, since 11 and 10 are not digits.
        if(result != 1) {
            if (checkDigit == (11-result))
                return Result.VALID;
        }

        if(result == 0) {
            if (checkDigit == (0))
                return Result.VALID;
        }

        // remainder 1 gives check digit 1
        if(result == 1) {
            if (checkDigit == (1))
                return Result.VALID;
        }
        
        return Result.INVALID;

    }

}
