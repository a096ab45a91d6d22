/*
 * Padded numbers beginning with 57 are checked by method 09 and everything else by method 20; null
 * numbers or bad lengths are INVALID.
 */
package de.garvovio.account;

/**
 * Verwendete Verfahren: 20 und 09
 */
public class Check_D0 extends AccountCheckAlgorithm {
@Override
protected Result check(String number) {
    if(number == null || number.length() > 10 || number.length() < 2)
		return Result.INVALID;

    number = addLeadingZeroes(number);

	if (number.startsWith("57")) {
    	return new Check_09().check(number);
    }

    return new Check_20().check(number);
}
}
