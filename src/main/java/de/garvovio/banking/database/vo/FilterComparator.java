/*
 * Groups the comparison modes stored by the filter entities, one enum per kind of criterion, with
 * each constant carrying a short symbol returned by getVisual.
 * FetchScheduleFilter.setFetcherComparator(int) picks a Text constant by position, so constant
 * order is part of the meaning.
 */
package de.garvovio.banking.database.vo;

public interface FilterComparator {

	public enum Date {

		BETWEEN("-"), EQUAL("="), GREATER(">"), LESS("<");

		private final String visual;

		Date(String visual) {
			this.visual = visual;
		}

		public String getVisual() {
			return visual;
		}

	}

	public enum Text {

		/**
		 * Positions 0 to 3 in this order; inserting or moving a constant changes which one an
		 * index selects.
		 */
		CONTAINS("c"), CONTAINS_NOT("n"), STARTS_WITH("s"), ENDS_WITH("e");

		private final String visual;

		Text(String visual) {
			this.visual = visual;
		}

		public String getVisual() {
			return visual;
		}

	}

	public enum Amount {

		GREATER(">"), LESS("<"), EQUAL("="), BETWEEN("-");

		private final String visual;

		Amount(String visual) {
			this.visual = visual;
		}

		public String getVisual() {
			return visual;
		}

	}

	public enum Bank {

		EQUAL("=");

		private final String visual;

		Bank(final String visual) {
			this.visual = visual;
		}

		public String getVisual() {
			return visual;
		}

	}

	public enum SendState {

		EQUAL("="), UNEQUAL("!=");

		private final String visual;

		SendState(final String visual) {
			this.visual = visual;
		}

		public String getVisual() {
			return visual;
		}

	}

	public enum PaymentType {

		EQUAL("="), UNEQUAL("!=");

		private final String visual;

		PaymentType(final String visual) {
			this.visual = visual;
		}

		public String getVisual() {
			return visual;
		}

	}
}
