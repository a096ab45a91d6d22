/*
 * Validates an account number with a modulus-10 check digit at position 10 over positions 1 to 9,
 * weighted 2,1,2,... from the right with digit-summed products. Numbers that are eight digits long
 * once leading zeros are removed are not checked and return UNKNOWN.
 */
package de.garvovio.account;

/**
 * 78<br>
 * 
 * Moduli=10<br>
 * Gewichtung=212121212<br>
 * Konto=10stellig<br>
 * Prüfzif.-Stelle=10<br>
 * 
 * 8stellige Kto.-Nr. werden nicht geprüft.<br>
 */
public class Check_78 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = {2, 1, 2, 1, 2, 1, 2, 1, 2};
    
    @Override
    protected Result check(String number) {
        
        if(number == null)
            return Result.INVALID;
        
        if(number.length() > 10)
            return Result.INVALID;
        
        if(number.length() < 2)
            return Result.INVALID;

        // Stripping first lets an input with leading zeros still count as eight digits; the number
        // is padded again for the fixed index reads below.
        number = removeLeadingZeroes(number);
        
        if(number.length()==8)
            return Result.UNKNOWN;

        number = addLeadingZeroes(number);
        
        // add sum products on weight
        int i = number.length() - 2;
        int y = 0;
        
        int res = 0;
        
        while(i>=0) {
            
            if(!Character.isDigit(number.charAt(i)))
                return Result.INVALID;
            
            int digitValue = Integer.parseInt(String.valueOf(number.charAt(i)));
            
            int weight = WEIGHT[y];
            
            int product = digitValue * weight;
            
            if(product > 9) {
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
        
        // Example: with 1 at position 9 and zeros elsewhere the sum is 2, so the check digit must
        // be 8; a sum ending in 0 needs 0.
        if(lastDigit == 0) {
            if(checkDigit == lastDigit)
                return Result.VALID;
        }
        
        if(checkDigit == (10 - lastDigit))
            return Result.VALID;
        
        return Result.INVALID;
        
    }
    
}
