/*
 * Builds Ebean query expressions for optional filter criteria on text, equality, payment type,
 * bank, date and amount fields. Each builder returns null when its input gives nothing to filter.
 * addExpression skips those nulls, so callers can chain any number of optional filters into one
 * AND expression. Text matching is case-insensitive. Date ranges reach to the last millisecond of
 * their end day, and BETWEEN accepts its two bounds in either order.
 */
package de.garvovio.banking.database.api;

import de.garvovio.banking.database.vo.FilterComparator;

import io.ebean.Expr;
import io.ebean.Expression;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Calendar;

public class FilterExpressions {

	/**
	 * Null-tolerant AND: a chain can start from null and grow filter by filter, and the result is
	 * null only when both arguments are null.
	 */
	public static Expression addExpression(Expression expression, Expression toAdd) {
		if( expression == null ) {
			return toAdd;
		}
		if( toAdd == null ) {
			return expression;
		}
		return Expr.and(expression, toAdd);
	}

	/**
	 * Creates an expression for text based filters
	 * @param filterText text, which has to be compared with the field content
	 * @param comparator text comparator which has to be used
	 * @param fieldName name of the field
	 * @return expression for the query
	 */
	public static Expression getTextExpression(String filterText, FilterComparator.Text comparator, String fieldName) {
		// A null text means no filter. Any other comparator, including null, falls back to a
		// contains match.
		if( filterText != null ) {
			if( comparator == FilterComparator.Text.STARTS_WITH ) {
				return getTextStartsWithExpression(filterText, fieldName);
			}
			else if( comparator == FilterComparator.Text.ENDS_WITH ) {
				return getTextEndsWithExpression(filterText, fieldName);
			}
			else if( comparator == FilterComparator.Text.CONTAINS_NOT ) {
				return getTextContainsNotExpression(filterText, fieldName);
			}
			else {
				return getTextContainsExpression(filterText, fieldName);
			}
		}
		return null;
	}
	
	public static Expression getTextContainsNotExpression(String cleanText, String fieldName) {
		String filterText = "%" + cleanText + "%";
		// A negated ilike alone would drop rows whose field is empty or compares equal to null, so
		// those rows are ORed back in. For example, "abc" becomes the pattern "%abc%", and a row
		// holding "" still matches.
		return Expr.or(Expr.not(Expr.ilike(fieldName, filterText)), Expr.or(Expr.eq(fieldName, ""), Expr.eq(fieldName, null)));
	}

	public static Expression getTextContainsExpression(String cleanText, String fieldName) {
		String filterText = "%" + cleanText + "%";
		return Expr.ilike(fieldName, filterText);
	}

	public static Expression getTextStartsWithExpression(String text, String fieldName) {
		// Requires a non-null field before the case-insensitive prefix match; the ends-with
		// variant below follows the same shape.
		return Expr.and(Expr.isNotNull(fieldName), Expr.istartsWith(fieldName, text));
	}
	
	public static Expression getTextEndsWithExpression(String text, String fieldName) {
		return Expr.and(Expr.isNotNull(fieldName), Expr.iendsWith(fieldName, text));
	}

	public static Expression getEqualsExpression(Object filterText, String fieldName) {
		return Expr.eq(fieldName, filterText);
	}

	public static Expression getUnequalsExpression(Object filterText, String fieldName) {
		// ne alone would leave out empty and null fields, so they are added back as matches, as in
		// the contains-not case.
		return Expr.or(Expr.ne(fieldName, filterText), Expr.or(Expr.eq(fieldName, ""), Expr.eq(fieldName, null)));
	}

	/**
	 * Creates an expression for a payment type filter
	 * @param filterText payment type, which has to be compared with the field content
	 * @param comparator payment type comparator which has to be used
	 * @param fieldName name of the field
	 * @return expression for the query
	 */
	public static Expression getPaymentTypeExpression(Object filterText, FilterComparator.PaymentType comparator, String fieldName) {
		if( filterText != null ) {
			// Unlike getUnequalsExpression, UNEQUAL here is a plain ne, so empty or null fields
			// are not added back. Every other comparator, including null, yields equality.
			if( FilterComparator.PaymentType.UNEQUAL.equals(comparator) ) {
				return Expr.ne(fieldName, filterText);
			}
			return getEqualsExpression(filterText, fieldName);
		}
		return null;
	}

	public static Expression getBankExpression(Object filterText, String fieldName) {
		if( filterText != null ) {
			return getEqualsExpression(filterText, fieldName);
		}
		return null;
	}

	public static Expression getDateExpression(java.sql.Date fromDate, java.sql.Date toDate, FilterComparator.Date dateComparator, String fieldName) {
		if( dateComparator != null ) {
			// Continues only if fromDate is set, or for BETWEEN with at least toDate. Every other
			// case gives no filter.
			if( fromDate == null && !(dateComparator == FilterComparator.Date.BETWEEN && toDate != null) ) {
				return null;
			}
			switch (dateComparator) {
			case EQUAL: {
				// EQUAL spans the whole day, from the given date up to 23:59:59.999 on that same
				// day.
				return Expr.between(fieldName, fromDate, getMaximumTimestamp(fromDate));
			}
			case GREATER: {
				return Expr.gt(fieldName, fromDate);
			}
			case LESS: {
				return Expr.lt(fieldName, fromDate);
			}
			case BETWEEN: {
				if( fromDate != null && toDate != null ) {
					// Bounds are swapped if needed. For example, from day 10 and to day 3 gives
					// between day 3 and day 10 at 23:59:59.999. Equal dates fall to the second
					// branch and still cover that one day.
					if( fromDate.before(toDate) ) {
						return Expr.between(fieldName, fromDate, getMaximumTimestamp(toDate));
					}
					return Expr.between(fieldName, toDate, getMaximumTimestamp(fromDate));
				}
				else if( fromDate != null ) {
					// An open-ended BETWEEN turns into >= start, or into <= the end of the toDate
					// day.
					return Expr.ge(fieldName, fromDate);
				}
				return Expr.le(fieldName, getMaximumTimestamp(toDate));
			}
			}
		}
		return null;
	}

	// last millisecond of the given day
	private static Timestamp getMaximumTimestamp(java.sql.Date date) {
		Calendar c = Calendar.getInstance();
		// Clearing first means setTime starts from a clean calendar. The time fields below are
		// then forced to the end of the day in the default time zone.
		c.clear();
		c.setTime(date);
		c.set(Calendar.MILLISECOND, 999);
		c.set(Calendar.SECOND, 59);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.HOUR_OF_DAY, 23);
		return new Timestamp(c.getTimeInMillis());
	}

	public static Expression getAmountExpression(BigDecimal fromAmount, BigDecimal toAmount, FilterComparator.Amount amountComparator, String fieldName) {
		if( amountComparator != null ) {
			// The same guard as for dates: only fromAmount, or BETWEEN with toAmount, produces a
			// filter.
			if( fromAmount == null && !(amountComparator == FilterComparator.Amount.BETWEEN && toAmount != null) ) {
				return null;
			}
			switch (amountComparator) {
			case EQUAL: {
				return Expr.eq(fieldName, fromAmount);
			}
			case GREATER: {
				return Expr.gt(fieldName, fromAmount);
			}
			case LESS: {
				return Expr.lt(fieldName, fromAmount);
			}
			case BETWEEN: {
				if( fromAmount != null && toAmount != null ) {
					// compareTo ignores scale, so 1.0 and 1.00 count as equal. For example, from
					// 50 and to 10 gives between 10 and 50.
					if( fromAmount.compareTo(toAmount) < 0 ) {
						return Expr.between(fieldName, fromAmount, toAmount);
					}
					return Expr.between(fieldName, toAmount, fromAmount);
				}
				else if( fromAmount != null ) {
					return Expr.ge(fieldName, fromAmount);
				}
				// Only toAmount is set here, so the filter is an upper bound.
				return Expr.le(fieldName, toAmount);
			}
			}
		}
		return null;
	}
}
