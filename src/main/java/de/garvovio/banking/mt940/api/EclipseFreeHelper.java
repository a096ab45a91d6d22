/*
 * Offers static helpers for display and lookup around bookings, balances, statements and pages.
 * Date and charge getters fall back to a parent booking or to a single charge when the booking's
 * own field is empty. Statement and page getters return null for a null argument, and the
 * formatting helpers return an empty string instead of null, formatting amounts through
 * PaymentUtils with the currency of the newest statement or account. Further methods build
 * per-bank workspace directories, localized filter labels, the export locale from preferences and
 * example placeholders for C54 export file names.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.CMUtil;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBalance;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmBookingFilter;
import de.garvovio.banking.database.vo.CmCharge;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.mt940.Messages;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.task.Substitution;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EclipseFreeHelper {

    @Deprecated
    public static final File MT940_DIRECTORY = new File(Util.WORKSPACEDIR, "mt940");

    /**
     * Falls back only one level: if the parent also lacks a value date, null is returned.
     */
    public static Date getValueDate(CmBooking t) {
        Date valueDate = t.getValueDate();
        if (valueDate == null) {
            CmBooking parent = t.getParentBooking();
            if (parent != null) {
                valueDate = parent.getValueDate();
            }
        }
        return valueDate;
    }

    /**
     * Same one-level parent fallback as getValueDate, for the booking date.
     */
    public static Date getBookingDate(CmBooking t) {
        Date bookingDate = t.getBookingDate();
        if (bookingDate == null) {
            CmBooking parent = t.getParentBooking();
            if (parent != null) {
                bookingDate = parent.getBookingDate();
            }
        }
        return bookingDate;
    }

    /**
     * The explicit amount wins; otherwise only exactly one charge is used, and none or several
     * charges give null rather than a sum.
     */
    public static BigDecimal getChargesAmount(CmBooking t) {
        BigDecimal chargesAmount = t.getChargesAmount();
        if (chargesAmount != null) {
            return chargesAmount;
        } else {
            List<CmCharge> charges = t.getCharges();
            if (charges != null && charges.size() == 1) {
                return charges.get(0).getAmount();
            } else {
                return null;
            }
        }
    }

    public static String getChargesCurrencyCode(CmBooking t) {
        String currencyCode = t.getChargesCurrencyCode();
        // A blank code counts as missing, so "  " falls through to the charges, whose code is
        // returned untrimmed.
        if (currencyCode != null && currencyCode.trim().length() > 0) {
            return currencyCode.trim();
        } else {
            List<CmCharge> charges = t.getCharges();
            if (charges != null && charges.size() == 1) {
                return charges.get(0).getCurrencyCode();
            } else {
                return null;
            }
        }
    }

    public static String getDisplayText(CmStatement stmt, Locale locale) {
        return CMUtil.getDisplayText(stmt, locale);
    }

    /**
     * Null when the account has no newest statement, since getClosingBalance accepts null.
     */
    public static BigDecimal getBalance(CMAccount account) {
        return getClosingBalance(account.getNewestStatement());
    }


    /**
     * Formats with the newest statement's currency; a null balance yields an empty string before
     * that statement is read.
     */
    public static String getBalance(CMAccount account, Locale l) {
        BigDecimal d = getBalance(account);
        if (d == null) {
            return "";
        }
        return PaymentUtils.formatAmount(d, account.getNewestStatement().getCurrency(), l);
    }

    /**
     * Uses the value balance, since the two-argument overload passes true for
     * displayValueBalances.
     */
    public static String getBalance(CmBalance b, boolean balancesWithAdvices, Locale l) {
        BigDecimal d = getBalance(b, balancesWithAdvices);
        if (d == null) {
            return "";
        }

        return PaymentUtils.formatAmount(d, Currency.getInstance(b.getAccount().getCurrency()), l);
    }

    public static BigDecimal getBalance(CmBalance b, boolean balancesWithAdvices) {
        return getBalance(b, true, balancesWithAdvices);
    }

    /**
     * Chooses value balance with advice, plain value balance, or booking balance;
     * balancesWithAdvices is ignored when displayValueBalances is false.
     */
    public static BigDecimal getBalance(CmBalance b, boolean displayValueBalances, boolean balancesWithAdvices) {
        if (b == null) {
            return null;
        }

        BigDecimal toReturn = null;
        if (displayValueBalances) {
            if (balancesWithAdvices) {
                toReturn = b.getValueBalanceWithAdvice();
            } else {
                toReturn = b.getValueBalance();
            }
        } else {
            toReturn = b.getBookingBalance();
        }

        return toReturn;
    }

    /**
     * These statement getters and the page getters below return null for a null argument instead
     * of throwing.
     */
    public static BigDecimal getClosingBalance(CmStatement statement) {
        if (statement != null) {
            return statement.getClosingBalance();
        }
        return null;
    }

    public static BigDecimal getOpeningBalance(CmStatement statement) {
        if (statement != null) {
            return statement.getOpeningBalance();
        }
        return null;
    }

    public static BigDecimal getSumDebit(CmStatement statement) {
        if (statement != null) {
            return statement.getSumDebit();
        }
        return null;
    }

    public static BigDecimal getSumCredit(CmStatement statement) {
        if (statement != null) {
            return statement.getSumCredit();
        }
        return null;
    }

    public static BigDecimal getOpeningBalance(CmPage page) {
        if (page != null) {
            return page.getOpeningBalance();
        }
        return null;
    }

    public static BigDecimal getSumDebit(CmPage page) {
        if (page != null) {
            return page.getSumDebit();
        }
        return null;
    }

    public static BigDecimal getSumCredit(CmPage page) {
        if (page != null) {
            return page.getSumCredit();
        }
        return null;
    }

    public static String getCreditLimit(final CMAccount a, Locale l) {

        BigDecimal creditLimit = a.getAccount().getCreditLimit();
        CmStatement stmt = a.getNewestStatement();

        // The limit is shown only when a newest statement with a closing balance exists, though
        // the closing balance itself is not used.
        if (creditLimit != null && stmt != null && stmt.getClosingBalance() != null) {
            return PaymentUtils.formatAmount(creditLimit, stmt.getCurrency(), l);
        }
        return "";
    }

    public static String getFreeLiquidity(final CMAccount a, Locale l) {

        // Empty when either the free liquidity or the newest statement is missing.
        BigDecimal freeLiquidity = a.getFreeLiquidity();

        if (freeLiquidity != null && a.getNewestStatement() != null) {
            return PaymentUtils.formatAmount(freeLiquidity, a.getNewestStatement().getCurrency(), l);
        }
        return "";
    }

    public static File getDirectory(BankSettings bank) {
        // Each bank gets its own subdirectory named by its unique key.
        return new File(WorkspaceFileSystem.CM_DIRECTORY, bank.getUniqueKey());
    }

    public static File getDTIDirectory(BankSettings bank) {
        return new File(WorkspaceFileSystem.DTI_DIRECTORY, bank.getUniqueKey());
    }

    public static String getDisplayText(CmPage page, Locale locale) {
        return CMUtil.getDisplayText(page, locale);
    }

    public static String getBookingTypeText(final CmBookingFilter.BookingType bookingType, Locale locale) {
        // The message key is built from the enum constant's name, so renaming a constant requires
        // a matching message entry.
        return BankingApiMessages.getString(locale, "GeneralMessages.booking.type." + bookingType.name());
    }

    public static String getBookingDirectionText(final CmBookingFilter.BookingDirection bookingDirection, Locale locale) {
        switch (bookingDirection) {
            case INCOMING:
                return Messages.getString(locale, "BookingFilter.bookingDirection.incoming");
            case OUTGOING:
                return Messages.getString(locale, "BookingFilter.bookingDirection.outgoing");
            // Any direction other than incoming or outgoing is labelled as all.
            default:
                return Messages.getString(locale, "BookingFilter.bookingDirection.all");
        }
    }

    public static Locale getAutomaticExportLanguage(DatabasePreferenceStore preferences) {
        String language = preferences.getString(CmPreferenceConstants.AUTOMATIC_EXPORT_LANGUAGE);
        // The value "default" selects the JVM default locale; de, en and fr map to Locale
        // constants and any other code is passed to Locale.of.
        if (!"default".equals(language)) {
            if ("de".equals(language)) {
                return Locale.GERMAN;
            } else if ("en".equals(language)) {
                return Locale.ENGLISH;
            } else if ("fr".equals(language)) {
                return Locale.FRENCH;
            } else {
                return Locale.of(language);
            }
        }

        return Locale.getDefault();
    }

    public static Substitution getExampleSubstitionForC54Export() {
        Substitution s = new Substitution(new Date());
        s.addPlaceHolder("BANK", "Example Testbank");
        s.addPlaceHolder("ACCOUNT", "Testkonto");
        s.addPlaceHolder("IBAN", "DE87 1234 5678 1234 5678 90");
        s.addPlaceHolder("CURRENCY", "EUR");
        // The sample file name starts with today's date formatted as yyyy-MM-dd, followed by the
        // fixed C54 suffix.
        s.addPlaceHolder("FILENAME", String.format("%s_C54_DE87123456781234567890_EUR_000001.xml",
                new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        return s;
    }
}
