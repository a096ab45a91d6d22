/*
 * Persists a filter over bookings as a row of cm_booking_filter, on top of what BaseFilter holds.
 * Booking date, value date and amount each pair a comparator with a From and a To value, and text
 * pairs a comparator with one string. Direction and booking type are chosen from the nested enums.
 * For the types that isBookingTypeWithTextField accepts, the entered value is kept in
 * bookingTypeText.
 */
package de.garvovio.banking.database.vo;

import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Stored per-user filter of the bookings: dates, amount, text, direction and booking type.
 */
@Entity
@Table(name = "cm_booking_filter")
public class CmBookingFilter extends BaseFilter {
	/**
	 * Fixed version stamp for Java serialization; changing it makes instances serialized under the
	 * old value unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Only GVC and TRANSACTION_CODE carry a typed value, which goes into bookingTypeText.
	 */
	public enum BookingType {
		ALL, SINGLE_BOOKINGS, COLLECTIVE_BOOKINGS, GVC, TRANSACTION_CODE
	}

	public enum BookingDirection {
		ALL, INCOMING, OUTGOING
	}

	/**
	 * Comparator for bookingDateFrom and bookingDateTo. Only the comparator columns get explicit
	 * names; the date fields use the default column names.
	 */
	@Column(name = "booking_date_comp")
	private FilterComparator.Date bookingDateComparator;

	/**
	 * java.sql.Date holds a calendar day for an SQL DATE column, not a time of day.
	 */
	private Date bookingDateFrom;

	private Date bookingDateTo;

	@Column(name = "value_date_comp")
	private FilterComparator.Date valueDateComparator;

	private Date valueDateFrom;

	private Date valueDateTo;

	/**
	 * Comparator applied to amountFrom and amountTo.
	 */
	@Column(name = "amount_comp")
	private FilterComparator.Amount amountComparator;

	/**
	 * Up to 38 digits with 3 after the decimal point, so 12.345 fits exactly but 12.3456 does not.
	 */
	@Column(precision = 38, scale = 3)
	private BigDecimal amountFrom;

	@Column(precision = 38, scale = 3)
	private BigDecimal amountTo;

	/**
	 * Search text of at most 140 characters, compared as textComparator says.
	 */
	@Column(length = 140)
	private String text;

	@Column(name = "text_comp")
	private FilterComparator.Text textComparator;

	private BookingDirection bookingDirection;

	private BookingType bookingType;

	/**
	 * Holds the GVC or transaction code, up to 35 characters.
	 */
	@Column(length = 35)
	private String bookingTypeText;

	/**
	 * The types whose value is entered as text (the GVC or transaction code).
	 */
	public static Boolean isBookingTypeWithTextField(BookingType bookingType) {
		// A null type equals neither constant and yields false. The result is a boxed Boolean but
		// is never null.
		return bookingType == BookingType.GVC || bookingType == BookingType.TRANSACTION_CODE;
	}

	public FilterComparator.Date getBookingDateComparator() {
		return bookingDateComparator;
	}

	public void setBookingDateComparator(FilterComparator.Date bookingDateComparator) {
		this.bookingDateComparator = bookingDateComparator;
	}

	public Date getBookingDateFrom() {
		return bookingDateFrom;
	}

	public void setBookingDateFrom(Date bookingDateFrom) {
		this.bookingDateFrom = bookingDateFrom;
	}

	public Date getBookingDateTo() {
		return bookingDateTo;
	}

	public void setBookingDateTo(Date bookingDateTo) {
		this.bookingDateTo = bookingDateTo;
	}

	public FilterComparator.Date getValueDateComparator() {
		return valueDateComparator;
	}

	public void setValueDateComparator(FilterComparator.Date valueDateComparator) {
		this.valueDateComparator = valueDateComparator;
	}

	public Date getValueDateFrom() {
		return valueDateFrom;
	}

	public void setValueDateFrom(Date valueDateFrom) {
		this.valueDateFrom = valueDateFrom;
	}

	public Date getValueDateTo() {
		return valueDateTo;
	}

	public void setValueDateTo(Date valueDateTo) {
		this.valueDateTo = valueDateTo;
	}

	public FilterComparator.Amount getAmountComparator() {
		return amountComparator;
	}

	public void setAmountComparator(FilterComparator.Amount amountComparator) {
		this.amountComparator = amountComparator;
	}

	public BigDecimal getAmountFrom() {
		return amountFrom;
	}

	public void setAmountFrom(BigDecimal amountFrom) {
		this.amountFrom = amountFrom;
	}

	public BigDecimal getAmountTo() {
		return amountTo;
	}

	public void setAmountTo(BigDecimal amountTo) {
		this.amountTo = amountTo;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public FilterComparator.Text getTextComparator() {
		return textComparator;
	}

	public void setTextComparator(FilterComparator.Text textComparator) {
		this.textComparator = textComparator;
	}

	public BookingDirection getBookingDirection() {
		return bookingDirection;
	}

	public void setBookingDirection(BookingDirection bookingDirection) {
		this.bookingDirection = bookingDirection;
	}

	public BookingType getBookingType() {
		return bookingType;
	}

	public void setBookingType(BookingType bookingType) {
		// The stored bookingTypeText is left as it is, so switching to a type without a text field
		// keeps any earlier code in the row.
		this.bookingType = bookingType;
	}

	public String getBookingTypeText() {
		return bookingTypeText;
	}

	public void setBookingTypeText(String bookingTypeText) {
		this.bookingTypeText = bookingTypeText;
	}
}
