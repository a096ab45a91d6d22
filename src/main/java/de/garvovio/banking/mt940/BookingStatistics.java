/*
 * Accumulates booking totals for credits and debits: a count, a sum, and the smallest and highest
 * amount on each side. Amounts come in one at a time through addBooking, or as whole figures from
 * a stored statement or page. Those figures are first copied into a temporary instance and then
 * merged in addStatistics. Credits are positive amounts; zero and negative amounts count as
 * debits, so debit sums and extremes are negative numbers. storeStatistics writes the collected
 * figures back onto a statement or page and passes it to DB.update.
 */
package de.garvovio.banking.mt940;

import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;

import java.math.BigDecimal;

/** Adds up the bookings of statements, pages and single bookings.*/
public class BookingStatistics {
	/**
	 * The sums start at zero so that add works without a null check. The extremes stay null until
	 * a first booking or merged figure supplies one.
	 */
	private BigDecimal sumCredits = BigDecimal.ZERO;
	private BigDecimal sumDebits = BigDecimal.ZERO;
	private int countCredits = 0;
	private BigDecimal smallestCredit;
	private BigDecimal highestCredit;
	private int countDebits = 0;
	private BigDecimal smallestDebit;
	private BigDecimal highestDebit;

	public BookingStatistics() {
		countCredits = 0;
		countDebits = 0;
		sumCredits = BigDecimal.ZERO;
		sumDebits = BigDecimal.ZERO;
		smallestCredit = null;
		highestCredit = null;
		smallestDebit = null;
		highestDebit = null;
	}

	/**
	 * Copies the figures already stored on a statement, any of which may be null, so that
	 * addStatement can merge them like a second set of statistics.
	 */
	private BookingStatistics(CmStatement statement) {
		this.countCredits = statement.getCountCredit();
		this.countDebits = statement.getCountDebit();
		this.sumCredits = statement.getSumCredit();
		this.sumDebits = statement.getSumDebit();
		this.smallestCredit = statement.getMinCredit();
		this.highestCredit = statement.getMaxCredit();
		this.smallestDebit = statement.getMinDebit();
		this.highestDebit = statement.getMaxDebit();
	}

	/**
	 * Same copy as for a statement, taken from a page's stored figures for addPage.
	 */
	private BookingStatistics(CmPage page) {
		countCredits = page.getCountCredit();
		countDebits = page.getCountDebit();
		sumCredits = page.getSumCredit();
		sumDebits = page.getSumDebit();
		smallestCredit = page.getMinCredit();
		highestCredit = page.getMaxCredit();
		smallestDebit = page.getMinDebit();
		highestDebit = page.getMaxDebit();
	}

	/**
	 * Classifies the amount by its sign: above zero it is a credit, zero or below it is a debit. A
	 * null amount fails at signum.
	 */
	public void addBooking(BigDecimal amount) {
		if (amount.signum() > 0) {
			countCredits++;
			sumCredits = sumCredits.add(amount);
			// On the first credit both extremes take the amount outright. Later credits are
			// combined, with a null fallback for the case where merged page or statement figures
			// brought a count but no extreme.
			if (countCredits > 1) {
				smallestCredit = smallestCredit == null ? amount : smallestCredit.min(amount);
				highestCredit = highestCredit == null ? amount : highestCredit.max(amount);
			} else {
				smallestCredit = amount;
				highestCredit = amount;
			}
		} else {
			countDebits++;
			sumDebits = sumDebits.add(amount);
			// Debits are negative, so the smallest debit is the one nearest zero and is kept with
			// max, and the highest with min. Example: after -5 and -20, smallestDebit is -5 and
			// highestDebit is -20.
			if (countDebits > 1) {
				smallestDebit = smallestDebit == null ? amount : smallestDebit.max(amount);
				highestDebit = highestDebit == null ? amount : highestDebit.min(amount);
			} else {
				smallestDebit = amount;
				highestDebit = amount;
			}
		}
	}

	public void addStatement(CmStatement statement) {
		addStatistics(new BookingStatistics(statement));
	}

	public void addPage(CmPage page) {
		addStatistics(new BookingStatistics(page));
	}

	/**
	 * Adds the counts and combines each amount field pairwise. A null on the other side leaves
	 * this value unchanged, and a null here takes the other value. Example: smallestCredit 10
	 * merged with 4 gives 4, while a null from the other side keeps 10.
	 */
	private void addStatistics(BookingStatistics other) {
		countCredits += other.getCountCredits();
		countDebits += other.getCountDebits();
		{
			BigDecimal otherSumCredits = other.getSumCredits();
			if (otherSumCredits != null) {
				if (sumCredits != null)
					sumCredits = sumCredits.add(otherSumCredits);
				else sumCredits = otherSumCredits;
			}
		}
		{
			BigDecimal otherSumDebits = other.getSumDebits();
			if (otherSumDebits != null) {
				if (sumDebits != null)
					sumDebits = sumDebits.add(otherSumDebits);
				else sumDebits = otherSumDebits;
			}
		}
		{
			BigDecimal otherSmallestCredit = other.getSmallestCredit();
			if (otherSmallestCredit != null) {
				if (smallestCredit != null)
					smallestCredit = smallestCredit.min(otherSmallestCredit);
				else smallestCredit = otherSmallestCredit;
			}
		}
		{
			BigDecimal otherHighestCredit = other.getHighestCredit();
			if (otherHighestCredit != null) {
				if (highestCredit != null)
					highestCredit = highestCredit.max(otherHighestCredit);
				else highestCredit = otherHighestCredit;
			}
		}
		{
			// Same sign rule as in addBooking: max keeps the debit nearest zero, and min keeps the
			// largest in magnitude.
			BigDecimal otherSmallestDebit = other.getSmallestDebit();
			if (otherSmallestDebit != null) {
				if (smallestDebit != null)
					smallestDebit = smallestDebit.max(otherSmallestDebit);
				else smallestDebit = otherSmallestDebit;
			}
		}
		{
			BigDecimal otherHighestDebit = other.getHighestDebit();
			if (otherHighestDebit != null) {
				if (highestDebit != null)
					highestDebit = highestDebit.min(otherHighestDebit);
				else highestDebit = otherHighestDebit;
			}
		}
	}

	public BigDecimal getSumCredits() {
		return sumCredits;
	}

	public BigDecimal getSumDebits() {
		return sumDebits;
	}

	public int getCountCredits() {
		return countCredits;
	}

	public BigDecimal getSmallestCredit() {
		return smallestCredit;
	}

	public BigDecimal getHighestCredit() {
		return highestCredit;
	}

	public int getCountDebits() {
		return countDebits;
	}

	public BigDecimal getSmallestDebit() {
		return smallestDebit;
	}

	public BigDecimal getHighestDebit() {
		return highestDebit;
	}

	/**
	 * Overwrites all eight statistics fields of the statement, null extremes included, before
	 * DB.update persists it.
	 */
	public void storeStatistics(CmStatement s) {
		s.setCountCredit(getCountCredits());
		s.setCountDebit(getCountDebits());
		s.setSumCredit(getSumCredits());
		s.setSumDebit(getSumDebits());
		s.setMinCredit(getSmallestCredit());
		s.setMinDebit(getSmallestDebit());
		s.setMaxCredit(getHighestCredit());
		s.setMaxDebit(getHighestDebit());
		de.garvovio.banking.database.api.DB.update(s);
	}

	/**
	 * Page counterpart of the statement store: all eight fields are overwritten, then the page is
	 * passed to DB.update.
	 */
	public void storeStatistics(CmPage p) {
		p.setCountCredit(getCountCredits());
		p.setCountDebit(getCountDebits());
		p.setSumCredit(getSumCredits());
		p.setSumDebit(getSumDebits());
		p.setMinCredit(getSmallestCredit());
		p.setMinDebit(getSmallestDebit());
		p.setMaxCredit(getHighestCredit());
		p.setMaxDebit(getHighestDebit());
		de.garvovio.banking.database.api.DB.update(p);
	}
}
