/*
 * Numbers whose third digit is '9' go straight to Check_51; the rest run four checks in turn until
 * one is VALID: a table-driven digit-rotation scheme, Check_33, a mod-7 weighted sum, and finally
 * Check_06 with its weights swapped in by a nested subclass. The last check's result is returned
 * whatever it is.
 */
package de.garvovio.account;

public class Check_87 extends AccountCheckAlgorithm {
	private static int[] WEIGHT = {2,3,4,5,6};
	
	private static class Check_06_87 extends Check_06{
		private static int[] WEIGHT_06_87 = {2,3,4,5,6,7,0,0,0};
		protected int[] getWeight(){
			return WEIGHT_06_87;
		}
	}
	protected Result check(String number){
		Result res;
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number); 
		if(number.charAt(2) == '9'){
			return new Check_51().check(number);
		}	
		res = internalCheck(number);
		if(!res.equals(Result.VALID)){
			res = new Check_33().check(number);
			if(!res.equals(Result.VALID)){
				res = internalCheck2(number);
				if(!res.equals(Result.VALID)){
					return new Check_06_87().check(number);
				}		
			}
		}
		return res;
	}
	private Result internalCheck(String number){
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number);
		int i,c = 0,d = 0,sum = 0;
		int[] cz = new int[10];
		int[] tab_d0 = {0,4,3,2,6};
		int[] tab_d1 = {7,1,5,9,8};
		// All ten characters must parse as digits, otherwise the number is INVALID before any
		// arithmetic.
		for(i = 0;i <= 9;i++){
			try{
				cz[i] = Integer.parseInt(String.valueOf(number.charAt(i)));
			}catch(Exception e){
				return Result.INVALID;
			}
		}
		// Skips leading zeros from position 3; if positions 3 to 9 are all zero, i ends at 10, the
		// rotation loop never runs, sum stays 0 and tab_d0[0] = 0 accepts a check digit of 0.
		for(i = 3;i <= 9;i++){
			if(cz[i] != 0)
				break;
		}
		// c starts at 1 when the first significant position is even, so the alternation depends on
		// where the significant digits begin.
		c = ((i % 2) == 0 ? 1 : 0);
		//Drehen der Ziffern Kontonr.
		for(;i < 9;i++){ //!!! nicht der Prüfziffer
			switch(cz[i]){
				case 0: cz[i] = 5;break;
				case 1: cz[i] = 6;break;
				case 5: cz[i] = 10;break;
				case 6: cz[i] = 1;break;
			}
			if(c == d){
				if(cz[i] > 5){
					if(c == 0 && d == 0){
						c = 1;
						d = 1;
						sum = sum + 6;
						sum = sum - (cz[i] - 6);
					}
					else{
						c = 0;
						d = 0;
						sum = sum + cz[i];
					}
				}
				else{
					if(c == 0 && d == 0){
						c = 1;
						sum = sum + cz[i];
					}
					else{
						c = 0;
						sum = sum + cz[i];
					}
				}
			}
			else{
				if(cz[i] > 5){
					if(c == 0){
						c = 1;
						d = 0;
						sum = sum - 6;
						sum = sum + (cz[i] - 6);
					}
					else{
						c = 0;
						d = 1;
						sum = sum - cz[i];
					}
				}
				else{
					if(c == 0){
						c = 1;
						sum = sum - cz[i];
					}
					else{
						c = 0;
						sum = sum - cz[i];
					}
				}
			}
		}
		// Folds sum into 0 to 4 by steps of 5 so it can index the five-entry tables: -7 becomes 3,
		// 12 becomes 2.
		while(sum < 0 || sum > 4){
			if(sum > 4)
				sum = sum - 5;
			else
				sum = sum + 5;	
		}
		int tmp = 0;
		if(d == 0){
			tmp = tab_d0[sum];
		}
		else{
			tmp = tab_d1[sum];
		}
		if(tmp == cz[9])
			return Result.VALID;
		// Only when position 3 is zero is the alternative value, shifted by 5, also tried: a table
		// value of 8 then also accepts 3.
		if(cz[3] == 0){
			if(tmp > 4)
				tmp = tmp - 5;
			else
				tmp = tmp + 5;	
			if(tmp == cz[9]){
				return Result.VALID;
			}
		}
		return Result.INVALID;
	}
	private Result internalCheck2(String number){
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number); 
		int res = 0;
		for(int i = number.length()-2,j_player = 0;i >= 4;i--,j_player++){
			if(!Character.isDigit(number.charAt(i)))
				return Result.INVALID;
			int number_index = Integer.parseInt(String.valueOf(number.charAt(i)));
			int weight_index = WEIGHT[j_player];
			int product = number_index * weight_index;
			res = res + product;
		}
		int check = Integer.parseInt(String.valueOf(number.charAt(9)));
		int rest = res % 7;
		if(rest != 0){
			if(check == (7 - rest))
				return Result.VALID;
		}
		if(rest == 0 && check == 0)
			return Result.VALID;
		return Result.INVALID;
	}	
}
