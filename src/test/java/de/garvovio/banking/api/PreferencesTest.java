/*
 * Checks the layered lookup of DatabasePreferenceStore and the per-form values of FormSettings,
 * each on a fresh workspace. A store built for a user and tenant reads user-specific keys from
 * that user, tenant-configurable keys from the tenant, then the global level, and global keys from
 * the global level, falling back to the constant's default each time. A store built with a null
 * user acts as the global level. Counting Preference rows shows which writes leave a row behind
 * and which remove one.
 */
package de.garvovio.banking.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.banking.preferences.PreferenceConstants;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Preferences in the database (user, tenant, global, default) and form settings.
 */
class PreferencesTest {

	@TempDir
	Path dir;

	@AfterEach
	void stop() {
		TestWorkspace.stop();
	}

	/**
	 * Counts all Preference rows, showing which writes stored a row and which removed one.
	 */
	private static int rows() {
		return DB.find(Preference.class).findCount();
	}

	@Test
	void storeReadsUserTenantGlobalAndDefault() throws Exception {
		TestWorkspace.start(dir.toFile());
		final User alice = TestWorkspace.user("alice");
		final User bob = TestWorkspace.user("bob");
		final Tenant tenant = TestWorkspace.tenant();
		final List<String> changes = new ArrayList<>();
		// The subclass records each change as id:old>new, so the order and values passed to
		// preferenceChanged can be compared at the end; writes through the global store are not
		// recorded.
		final DatabasePreferenceStore aliceStore = new DatabasePreferenceStore(Preference.ApplicationId.BANKING, alice, tenant) {
			@Override
			protected void preferenceChanged(DatabasePreferenceConstant key, String oldValue, String newValue) {
				changes.add(key.getId() + ":" + oldValue + ">" + newValue);
			}
		};
		final DatabasePreferenceStore global = new DatabasePreferenceStore(Preference.ApplicationId.BANKING, null);

		// user-specific: the user's own value, else the default
		assertTrue(aliceStore.getBoolean(PreferenceConstants.DS_OVERVIEW_ON_STARTUP));
		aliceStore.setValue(PreferenceConstants.DS_OVERVIEW_ON_STARTUP, false);
		assertFalse(aliceStore.getBoolean(PreferenceConstants.DS_OVERVIEW_ON_STARTUP));
		assertTrue(new DatabasePreferenceStore(Preference.ApplicationId.BANKING, bob).getBoolean(PreferenceConstants.DS_OVERVIEW_ON_STARTUP));
		// The global store has no user, so reading a user-specific key from it throws
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> global.getString(PreferenceConstants.DS_OVERVIEW_ON_STARTUP));

		// tenant-configurable: the tenant's value, else the global one, else the default
		assertTrue(aliceStore.getBoolean(PreferenceConstants.DS_DISPLAY_DETAILS));
		global.setValue(PreferenceConstants.DS_DISPLAY_DETAILS, false);
		assertFalse(aliceStore.getBoolean(PreferenceConstants.DS_DISPLAY_DETAILS));
		aliceStore.setValue(PreferenceConstants.DS_DISPLAY_DETAILS, true);
		assertTrue(aliceStore.getBoolean(PreferenceConstants.DS_DISPLAY_DETAILS));
		assertFalse(global.getBoolean(PreferenceConstants.DS_DISPLAY_DETAILS));

		// global: a value equal to the default is not stored
		global.setValue(PreferenceConstants.DS_MAX_HVD_IN_OVERVIEW, 25);
		assertEquals(25, aliceStore.getInt(PreferenceConstants.DS_MAX_HVD_IN_OVERVIEW));
		// Four rows: the user's overview flag, the global details flag, the tenant's details flag
		// and the global maximum of 25.
		assertEquals(4, rows());
		aliceStore.setValue(PreferenceConstants.DS_MAX_HVD_IN_OVERVIEW, 10);
		// Setting 10 through the user's store changes the global value, which reads back as 10;
		// since 10 is the default, the row for 25 is removed and three rows remain.
		assertEquals(3, rows());
		assertEquals(10, global.getInt(PreferenceConstants.DS_MAX_HVD_IN_OVERVIEW));

		// resetting the tenant's value lets the global one apply again
		assertTrue(aliceStore.resetPreference(PreferenceConstants.DS_DISPLAY_DETAILS));
		assertFalse(aliceStore.getBoolean(PreferenceConstants.DS_DISPLAY_DETAILS));
		// The maximum is a global key with no tenant value, so the reset finds nothing to remove
		// and returns false.
		assertFalse(aliceStore.resetPreference(PreferenceConstants.DS_MAX_HVD_IN_OVERVIEW));
		assertEquals(List.of("dsOverview:true>false", "dsDisplayDetails:true>true", "dsMaxHVDInOverview:25>10", "dsDisplayDetails:true>true"),
				changes);
	}

	@Test
	void cleanupDateTypeDefaultIsOneOfItsOptions() {
		final String value = CmPreferenceConstants.CLEANUP_DATE_TYPE.getDefaultValue();
		// Each option is an array whose second entry is the stored value, so the default must
		// appear there.
		assertTrue(Arrays.stream(CmPreferenceConstants.CLEANUP_DATE_TYPE.getSelectableOptions(Locale.ENGLISH)).anyMatch(option -> option[1].equals(value)), value);
	}

	@Test
	void formSettingsKeepValuesPerUserAndForm() throws Exception {
		TestWorkspace.start(dir.toFile());
		final User alice = TestWorkspace.user("alice");
		final FormSettings sepa = new FormSettings(alice, FormSettings.Form.SEPA_CREDIT_PAYMENT, TestWorkspace.QUIET);
		final FormSettings dtazv = new FormSettings(alice, FormSettings.Form.DTAZV_PAYMENT, TestWorkspace.QUIET);

		sepa.setValue("amount", "12.50").setValue("count", 3).setValue("urgent", true);
		// A new FormSettings for the same user and form reads the value back, so values live in
		// the database rather than in the instance.
		assertEquals("12.50", new FormSettings(alice, FormSettings.Form.SEPA_CREDIT_PAYMENT, TestWorkspace.QUIET).getValue("amount"));
		assertEquals(3, sepa.getValueInt("count"));
		assertTrue(sepa.getValueBoolean("urgent"));
		assertNull(dtazv.getValue("amount"));
		// The row key is the form's prefix plus the field name, stored for the PAYMENTS
		// application.
		assertEquals("sepa_cpmt_amount", Preference.getPreference(alice, Preference.ApplicationId.PAYMENTS, "sepa_cpmt_amount").getKey());

		// a value that is not a number gives the default; null deletes the value
		sepa.setValue("count", "three");
		// "three" cannot be parsed as an int, so getValueInt returns the supplied default of 7.
		assertEquals(7, sepa.getValueInt("count", 7));
		sepa.setValue("amount", (String) null);
		assertNull(sepa.getValue("amount"));
		// Two rows remain, count and urgent; the null removed the amount row.
		assertEquals(2, rows());
	}
}
