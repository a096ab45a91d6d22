/*
 * Dispatches by numeric value to other check classes: numbers from 9300000000 to 9399999999 return
 * UNKNOWN, numbers from 9700000000 to 9799999999 use only Check_29, and all others use Check_28
 * with Check_29 as fallback whenever the first result is not VALID, so an UNKNOWN from Check_28
 * also falls through.
 */
package de.garvovio.account;

/**
 * 69<br>
 * 
 * Kto.-Nr. 9300000000 - 9399999999: keine Prüfung<br>
 * Kto.-Nr. 9700000000 - 9799999999: nur Verfahren 29<br>
 * Sonst Verfahren 28, bei Fehler Verfahren 29<br>
 */
public class Check_69 extends AccountCheckAlgorithm {

    @Override
    protected Result check(String number) {
        
        if(number == null)
            return Result.INVALID;
        
        if(number.length() > 10)
            return Result.INVALID;
        
        if(number.length() < 2)
            return Result.INVALID;

        long c = 0L;
        try {
            c = Long.parseLong(number);
        }
        catch (Exception e) {
            return Result.INVALID;
        }
        
        if(c >= 9300000000L && c <= 9399999999L)
            return Result.UNKNOWN;

        if(c >= 9700000000L && c <= 9799999999L)
            return new Check_29().check(number);

        Result r = new Check_28().check(number);

        if(!Result.VALID.equals(r))
            return new Check_29().check(number);
        
        return r;

    }

}
