/*
 * Computes a mod-11 check digit over positions 8 down to 3 with weights 2 to 7, adding a fixed 72
 * to the sum when the third digit is '9'.
 */
package de.garvovio.account;

public class Check_88 extends AccountCheckAlgorithm {
	private static int[] WEIGHT = {2,3,4,5,6,7};
	
	protected Result check(String number){
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number);
		int res = 0;
		for(int i = number.length()-2,j_player = 0;i >= 3;i--,j_player++){
			if(!Character.isDigit(number.charAt(i)))
				return Result.INVALID;
			int number_index = Integer.parseInt(String.valueOf(number.charAt(i)));
			int weight_index = WEIGHT[j_player];
			int product = number_index * weight_index;
			res = res + product;
		}
		if(number.charAt(2) == '9'){
			res = res + 72;
		}
		int check = Integer.parseInt(String.valueOf(number.charAt(9)));
		int rest = res % 11;
		// Remainders 0 and 1 require check digit 0; any other remainder r requires 11 - r.
		if(rest != 1){
			if(check == (11 - rest))
				return Result.VALID;
		}	
		if(rest == 0 && check == 0)
			return Result.VALID;
		if(rest == 1 && check == 0)
			return Result.VALID;
		return Result.INVALID;
	}
}
