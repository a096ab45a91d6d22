/*
 * Numbers whose third digit is '9' are decided wholly by Check_51; the rest first try a mod-10
 * scheme with alternating weights and digit-sum products, and only if that is not VALID a mod-11
 * scheme with weights 2 to 7. Both schemes read the six digits at positions 8 down to 3 and
 * compare against the digit at position 9.
 */
package de.garvovio.account;

public class Check_86 extends AccountCheckAlgorithm {
	private static int[] WEIGHT = {2,1,2,1,2,1,2,1,2};
	private static int[] WEIGHT2 = {2,3,4,5,6,7};
	
	protected Result check(String number){
		Result res;
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number); 
		if(number.charAt(2) == '9'){
			return new Check_51().check(number);
		}	
		res = internalCheck1(number);
		if(!res.equals(Result.VALID)){
			res = internalCheck2(number);
		}
		return res;
	}	
	private Result internalCheck2(String number){
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number); 
		int res = 0;
		for(int i = number.length()-2,j_player = 0;i >= 3;i--,j_player++){
			if(!Character.isDigit(number.charAt(i)))
				return Result.INVALID;
			int number_index = Integer.parseInt(String.valueOf(number.charAt(i)));
			int weight_index = WEIGHT2[j_player];
			int product = number_index * weight_index;
			res = res + product;
		}
		int check = Integer.parseInt(String.valueOf(number.charAt(9)));
		// Remainders 0 and 1 both need check digit 0; otherwise sum 35 leaves rest 2 and needs 9.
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
	private Result internalCheck1(String number){
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number); 
		int res = 0;
		// Six positions read weights at indexes 0 to 5; a digit 7 under weight 2 gives 14, reduced
		// to 1 + 4 = 5.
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
		String sResult = String.valueOf(res);
		// Only the sum's last digit counts: 37 needs check digit 3, 40 needs 0.
		int c1 = Integer.parseInt(sResult.substring(sResult.length()-1));
		int c2 = Integer.parseInt(String.valueOf(number.charAt(9)));
		if((c1 == 0) && (c2 == c1))
			return Result.VALID;
		if(c2 == (10 - c1))
			return Result.VALID;
		return Result.INVALID;
	}	
}
