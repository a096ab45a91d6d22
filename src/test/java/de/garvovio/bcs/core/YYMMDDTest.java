/*
 * Checks that YYMMDD.getInstance reads "yymmdd" as midnight of that day, with 26 giving 2026, and
 * prints back the same six digits; a bad month, 29 February in a non-leap year, a non-digit, five
 * or seven digits, empty and null all throw NumberFormatException.
 */
package de.garvovio.bcs.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

class YYMMDDTest {

	@Test
	void parsesSixDigitDates() {
		YYMMDD d = YYMMDD.getInstance("260907");
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		assertEquals(2026, c.get(Calendar.YEAR));
		assertEquals(Calendar.SEPTEMBER, c.get(Calendar.MONTH));
		assertEquals(7, c.get(Calendar.DAY_OF_MONTH));
		assertEquals(0, c.get(Calendar.HOUR_OF_DAY));
		assertEquals("260907", d.toString());
		// 24 is a leap year, so 29 February is accepted, while "250229" below is rejected.
		assertEquals("240229", YYMMDD.getInstance("240229").toString());
	}

	@Test
	void rejectsWhatIsNoDate() {
		for (String s : new String[] { "261301", "250229", "2609a7", "26090", "2609071", "", null })
			assertThrows(NumberFormatException.class, () -> YYMMDD.getInstance(s), s);
	}
}
