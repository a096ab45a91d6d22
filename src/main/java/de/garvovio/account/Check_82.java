/*
 * Routes the padded account number by its third and fourth digits: "99" goes to Check_10, anything
 * else to Check_33.
 */
package de.garvovio.account;

public class Check_82 extends AccountCheckAlgorithm {
	protected Result check(String number){
		if(number == null || number.length() > 10 || number.length() < 2){
			return Result.INVALID;
		}
		number = addLeadingZeroes(number); 
		if(number.substring(2,4).equals("99")){
			return new Check_10().check(number);
		}
		return new Check_33().check(number);
	}	
}
