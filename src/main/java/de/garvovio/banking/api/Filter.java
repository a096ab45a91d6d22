package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.FilterComparator;

import java.util.Locale;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public final class Filter 
{
	private Filter() { }
	
	/**
	 * Get the text representation of the comparison operation (currently, only the part of the button texts in the 'new filter' dialog is handled)
	 * @param comparison
	 * @param locale
	 * @return
	 */
	public static String getDateComparatorText( FilterComparator.Date comparison, Locale locale )
	{
		// A null comparison throws a NullPointerException from the switch instead of reaching the
		// default branch.
		switch (comparison) {
			case BETWEEN:
				return BankingApiMessages.getString(locale, "Filter.dateComparator.periodFrom");

			case EQUAL:
				// EQUAL takes its text from the shared general messages, while the other cases use
				// keys specific to filters.
				return GeneralMessages.getInstance(locale).equal;

			case GREATER:
				return BankingApiMessages.getString(locale, "Filter.dateComparator.newerThan");

			case LESS:
				return BankingApiMessages.getString(locale, "Filter.dateComparator.olderThan");

			// Constants without a case get an empty label rather than null, so callers can
			// concatenate the result directly.
			default:
				return "";
		}
	}

	/**
	 * Get the text representation of the comparison operation (currently, only the part of the button texts in the 'new filter' dialog is handled)
	 * @param comparison
	 * @param locale
	 * @return
	 */
	public static String getAmountComparatorText( FilterComparator.Amount comparison, Locale locale )
	{
		switch (comparison) {
			case BETWEEN:
				return BankingApiMessages.getString(locale, "Filter.amountComparator.between");

			case EQUAL:
				return GeneralMessages.getInstance(locale).equal;

			case GREATER:
				return BankingApiMessages.getString(locale, "Filter.amountComparator.greaterThan");

			case LESS:
				return BankingApiMessages.getString(locale, "Filter.amountComparator.lessThan");

			default:
				return "";
		}
	}

	/**
	 * Get the text representation of the comparison operation (currently, only the part of the button texts in the 'new filter' dialog is handled)
	 * @param comparison
	 * @param locale
	 * @return
	 */
	public static String getPaymentTypeComparatorText(FilterComparator.PaymentType comparison, Locale locale)
	{
		// Only EQUAL and UNEQUAL have labels; any other constant yields an empty string.
		switch (comparison) {
			case EQUAL:
				return GeneralMessages.getInstance(locale).equal;

			case UNEQUAL:
				return GeneralMessages.getInstance(locale).unequal;

			default:
				return "";
		}
	}


	/**
	 * Get the text representation of the comparison operation (currently, only the part of the button texts in the 'new filter' dialog is handled)
	 * @param comparison
	 * @param locale
	 * @return
	 */
	public static String getTextComparatorText( FilterComparator.Text comparison, Locale locale )
	{
		// A null comparison throws here as well; unlisted constants give an empty string.
		switch (comparison) {
			case CONTAINS:
				return BankingApiMessages.getString(locale, "Filter.textComparator.contains");

			case CONTAINS_NOT:
				return BankingApiMessages.getString(locale, "Filter.textComparator.containsnot");

			case STARTS_WITH:
				return BankingApiMessages.getString(locale, "Filter.textComparator.startswith");

			case ENDS_WITH:
				return BankingApiMessages.getString(locale, "Filter.textComparator.endswith");

			default:
				return "";
		}
	}
	
	/**
	 * 
	 * @param dateComparatorIndex 
	 * @return <code>true</code> if the correct filter UI field is a combo box with two date ranges (for the
	 *         corresponding index), <code>false</code> else
	 */
	public static boolean hasDateTwoElements( int dateComparatorIndex )
	{
		// Out-of-range indexes, such as -1 for no selection, return false instead of throwing
		// ArrayIndexOutOfBoundsException.
		if ( dateComparatorIndex < 0 || dateComparatorIndex >= FilterComparator.Date.values().length )
			return false;
		
		// The index is taken as the enum ordinal, so the combo box entries must keep the enum's
		// declaration order.
		FilterComparator.Date dateComparator = FilterComparator.Date.values()[dateComparatorIndex];
		return FilterComparator.Date.BETWEEN == dateComparator;
	}
	
	/**
	 * 
	 * @param amountComparatorIndex 
	 * @return <code>true</code> if the correct filter UI field is a combo box with two amount ranges (for the
	 *         corresponding index), <code>false</code> else
	 */
	public static boolean hasAmountTwoElements( int amountComparatorIndex )
	{
		// Same range guard as for dates, checked against the Amount enum's size.
		if ( amountComparatorIndex < 0 || amountComparatorIndex >= FilterComparator.Amount.values().length )
			return false;
		
		FilterComparator.Amount amountComparator = FilterComparator.Amount.values()[amountComparatorIndex];
		return FilterComparator.Amount.BETWEEN == amountComparator;
	}
	
}
