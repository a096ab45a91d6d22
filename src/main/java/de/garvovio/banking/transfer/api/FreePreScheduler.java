/*
 * Decodes a scheduler parameter of the form flag;fromDate;toDate;orderTypes;exportDir into a fetch
 * window and the order or file types to fetch. The date fields hold day offsets back from today.
 * They become YYMMDD values only when the flag is "true". buildParameterString produces the same
 * layout.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.bcs.core.YYMMDD;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class FreePreScheduler implements PreScheduler {

	private enum ParameterParts {FROM_TO_FLAG, FROM_DATE, TO_DATE, ORDER_TYPES, EXPORT_DIRECTORY}
	
    /**
     * Returns "" unless the parameter starts with "true;" or "false;". The switch falls through,
     * so each part further right skips one more semicolon: EXPORT_DIRECTORY skips four and
     * FROM_TO_FLAG none. Example "true;3;1;STA,VMK;/out" with FROM_DATE: start becomes 4, then 5,
     * end is 6, and the result is "3". A missing semicolon or an empty field gives "".
     */
    private static String getPositionFromParameter(String parameter, ParameterParts part) {
    	if ((parameter != null) &&
		    ((parameter.startsWith("true;")) || (parameter.startsWith("false;")))) {
			int start = 0;
			switch (part) {
				case EXPORT_DIRECTORY:
					start = parameter.indexOf(';', start + 1);
					if (start < 0) {
						break;
					}
				case ORDER_TYPES:
					start = parameter.indexOf(';', start + 1);
					if (start < 0) {
						break;
					}
				case TO_DATE:
					start = parameter.indexOf(';', start + 1);
					if (start < 0) {
						break;
					}
				case FROM_DATE:
					start = parameter.indexOf(';', start + 1);
			}	
	    	if (start >= 0) {
	    		if (start > 0) ++start;
	    		int end = parameter.indexOf(';', start);
	    		if (end < 0) end = parameter.length();
	    		if (end > start) {
	    			return parameter.substring(start, end);
	    		}
	    	}
    	}    		
    	return "";
    }

    public static String getFromToFetchFromParameter(String in) {
    	return getPositionFromParameter(in, ParameterParts.FROM_TO_FLAG);
    }

    /**
     * An empty field yields 0; a non-numeric field throws NumberFormatException.
     */
    public static int getFromDateFromParameter(String in) {
    	String s = getPositionFromParameter(in, ParameterParts.FROM_DATE);
    	if ((s != null) && (!s.isEmpty())) {
    		return Integer.parseInt(s);
    	}
    	return 0;
    }

    public static int getToDateFromParameter(String in) {
    	String s = getPositionFromParameter(in, ParameterParts.TO_DATE);
    	if ((s != null) && (!s.isEmpty())) {
    		return Integer.parseInt(s);
    	}
    	return 0;
    }
    
    public static String getOrderTypesFromParameter(String in) {
    	return getPositionFromParameter(in, ParameterParts.ORDER_TYPES);
    }

    public static String getExportDirFromParameter(String in) {
    	return getPositionFromParameter(in, ParameterParts.EXPORT_DIRECTORY);
    }

	public static String buildParameterString(String fromToFetch, int fromDate, int toDate, String orderType, String exportdir) {
		return fromToFetch + ";" + fromDate + ";" + toDate + ";" + orderType + ";" + exportdir;
	}

	
	@Override
    public Set<String> getOrderOrFileTypes(Scheduler s) {
    	String orderTypes = getPositionFromParameter(s.getParameter(), ParameterParts.ORDER_TYPES);
    	if ((orderTypes != null) && (!orderTypes.isEmpty())) {
            // Types are split on commas without trimming, so "STA, VMK" yields " VMK". When no
            // types are given the result is null rather than an empty set.
            return new HashSet<>(Arrays.asList(orderTypes.split(",")));
    	}
        return null;
    }

	@Override
    public YYMMDD getFromDate(Scheduler s) {
		if (getFromToFetchFromParameter(s.getParameter()).equals("true")) {
			int diff = getFromDateFromParameter(s.getParameter());
			Calendar date = Calendar.getInstance();
			// Subtracts the day offset from today and keeps the current time of day. An offset of
			// 3 on the 10th gives the 7th.
			date.add(Calendar.DAY_OF_MONTH, -diff);
			return new YYMMDD(date.getTimeInMillis());
		}
        return null;
    }

	@Override
    public YYMMDD getToDate(Scheduler s) {
		if (getFromToFetchFromParameter(s.getParameter()).equals("true")) {
			int diff = getToDateFromParameter(s.getParameter());
			Calendar date = Calendar.getInstance();
			date.add(Calendar.DAY_OF_MONTH, -diff);
			return new YYMMDD(date.getTimeInMillis());
		}
        return null;
    }

    @Override
    public void setLastFetchDate(Scheduler s, YYMMDD date) {
    }    
}
