/*
 * Chooses a rule by the length of the number once leading zeros are stripped: 8 or 9 digits go to
 * Check_10, 7 digits get a mod-11 check with weights 2 to 7 and digit-sum products, and any other
 * length returns UNKNOWN.
 */
package de.garvovio.account;

public class Check_89 extends AccountCheckAlgorithm {
	private static int[] WEIGHT = {2,3,4,5,6,7};
	
	protected Result check(String number){
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = removeLeadingZeroes(number); 
		if(number.length() == 8 || number.length() == 9){
			return new Check_10().check(number); 
		}
		else if(number.length() == 7){
			// Padded again so the seven digits sit at positions 3 to 8 and the check digit at 9,
			// which the loop bounds assume.
			number = addLeadingZeroes(number);
			int res = 0;
			for(int i = number.length()-2,j_player = 0;i >= 3;i--,j_player++){
				if(!Character.isDigit(number.charAt(i)))
					return Result.INVALID;
				int number_index = Integer.parseInt(String.valueOf(number.charAt(i)));
				int weight_index = WEIGHT[j_player];
				int product = number_index * weight_index;
				if(product > 9){
					int sum1 = Integer.parseInt(String.valueOf(product).substring(0,1));
					int sum2 = Integer.parseInt(String.valueOf(product).substring(1));
					product = sum1 + sum2;
				}
				res = res + product;
			}
			int check = Integer.parseInt(String.valueOf(number.charAt(9)));
			int rest = res % 11;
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
		return Result.UNKNOWN;
	}
}
