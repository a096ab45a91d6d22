/*
 * Turns a booking filter and its hit counts into a localized, human-readable sentence. The public
 * entry points lead to getLongDescription, which writes the counts and then calls
 * getFilterDescription. That method walks the criteria in a fixed order: statement year, booking
 * date, value date, text, amount, direction, booking type. Each add* helper appends one part and
 * returns a boolean addPrefix that is true once anything was written, so the next part is preceded
 * by ", ". Non-breaking spaces bind a criterion's label, comparator and value so they do not wrap
 * apart.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.banking.database.vo.CmBookingFilter;
import de.garvovio.banking.database.vo.FilterComparator;
import de.garvovio.banking.mt940.Messages;
import de.garvovio.util.PaymentUtils;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DateFormat;
import java.util.Locale;

public class BookingFilterDescription {

	/**
	 * Overload for the normal booking view, passing isAdviceBookingView as false.
	 */
	public static String getDescription(CmBookingFilter filter, int filteredCount, int totalCount, Locale locale){
		return getDescription(filter, filteredCount, totalCount, false,locale);
	}
	
	public static String getDescription(CmBookingFilter filter, int filteredCount, int totalCount, boolean isAdviceBookingView, Locale locale){
		
		boolean displayShortDescription = false;
		
		if (displayShortDescription){
			return getShortDescription(filteredCount,totalCount,isAdviceBookingView,locale);
		}
		return getLongDescription(filter, filteredCount, totalCount,isAdviceBookingView,locale);
	}

	/**
	 * Builds "<filterResult label> filtered/total <found label>", e.g. counts 3 and 10 give the
	 * label, " 3/10 " and the found text; the criteria themselves are not described.
	 */
	private static String getShortDescription( int filteredCount, int totalCount, boolean isAdviceBookingView, Locale locale){
		StringBuffer sb = new StringBuffer();
		sb.append(Messages.getString(locale, "BookingFilter.filterResult")); //$NON-NLS-1$
		sb.append(" "); //$NON-NLS-1$
		sb.append(filteredCount);
		sb.append("/"); //$NON-NLS-1$
		sb.append(totalCount);
		sb.append(" "); //$NON-NLS-1$
		// The advice view uses its own message key so the sentence names advice bookings instead
		// of bookings.
		sb.append(Messages.getString(locale, isAdviceBookingView ? 
				"BookingFilter.adviceBookingsFound" : "BookingFilter.bookingsFound") ); //$NON-NLS-1$
		
		return sb.toString();
	}
	
	/**
	 * Builds "filtered/total <found-with label> <criteria>", e.g. 3 and 10 give "3/10 ", the
	 * localized found-with text, a space and getFilterDescription's output; with no active
	 * criteria the string ends in that space.
	 */
	private static String getLongDescription(CmBookingFilter filter, int filteredCount, int totalCount, boolean isAdviceBookingView, Locale locale){
		StringBuffer sb = new StringBuffer();
		sb.append(filteredCount);
		sb.append("/"); //$NON-NLS-1$
		sb.append(totalCount);
		sb.append(" "); //$NON-NLS-1$
		sb.append(Messages.getString(locale, isAdviceBookingView ? 
				"BookingFilter.adviceBookingsFoundWith" : "BookingFilter.bookingsFoundWith")); //$NON-NLS-1$
		sb.append(" "); //$NON-NLS-1$
		sb.append(getFilterDescription(filter, locale));
		
		return sb.toString();
	}
	
	/**
	 * Same as the year overload without a year, so the text starts with the first active filter
	 * criterion.
	 */
	public static String getFilterDescription(CmBookingFilter filter, Locale locale){
		return getFilterDescription(null, filter, locale); 
	}
	
	/**
	 * Builds a comma separated description of the chosen filter criteria.
	 */
	public static String getFilterDescription(Integer year, CmBookingFilter filter, Locale locale){
		StringBuffer sb = new StringBuffer();

		// Becomes true after the first written part; every later part then starts with ", ".
		boolean addPrefix = false;
		if (year!=null){
			sb.append(BankingApiMessages.getString(locale, "Filter.statementYear",year.toString()));
			addPrefix = true;
		}

		// A null filter yields only the year part, or an empty string if year is also null.
		if (filter!=null){
			// bookingDate
			addPrefix = addDateDescription(sb, addPrefix, 
					BankingApiMessages.getString(locale,"GeneralMessages.bookingDate2"),
					filter.getBookingDateComparator(), 
					filter.getBookingDateFrom(),
					filter.getBookingDateTo(), locale);

			// valueDate	
			addPrefix = addDateDescription(sb, addPrefix, 
					BankingApiMessages.getString(locale,"GeneralMessages.valueDate"),
					filter.getValueDateComparator(), 
					filter.getValueDateFrom(),
					filter.getValueDateTo(), locale);

			// text 
			addPrefix = addTextDescription(sb, addPrefix, 
					filter.getTextComparator(), filter.getText(), locale);

			// amount 
			addPrefix = addAmountDescription(sb, addPrefix, filter.getAmountComparator(),
					filter.getAmountFrom(), 
					filter.getAmountTo(), locale);			

			// bookingDirection
			if ( filter.getBookingDirection()!=null){
				// Only INCOMING and OUTGOING are described; any other direction adds nothing and
				// leaves addPrefix as it was.
				switch (filter.getBookingDirection()){
				case INCOMING: addPrefix = addPrefix(sb, addPrefix);
				sb.append(Messages.getString(locale, "BookingFilter.bookingDirection.incoming"));//$NON-NLS-1$
				break;
				case OUTGOING: addPrefix = addPrefix(sb, addPrefix);
								sb.append(Messages.getString(locale, "BookingFilter.bookingDirection.outgoing"));//$NON-NLS-1$
								break;
				default: break;
				}
			}
			
			// BookingType
			if ( filter.getBookingType()!=null && filter.getBookingType()!=CmBookingFilter.BookingType.ALL){
				// ALL places no restriction, so only other booking types get a separator and a
				// description.
				addPrefix = addPrefix(sb, addPrefix);
				addBookingTypeDescription(sb, filter.getBookingType(), filter.getBookingTypeText(),locale); 
			}
			
		}
		
		return sb.toString();
	}

	private static void addBookingTypeDescription(StringBuffer sb,
			CmBookingFilter.BookingType bookingType, String bookingTypeText, Locale locale) {
		if (!CmBookingFilter.isBookingTypeWithTextField(bookingType)){
			sb.append(GeneralMessages.getInstance(locale).TYPE);
			sb.append(":\u00A0"); //$NON-NLS-1$
			sb.append(EclipseFreeHelper.getBookingTypeText(bookingType,locale));
		} else {
			if ( bookingTypeText!=null && bookingTypeText.length()>0){
				sb.append(EclipseFreeHelper.getBookingTypeText(bookingType,locale));
				sb.append(":\u00A0"); //$NON-NLS-1$
				sb.append(bookingTypeText);
			}
		}
		
	}

	/**
	 * BETWEEN needs both bounds and renders the "from X to Y" form; any other non-null comparator
	 * needs only amount1 and puts its visual symbol before the value. A null comparator or missing
	 * bound adds nothing and returns addPrefix unchanged.
	 */
	private static boolean addAmountDescription(StringBuffer sb,
			boolean addPrefix, FilterComparator.Amount amountComparator, BigDecimal amount1,
			BigDecimal amount2, Locale locale) {
		if (amountComparator==FilterComparator.Amount.BETWEEN){
			if ( amount1!=null && amount2!=null){
				addPrefix = addPrefix(sb, addPrefix);
				addAmountDescription(sb, amount1, amount2, locale);
			}
		} else if (amountComparator!=null) {
			if ( amount1!=null){
				addPrefix = addPrefix(sb, addPrefix);
				addAmountDescription(sb, amountComparator.getVisual(), amount1, locale);
			}
		}
		return addPrefix;
	}


	/**
	 * Null or empty text adds nothing. The comparator picks a message key that receives the text
	 * as argument; any comparator besides the three named ones, null included, falls back to the
	 * "contains" wording.
	 */
	private static boolean addTextDescription(StringBuffer sb,
			boolean addPrefix, FilterComparator.Text textComparator, String text, Locale locale) {
		if (text!=null && text.length()>0){
			addPrefix = addPrefix(sb, addPrefix);
			if (textComparator==FilterComparator.Text.STARTS_WITH){
				sb.append(BankingApiMessages.getString(locale,"Filter.text.startswith",text));//$NON-NLS-1$
			} else if (textComparator==FilterComparator.Text.ENDS_WITH){
				sb.append(BankingApiMessages.getString(locale,"Filter.text.endswith",text));//$NON-NLS-1$
			} else if (textComparator==FilterComparator.Text.CONTAINS_NOT){
				sb.append(BankingApiMessages.getString(locale,"Filter.text.containsnot",text));//$NON-NLS-1$
			} else {
				sb.append(BankingApiMessages.getString(locale,"Filter.text.contains",text));//$NON-NLS-1$
			}
		}
		return addPrefix;
	}

	/**
	 * Mirrors addAmountDescription: BETWEEN needs both dates, other non-null comparators need only
	 * date1. Dates are formatted in the locale's MEDIUM date style.
	 */
	private static boolean addDateDescription(StringBuffer sb, 
			boolean addPrefix, String dateName, FilterComparator.Date dateComparator, java.sql.Date date1, java.sql.Date date2, Locale locale) {


		if (dateComparator==FilterComparator.Date.BETWEEN){
			if ( date1!=null && date2!=null){
				addPrefix = addPrefix(sb, addPrefix);
				addBetweenDateDescription(sb, dateName, 
						DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date1), 
						DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date2),
						locale
				);

			}
		} else if (dateComparator!=null) {
			if ( date1!=null){
				addPrefix = addPrefix(sb, addPrefix);
				String comparator = ""; //$NON-NLS-1$
				// LESS reads as "<name> to <date>", GREATER as "<name> newer than <date>"; other
				// comparators leave just the name and the date.
				switch (dateComparator){
				case LESS: comparator = "\u00A0"+BankingApiMessages.getString(locale,"GeneralMessages.to"); break;
				case GREATER: comparator = "\u00A0"+BankingApiMessages.getString(locale,"Filter.dateComparator.newerThan"); break;
				default: comparator = "";
				}
				addDateDescription(sb, dateName, comparator, 
						DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date1));
			}
		}

		return addPrefix;
	}

	/**
	 * Writes ", " only if something came before, and returns true because the caller is about to
	 * write a part.
	 */
	private static boolean addPrefix(StringBuffer sb, boolean addPrefix) {
		if (addPrefix){
			sb.append(", "); //$NON-NLS-1$
		}
		return true;
	}

	/**
	 * A non-empty comparator already starts with a non-breaking space, so name, comparator and
	 * date stay separated; an empty comparator gives "<name> <date>".
	 */
	private static void addDateDescription(StringBuffer sb, String dateName, String comparator, String date) {
		sb.append(dateName);
		sb.append(comparator);
		sb.append("\u00A0"); //$NON-NLS-1$
		sb.append(date);
	}

	/**
	 * Produces "<name> from <d1> to <d2>" with a non-breaking space between every word.
	 */
	private static void addBetweenDateDescription(StringBuffer sb, String dateName, String date1, String date2, Locale locale) {
		sb.append(dateName);
		sb.append("\u00A0"); //$NON-NLS-1$
		sb.append(BankingApiMessages.getString(locale,"GeneralMessages.from")); //$NON-NLS-1$
		sb.append("\u00A0"); //$NON-NLS-1$
		sb.append(date1);
		sb.append("\u00A0"); //$NON-NLS-1$
		sb.append(BankingApiMessages.getString(locale,"GeneralMessages.to")); //$NON-NLS-1$
		sb.append("\u00A0"); //$NON-NLS-1$
		sb.append(date2);
	}

	/**
	 * The comparator is the visual symbol from FilterComparator.Amount; the amount is formatted
	 * for the locale with two decimal places.
	 */
	private static void addAmountDescription(StringBuffer sb, String comparator, BigDecimal amount, Locale locale) {
		sb.append(BankingApiMessages.getString(locale,"GeneralMessages.amount")); //$NON-NLS-1$
		sb.append("\u00A0"); //$NON-NLS-1$
		sb.append(comparator);
		sb.append("\u00A0"); //$NON-NLS-1$
		sb.append(PaymentUtils.formatBigDecimal(amount,locale,2));
	}

	/**
	 * Range form "amount from X to Y", both bounds formatted with two decimals for the locale.
	 */
	private static void addAmountDescription(StringBuffer sb, BigDecimal amount1, BigDecimal amount2, Locale locale) {
		sb.append(BankingApiMessages.getString(locale,"GeneralMessages.amount")); //$NON-NLS-1$
		sb.append("\u00A0"); //$NON-NLS-1$
		sb.append(BankingApiMessages.getString(locale,"GeneralMessages.from")); //$NON-NLS-1$
		sb.append("\u00A0"); //$NON-NLS-1$
		sb.append(PaymentUtils.formatBigDecimal(amount1,locale,2));
		sb.append("\u00A0"); //$NON-NLS-1$
		sb.append(BankingApiMessages.getString(locale,"GeneralMessages.to")); //$NON-NLS-1$
		sb.append("\u00A0"); //$NON-NLS-1$
		sb.append(PaymentUtils.formatBigDecimal(amount2,locale,2));
	}
}
