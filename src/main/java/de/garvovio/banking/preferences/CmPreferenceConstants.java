package de.garvovio.banking.preferences;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.DatabasePreferenceConstant;
import de.garvovio.banking.api.PreferenceBundleHandler;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Each constant describes one preference persisted in the database. It holds the database key, the
 * default as a string, the data type used to render and parse it, whether the value is stored per
 * user, and which role may change it. Labels and option texts come from a resource bundle, keyed
 * by the preference id or by fixed option keys. Because the ids are database keys, renaming one
 * makes stored values under the old key unreachable, even where the id differs from the constant
 * name. Defaults are always strings, including booleans produced through String.valueOf, so
 * readers must parse them according to the type.
 */
public enum CmPreferenceConstants implements DatabasePreferenceConstant {
    /**
     * Decides if the application automatically fetches opened StA.
     */
    AUTOMATIC_STA_FETCH("AutomatichSTA", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if the application automatically fetches opened VMK.
     */
    AUTOMATIC_VMK_FETCH("AutomaticVMK", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if the application automatically fetches BKA.
     */
    AUTOMATIC_BKA_FETCH("AutomaticBKA", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if the application automatically fetches DTI.
     */
    AUTOMATIC_DTI_FETCH("AutomaticDTI", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if a refresh action will also perform a STA fetch.
     */
    REFRESH_WITH_STA_FETCH("RefreshWithStaFetch", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if a refresh action will also perform a VMK fetch.
     */
    REFRESH_WITH_VMK_FETCH("RefreshWithVmkFetch", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if a refresh action will also perform a BKA fetch.
     */
    REFRESH_WITH_BKA_FETCH("RefreshWithBkaFetch", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if a refresh action will also perform a DTI fetch.
     */
    REFRESH_WITH_DTI_FETCH("RefreshWithDtiFetch", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if a new notification for already saved statements will cause a fetch of that statement.
     */
    FETCH_STATEMENT_WHEN_NOTIFIED("fetchStatementWhenNotified", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides of old advices get deleted if all new advices were fetched.
     */
    DELETE_OLD_ADVICES("DeleteOldAdvices", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, true),
    
    /**
     * Decides of data from value ":86:" will be splitted into SEPA data tags 00-65.
     */
    SPLIT_MT940_PURPOSE_INTO_SEPA_TAGS("SplitMt940PurposeIntoSepaTags", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, true),
    
    /**
     * Decides what to do for first new statement of every account.
     */
    ASK_FOR_INITIAL_HISTORY("askForInitialHistory", "prompt", DatabasePreferenceConstant.DataType.ENUM_RADIO, false, false, false),
    
    /**
     * Decides how many days of old statements will be fetched automatically.
     */
    HISTORY_TIME_RANGE("historyTimeRange", "20", DatabasePreferenceConstant.DataType.ENUM_COMBO, false, false, true),
    
    /**
     * Decides if page information should get printed on the statement print out. 
     */
    PRINT_PAGE_INFORMATIONS("printPageInformations", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),

    /**
     * Decides if statement information should get repeated on the new page of a print out.
     */
    REPEAT_STATEMENT_INFORMATIONS("repeatStatementInformations", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),

    /**
     * Decides if a new page on the print out should begin for every new statement.
     */
    NEW_PAGE_ON_PRINT("newPageOnPrint", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),

    /**
     * Decides if a new page on the print out should begin for every booking.
     */
    PRINT_ONE_BOOKING_PER_PAGE("printOneBookingPerPage", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),

    /**
     * Decides if the bookings of a statement should be separated by an empty line.
     */
    INSERT_SEPARATOR_BETWEEN_STATEMENTS("insertSeparatorBetweenStatements", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if the account overview should show the amounts of bookings that are ready for advice as base for the balance calculation.
     */
    BALANCES_WITH_ADVICE_INFO("balancesWithAdviceInfo", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if free liquidity is related to the value balance of accounts in the account overview.
     */
    RELATE_FREE_LIQUIDITY_TO_VALUE_BALANCE("relateFreeLiquidityToValueBalance", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if value balances should appear in account overview.
     */
    DISPLAY_COLUMNS_WITH_VALUE_BALANCES("displayColumnsWithValueBalances", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if sums of credit bookings and debit bookings should appear in account overview.
     */
    DISPLAY_COLUMNS_WITH_CREDIT_DEBIT_SUMS("displayColumnsWithCreditDebitSums", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if credit limits of accounts should appear in account overview.
     */
    DISPLAY_COLUMNS_WITH_CREDIT_LIMIT("balancesWithCreditLimit", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if the {@link CmBankAccount#cmAccountName} should appear in account overview.
     */
    DISPLAY_COLUMN_STANDARD_ACCOUNT_NAME("displayColumnCMAccountName", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if the {@link CmBankAccount#bankAccountName} should appear in account overview.
     */
    DISPLAY_COLUMN_BANK_ACCOUNT_NAME("displayColumnBankAccountName", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if the {@link CmBankAccount#accountOwnerName} should appear in account overview.
     */
    DISPLAY_COLUMN_ACCOUNT_OWNER("displayColumnAccountOwner", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if the full purpose should be displayed in list of bookings.
     */
    DISPLAY_FULL_PURPOSE("displayFullPurpose", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Saves the last version of preference pages that was seen by user.
     */
    VERSION_PREFERENCE_PAGE("versionPreferencePage", String.valueOf(0), DatabasePreferenceConstant.DataType.INTEGER, false, false, false),
    
    /**
     * Decides if the sheets of a statement should be merged into one if a statement is converted into a SWIFT-MT940 file.
     */
    MERGE_SHEETS_IN_STATEMENT_CONVERSION("mergeSheetsInStatementConversion", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if the debit booking amounts will be positive in SWIFT-MT940 conversion. 
     */
    CONVERSION_USE_POSITIVE_DEBITS("conversionUsePositiveDebits", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if the answer of a payment request to a bank API as a file of another format should be converted into SWIFT-MT940.
     */
    SHOW_CONVERSIONS("showConversions", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, false),
    
    /**
     * Decides if customer has the right to see and configurate automatic exports view.
     */
    SHOW_AUTOMATIC_EXPORT("showAutomaticExport", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, false),
    
    /**
     * Decides if customer has the right to see {@link FTDFHeader DTI} details view.
     */
    SHOW_DTI_VIEW("showDTIView", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, false),
    
    /**
     * Decides if a balance list with value balances of all accounts should be part of the start page.
     */
    SHOW_BALANCE_LIST_ON_START_PAGE("showBalanceListOnStartpage", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if the matching between single bookings of {@link CmDtiFile DTIs} and {@link CmBooking bookings} of {@link CmStatement statements} should match amounts. 
     */
    DTI_MT940_MATCHING_WITH_AMOUNT("dtiMt940MatchingWithAmount", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, true),
    
    /**
     * Decides if EBCDIC data is automatically converted into ACSCII. 
     */
    CONVERT_EBCDIC_TO_ASCII("convertEbcdicToAscii", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, false),
    
    /**
     * Decides the tolerance for the matching between single bookings of {@link CmDtiFile DTIs} and {@link CmBooking bookings} of {@link CmStatement statements} in days.
     */
    TOLERANCE_DTI_MT940_MATCHING("toleranceDtiMt940Matching", String.valueOf(1), DatabasePreferenceConstant.DataType.INTEGER, false, false, true),
    
    /**
     * Defines the import directory for import functionalities, especially import of database export.
     */
    IMPORT_DIR("ImportDir", "", DatabasePreferenceConstant.DataType.FILE, false, false, false),
    
    /**
     * Decides if only single bookings should get displayed in overview pages.
     */
    DISPLAY_ONLY_SINGLE_BOOKINGS("displayOnlySingleBookings", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if all HTD accounts with the same IBAN should get displayed on the overview page.
     */
    DISPLAY_ALL_HTD_ACCOUNTS("displayAllHTDAccounts", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if bank accounts without payment permissions should be displayed on overview page 
     * and in bank view. 
     */
    DISPLAY_ONLY_ACCOUNTS_WITH_PAYMENT_PERMISSIONS("displayOnlyAccountsWithPermissions", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, false, true, false),
    
    /**
     * Decides if first column of the account tables will display checkboxes to determine linking 
     * {@link CmBankAccount accounts} with a {@link CmStatement statement} that were fetched without
     * {@link CmOrderAccountElement account information} as response to a payment. 
     */
    ADD_CHECK_BOXES_TO_ACCOUNT_VIEW("addCheckBoxesToAccounView", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if first column of the DTI tables will display checkboxes to determine linking 
     * {@link CmBankAccount accounts} with a file that were fetched without
     * {@link CmOrderAccountElement account information} as response to a payment. 
     */
    ADD_CHECK_BOXES_TO_DTI_VIEW("addCheckBoxesToDtiView", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),

    /**
     * Decides if the automatic exports should be hidden in application modules.
     */
    HIDE_AUTOMATIC_EXPORTS("hideAutomaticExports", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, false, true, false),
    
    /**
     * Decides if new fetched statements should get printed automatically after fetch.
     */
    PRINT_NEW_FETCHED_STATEMENTS("PrintNewFetchedStatements", "ASK", DatabasePreferenceConstant.DataType.ENUM_RADIO, true, false, false),
    
    /**
     * Decides if new fetched advices should get printed automatically after fetch.
     */
    PRINT_NEW_FETCHED_ADVICES("PrintNewFetchedAdvices", "ASK", DatabasePreferenceConstant.DataType.ENUM_RADIO, true, false, false),
    
    /**
     * Decides if new fetched DTI files should get printed automatically after fetch.
     */
    PRINT_NEW_FETCHED_DTI_FILES("PrintNewFetchedDtiFiles", "ASK", DatabasePreferenceConstant.DataType.ENUM_RADIO, true, false, false),
    
    /**
     * Decides if new fetched DTI files should get printed as overview or as list.
     */
    PRINT_NEW_DTI_AS_OVERVIEW("PrintNewDtiAsOverview", "false", DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if all possible details of a booking get printed on statement and advice print outs.
     */
    PRINT_ALL_BOOKING_DETAILS("PrintAllBookingDetails", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if single bookings (e.g. fetched via SWIFT-MT94x) get printed.
     */
    PRINT_SINGLE_BOOKINGS("PrintSingleBookings", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if single bookings (e.g. fetched via SWIFT-MT94x) get exported.
     */
    EXPORT_SINGLE_BOOKINGS("exportSingleBookings", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, true),
    
    /**
     * Decides if single bookings of statements other than MT94x get exported.
     */
    EXPORT_SINGLE_BOOKINGS_FROM_OTHER_STATEMENTS("exportSingleBookingsFromOtherStatements", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, false),
    
    /**
     * Decides if statements and advices get printed into separate sequences/files for every account.
     */
    PRINT_SEPARATELY_PER_BANK("PrintSeparatelyPerBank", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides which {@link CmBooking.BookingSorting} will be set in print out.
     */
    PRINT_BOOKING_SORTING("PrintBookingSorting", CmBooking.BookingSorting.UNMODIFIED.name(), DatabasePreferenceConstant.DataType.ENUM_COMBO, true, false, false),
    
    /**
     * Decides if total amount per print out page gets printed on every single page of a print out which means
     * multiple bookings.
     */
    PRINT_TOTAL_AMOUNT("PrintTotalAmount", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false), 
    
    /**
     * Decides if total amount per print out page gets printed for each statement/advice included in one print out.
     */
    PRINT_TOTAL_AMOUNT_PER_STATEMENT("PrintTotalAmountPerStatement", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if additional info for a statement gets printed on statement print out page.
     */
    PRINT_ADDITIONAL_STATEMENT_INFO("PrintAdditionalStatementInfo", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if the background of drawn table rows gets alternated on print out pages.
     */
    PRINT_ALTERNATING_BACKGROUND("PrintAlternatingBackground", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if overview title page should be added to print out.
     */
    PRINT_OVERVIEW_TITLE("PrintOverviewTitle", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, false),
    
    /**
     * Decides if additional data about the account owner should get printed.
     */
    PRINT_ACCOUNT_OWNER("printAccountOwner", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides if the cleanup runs automatically.
     */
    CLEAN_AUTOMATIC("cleanAutomatic", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, false, true, false),
    
    /**
     * Decides if statements get deleted by cleanup.
     */
    CLEAN_STATEMENTS("cleanStatements", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, true, false),
    
    /**
     * Decides if advices get deleted by cleanup.
     */
    CLEAN_ADVICES("cleanAdvices", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, true, false),
    
    /**
     * Decides if DTI files get deleted by cleanup.
     */
    CLEAN_DTI_FILES("cleanDtiFiles", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, true, false),
    
    /**
     * Decides if BKA STs get deleted by cleanup.
     */
    CLEAN_BKA_STATEMENTS("cleanBkaStatements", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, true, false),
    
    /**
     * Decides the age combined with {@link #CLEAN_STATEMENTS_UNIT} for statement cleanup.
     */
    CLEAN_STATEMENTS_AGE("cleanStatementsAge", String.valueOf(5), DatabasePreferenceConstant.DataType.INTEGER, false, true, false),
    
    /**
     * Decides the age combined with {@link #CLEAN_ADVICES_UNIT} for advice cleanup.
     */
    CLEAN_ADVICES_AGE("cleanFetchAge", String.valueOf(5), DatabasePreferenceConstant.DataType.INTEGER, false, true, false),
    
    /**
     * Decides the age combined with {@link #CLEAN_DTI_FILES_UNIT} for DTI file cleanup.
     */
    CLEAN_DTI_FILES_AGE("cleanDtiFilesAge", String.valueOf(5), DatabasePreferenceConstant.DataType.INTEGER, false, true, false),
    
    /**
     * Decides the age combined with {@link #CLEAN_BKA_STATEMENTS_UNIT} for BKA statement cleanup.
     */
    CLEAN_BKA_STATEMENTS_AGE("cleanBkaStatementsAge", String.valueOf(5), DatabasePreferenceConstant.DataType.INTEGER, false, true, false),
    
    /**
     * Decides the age unit combined with {@link #CLEAN_STATEMENTS_AGE} for statement cleanups.
     */
    CLEAN_STATEMENTS_UNIT("cleanStamentsUnit", String.valueOf(3), DatabasePreferenceConstant.DataType.ENUM_COMBO, false, true, false),
    
    /**
     * Decides the age unit combined with {@link #CLEAN_ADVICES_AGE} for advice cleanups.
     */
    CLEAN_ADVICES_UNIT("cleanAdvicesUnit", String.valueOf(3), DatabasePreferenceConstant.DataType.ENUM_COMBO, false, true, false),
    
    /**
     * Decides the age unit combined with {@link #CLEAN_DTI_FILES_AGE} for DTI file cleanups.
     */
    CLEAN_DTI_FILES_UNIT("cleanDtiFilesUnit", String.valueOf(3), DatabasePreferenceConstant.DataType.ENUM_COMBO, false, true, false),
    
    /**
     * Decides the age unit combined with {@link #CLEAN_BKA_STATEMENTS_AGE} for BKA statement cleanups.
     */
    CLEAN_BKA_STATEMENTS_UNIT("cleanBkaStatementsUnit", String.valueOf(3), DatabasePreferenceConstant.DataType.ENUM_COMBO, false, true, false),
    
    /**
     * Decides if empty directories get cleaned as well.
     */
    CLEAN_EMPTY_DIRECTORIES("cleanEmptyDirectories", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, false),
    
    /**
     * Decides if exported files get cleaned as well.
     */
    CLEAN_EXPORTED_FILES("cleanExportedFiles", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, true, false),
    
    /**
     * Decides the age unit combined with {@link #CLEAN_EXPORTED_FILES_AGE} for exported file cleanups.
     */
    CLEAN_EXPORTED_FILES_UNIT("cleanExportedFilesUnit", String.valueOf(3), DatabasePreferenceConstant.DataType.ENUM_COMBO, false, true, false),
    
    /**
     * Decides the age combined with {@link #CLEAN_EXPORTED_FILES_UNIT} for exported file cleanups.
     */
    CLEAN_EXPORTED_FILES_AGE("cleanExportedFilesAge", String.valueOf(5), DatabasePreferenceConstant.DataType.INTEGER, false, true, false), 
    
    /**
     * Decides if the info message of automatic export should be hidden in the future.
     */
    AUTOMATIC_EXPORT_INFO_HIDE("automaticExportInfoHide", "prompt", DatabasePreferenceConstant.DataType.ENUM_RADIO, true, false, false),
    
    /**
     * Decides if the warning message of a problem during automatic import should be hidden in the future.
     */
    AUTOMATIC_IMPORT_PROBLEM_HIDE("automaticImportProblemHide", "prompt", DatabasePreferenceConstant.DataType.ENUM_RADIO, true, false, false),
    
    /**
     * Stores if the {@link CashManagementDbMigration DB migration} was already done.
     */
    DB_MIGRATION_DONE("dbMigrationDone", null, DatabasePreferenceConstant.DataType.BOOLEAN, false, false, false),
    
    /** 
     * Decides if a multiple selection tree with the accounts should be displayed at the top of the page
     * which allows to hid an account at once for each module. 
     */
    SHOW_CM_FOLDER("showCmFolder", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /** 
     * Decides which language is used in automatic exports. 
     */
    AUTOMATIC_EXPORT_LANGUAGE("automaticExportLanguage", "default", DatabasePreferenceConstant.DataType.ENUM_COMBO, true, false, false),
    
    /**
     * Decides if start date and/or end date filter is set for statements view.
     */
    STATEMENTVIEW_PERIOD_FILTER("statementPeriodFilter", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides start date for period filter of statement view as UNIX time.
     */
    STATEMENTVIEW_PERIOD_START("statementPeriodStart", String.valueOf(-1), DatabasePreferenceConstant.DataType.INTEGER, true, false, false),
    
    /**
     * Decides end date for period filter of statement view as UNIX time.
     */
    STATEMENTVIEW_PERIOD_END("statementPeriodEnd", String.valueOf(-1), DatabasePreferenceConstant.DataType.INTEGER, true, false, false),
    
    /**
     * Decides if start date and/or end date filter is set for DTI view.
     */
    DTIVIEW_PERIOD_FILTER("dtiPeriodFilter", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, true, false, false),
    
    /**
     * Decides start date for period filter of DTI view as UNIX time.
     */
    DTIVIEW_PERIOD_START("dtiPeriodStart", String.valueOf(-1), DatabasePreferenceConstant.DataType.INTEGER, true, false, false),
    
    /**
     * Decides end date for period filter of DTI view as UNIX time.
     */
    DTIVIEW_PERIOD_END("dtiPeriodEnd", String.valueOf(-1), DatabasePreferenceConstant.DataType.INTEGER, true, false, false),
    
    /**
     * Decides if accounts in account overview print out should be grouped by banks or currency.
     */
    PRINT_ACCOUNT_OVERVIEW_GROUPING("PrintAccountOverviewGrouping", "NONE", DatabasePreferenceConstant.DataType.ENUM_RADIO, true, false, false),
    
    /**
     * Decides if bookings in booking overview print out should be grouped by accounts.
     */
    PRINT_BOOKING_OVERVIEW_GROUPING("PrintBookingOverviewGrouping", "NONE", DatabasePreferenceConstant.DataType.ENUM_RADIO, true, false, false),
    
    /**
     * Decides if the info message that explains the BKA automatic fetch should be shown the next time.
     */
    BKA_FETCH_INFO_HIDE("bkaFetchInfoHide", "prompt", DatabasePreferenceConstant.DataType.ENUM_RADIO, true, false, false),
    
    /**
     * Define where to export BKA files.
     */
    BKA_EXPORT_DIRECTORY("BkaExportDirectory", null, DatabasePreferenceConstant.DataType.STRING, false, true, false),
    
    /**
     * Define where to export BKI files.
     */
    BKI_EXPORT_DIRECTORY("BkiExportDirectory", null, DatabasePreferenceConstant.DataType.STRING, false, true, false),
    
    /**
     * Define where to export C54 files for bmp-files from BKA fetched PDF.
     */
    C54_EXPORT_DIRECTORY("C54ExportDirectory", null, DatabasePreferenceConstant.DataType.STRING, false, true, false),
    
    /**
     * Date type used for cleanup of statements
     */
    CLEANUP_DATE_TYPE("cleanupDateType", CmStatement.CleanupDateType.STATEMENT_DATE.name(), DatabasePreferenceConstant.DataType.ENUM_RADIO, false, true, false),
    
    /**
     * Decides whether non admins/tenant admins should be able to change accounts names or not.
     * 
     * It has to be set to "true" to let non-admins change account information.
     */
    ALLOW_ACCOUNT_RENAMING_FOR_NONADMINS("renameAccountsForNonAdmins", String.valueOf(false), DatabasePreferenceConstant.DataType.BOOLEAN, false, true, true),
    
    /**
     * Decides if accounts with new bookings should be highlighted in the cash management views.
     */
    HIGHLIGHT_NEW_STATEMENTS("highlightNewStatements", "AUTO", DatabasePreferenceConstant.DataType.ENUM_RADIO, true, false, false),
    
    /**
     * Decides if payments should be connected to resulting advice.
     */
    CONNECT_PAYMENTS_WITH_BOOKING("connectPaymentsWithBooking", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, false),
    
    /**
     * Decides if payments lead to a virtual statement with a virtual booking until the new statement is fetched.
     */
    CREATE_VIRTUAL_STATEMENTS("createVirtualStatements", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, false),
    
    /**
     * Decides if the virtual bookings should be displayed in the booking view.
     */
    DISPLAY_VIRTUAL_STATEMENTS("displayVirtualStatements", String.valueOf(true), DatabasePreferenceConstant.DataType.BOOLEAN, false, false, false),
    
    /** Decides if a logger is used or not. */
    CM_LOGGER("CmLogger", null, DatabasePreferenceConstant.DataType.STRING, false, false, false);

    /** Resource bundle handler. */
    private final static PreferenceBundleHandler BUNDLE_HANDLER = new PreferenceBundleHandler() {
        // The bundle loading is delegated to PreferenceBundleHandler, and this override only
        // supplies which bundle to load for a locale.
        @Override
        protected ResourceBundle loadBundle(final Locale locale) {
            // The bundle base name is this class's fully qualified name. The properties files must
            // therefore sit beside the class in the same package, with locale suffixes. A lookup
            // that fails for the requested locale falls back through the standard ResourceBundle
            // chain.
            return ResourceBundle.getBundle("de.garvovio.banking.preferences.CmPreferenceConstants", locale);
        };
    };

    /**
     * This is the persisted key. It must be unique among the constants, since two constants
     * sharing an id would read and write the same stored value.
     */
    private final String id;
    /**
     * This field is left mutable on purpose so setDefaultValue can replace the default at runtime.
     * Every other field is fixed by the constructor. A few constants pass null here, so callers of
     * getDefaultValue must handle a missing default.
     */
    private String defaultValue;
    private final DataType type;
    /**
     * When this is true, the value is kept separately for each user. Otherwise one value applies
     * to everyone who shares the database.
     */
    private final boolean userSpecific;
    /**
     * Only administrators may change the value. This flag is independent of the following one, and
     * some constants set only one of the two.
     */
    private final boolean onlyAdmin;
    /**
     * Administrators or tenant administrators may change the value.
     */
    private final boolean onlyAdminOrTenantAdmin;

    /**
     * Constructor.
     * 
     * @param id The database key.
     */
    private CmPreferenceConstants(final String id, final String defaultValue, final DataType type, final boolean userSpecific, final boolean onlyAdmin, final boolean onlyAdminOrTenantAdmin) {
        // All values come from the constant declarations above. Only defaultValue can change
        // afterwards.
        this.id = id;
        this.defaultValue = defaultValue;
        this.type = type;
        this.userSpecific = userSpecific;
        this.onlyAdmin = onlyAdmin;
        this.onlyAdminOrTenantAdmin = onlyAdminOrTenantAdmin;
    }

    /**
     * Gets the ID of the preference.
     * 
     * @return The ID of the preference.
     */
    @Override
    public String getId() {
        return this.id;
    }
    
    /**
     * Gets the default value of the preference.
     * 
     * @return The default value of the preference.
     */
    @Override
    public String getDefaultValue() {
        // This may return null for constants declared without a default, and it reflects any later
        // call to setDefaultValue.
        return this.defaultValue;
    }

    /**
     * Enum constants are JVM-wide singletons, so changing the default here affects every later
     * caller of getDefaultValue for this constant in the running application, not just one user or
     * tenant. Because the field is not final, this is the only way the default changes after class
     * initialisation.
     */
    @Override public void setDefaultValue(final String defaultValue) {
        this.defaultValue = defaultValue;
    }
    
    /**
     * States if the value of the preference is specific to a user.
     */
    @Override
    public boolean isUserSpecific() {
        return this.userSpecific;
    }
    
    /**
     * Gets the type of the preference.
     * 
     * @return The type of the preference.
     */
    @Override
    public DataType getType() {
        return this.type;
    }
    
    /**
     * States if the preference may be configurated only by an administrator.
     */
    @Override
    public boolean isOnlyConfigurableByAdmin() {
        return this.onlyAdmin;
    }

    /**
     * States if the preference may be configurated only by an administrator or tenant administrator.
     */
    @Override
    public boolean isOnlyConfigurableByAdminOrTenantAdmin() {
        return this.onlyAdminOrTenantAdmin;
    }

    /**
     * Gets the label of the preference in the given locale.
     * 
     * @param locale The locale for the label.
     * 
     * @return The label of the preference in the given locale.
     */
    @Override
    public String getLabel(final Locale locale) {
        // The label is looked up using the database id as the bundle key. Each bundle therefore
        // needs an entry named exactly like the id, including its original spelling and case.
        return BUNDLE_HANDLER.getString(this.id, locale);
    }

    /**
     * Gets the selectable options for radio and combobox selection.
     * 
     * @param locale The locale for the options in the current user's language.
     * 
     * @return The selectable options
     */
    @Override
    public String[][] getSelectableOptions(final Locale locale) {
        // Each branch returns a fresh two-column table. Column 0 is the label localised for the
        // given locale, and column 1 is the value that is stored. The stored values never depend
        // on the locale, so a preference saved under one language still matches when read under
        // another. Branches are selected by identity comparison, which is valid because enum
        // constants are singletons.
        if (this == CmPreferenceConstants.ASK_FOR_INITIAL_HISTORY) {
            // The stored values are "always", "never" and "prompt". The default of this preference
            // is "prompt", so it must remain one of these entries.
            return new String[][] {
                    {BankingApiMessages.getString(locale, "GeneralMessages.yes"), "always"}, 
                    {BankingApiMessages.getString(locale, "GeneralMessages.no"), "never"}, 
                    {BankingApiMessages.getString(locale, "GeneralMessages.alwaysAsk"), "prompt"}, 
            };
        }
        else if (this == CmPreferenceConstants.HISTORY_TIME_RANGE) {
            // The stored values are day counts as strings, from "7" to "365". The default of
            // HISTORY_TIME_RANGE is "20", which is one of these entries, so the combo box can
            // preselect it. If a new default is introduced, it should appear in this list for the
            // same reason.
            return new String[][] {
                    {BUNDLE_HANDLER.getString("history.sevenDays", locale), "7"}, 
                    {BUNDLE_HANDLER.getString("history.twoWeeks", locale), "14"}, 
                    {BUNDLE_HANDLER.getString("history.twentyDays", locale), "20"}, 
                    {BUNDLE_HANDLER.getString("history.fourWeeks", locale), "28"}, 
                    {BUNDLE_HANDLER.getString("history.nintyDays", locale), "90"}, 
                    {BUNDLE_HANDLER.getString("history.sixMonth", locale), "180"}, 
                    {BUNDLE_HANDLER.getString("history.twelveMonth", locale), "365"}, 
            };
        }
        else if (this == CmPreferenceConstants.PRINT_NEW_FETCHED_STATEMENTS
                || this == CmPreferenceConstants.PRINT_NEW_FETCHED_ADVICES
                || this == CmPreferenceConstants.PRINT_NEW_FETCHED_DTI_FILES) {
            // The three print-on-fetch preferences share one option set with the stored values
            // "YES", "NO" and "ASK". Their defaults are "ASK", which is one of these entries.
            return new String[][] {
                    {BankingApiMessages.getString(locale, "GeneralMessages.yes"), "YES"}, 
                    {BankingApiMessages.getString(locale, "GeneralMessages.no"), "NO"}, 
                    {BankingApiMessages.getString(locale, "GeneralMessages.alwaysAsk"), "ASK"}, 
            };
        }
        else if (this == CmPreferenceConstants.AUTOMATIC_EXPORT_INFO_HIDE 
                || this == CmPreferenceConstants.AUTOMATIC_IMPORT_PROBLEM_HIDE) {
            // This uses the same "always", "never" and "prompt" value set as
            // ASK_FOR_INITIAL_HISTORY. The hide-message preferences default to "prompt", so the
            // message keeps appearing until the user chooses otherwise.
            return new String[][] {
                    {BankingApiMessages.getString(locale, "GeneralMessages.yes"), "always"}, 
                    {BankingApiMessages.getString(locale, "GeneralMessages.no"), "never"}, 
                    {BankingApiMessages.getString(locale, "GeneralMessages.alwaysAsk"), "prompt"}, 
            };
        }
        else if (this == CmPreferenceConstants.PRINT_BOOKING_SORTING) {
            // The stored values are BookingSorting enum names, taken from the constants themselves
            // rather than literals so they stay in step with that enum. The default of
            // PRINT_BOOKING_SORTING is UNMODIFIED.name(), which is the first entry here. Renaming
            // an enum constant changes the stored string, so values already saved under the old
            // name would no longer match any option.
            return new String[][] {
                    {BUNDLE_HANDLER.getString("sorting.unmodified", locale), CmBooking.BookingSorting.UNMODIFIED.name()}, 
                    {BUNDLE_HANDLER.getString("sorting.credit_debit_valuedate_amount", locale), CmBooking.BookingSorting.CREDIT_DEBIT_VALUEDATE_AMOUNT.name()}, 
                    {BUNDLE_HANDLER.getString("sorting.debit_credit_valuedate_amount", locale), CmBooking.BookingSorting.DEBIT_CREDIT_VALUEDATE_AMOUNT.name()}, 
                    {BUNDLE_HANDLER.getString("sorting.credit_debit_amount", locale), CmBooking.BookingSorting.CREDIT_DEBIT_AMOUNT.name()}, 
                    {BUNDLE_HANDLER.getString("sorting.debit_credit_amount", locale), CmBooking.BookingSorting.DEBIT_CREDIT_AMOUNT.name()}, 
            };
        }
        else if (this == CmPreferenceConstants.CLEAN_STATEMENTS_UNIT
                || this == CmPreferenceConstants.CLEAN_ADVICES_UNIT
                || this == CmPreferenceConstants.CLEAN_DTI_FILES_UNIT
                || this == CmPreferenceConstants.CLEAN_BKA_STATEMENTS_UNIT
                || this == CmPreferenceConstants.CLEAN_EXPORTED_FILES_UNIT) {
            // The stored unit codes are "0" for days, "1" for weeks, "2" for months and "3" for
            // years. They are paired with the matching *_AGE integer, so the defaults of age 5 and
            // unit "3" mean five years. The order of these codes is persisted, so renumbering them
            // would change how already saved settings are interpreted.
            return new String[][] {
                    {BankingApiMessages.getString(locale, "GeneralMessages.days"), "0"}, 
                    {BankingApiMessages.getString(locale, "GeneralMessages.weeks"), "1"}, 
                    {BankingApiMessages.getString(locale, "GeneralMessages.months"), "2"}, 
                    {BankingApiMessages.getString(locale, "GeneralMessages.years"), "3"}, 
            };
        }
        else if (this == CmPreferenceConstants.CLEANUP_DATE_TYPE) {
            // The stored values are CleanupDateType enum names. They cover the statement date, the
            // newest booking date and the newest value date.
            return new String[][] {
                    {BUNDLE_HANDLER.getString("cleanupDateType.statementDate", locale), CmStatement.CleanupDateType.STATEMENT_DATE.name()}, 
                    {BUNDLE_HANDLER.getString("cleanupDateType.newestBookingDate", locale), CmStatement.CleanupDateType.BOOKING_DATE.name()},
                    {BUNDLE_HANDLER.getString("cleanupDateType.newestValueDate", locale), CmStatement.CleanupDateType.VALUE_DATE.name()},
            };
        }
        else if (this == CmPreferenceConstants.AUTOMATIC_EXPORT_LANGUAGE) { 
            // The stored value "default" comes first and matches the default of
            // AUTOMATIC_EXPORT_LANGUAGE. The other entries are two-letter language codes.
            return new String[][] {
                    {BUNDLE_HANDLER.getString("language.default", locale), "default"}, 
                    {BUNDLE_HANDLER.getString("language.de", locale), "de"}, 
                    {BUNDLE_HANDLER.getString("language.en", locale), "en"}, 
                    {BUNDLE_HANDLER.getString("language.fr", locale), "fr"}, 
                    {BUNDLE_HANDLER.getString("language.es", locale), "es"}, 
                    {BUNDLE_HANDLER.getString("language.pt", locale), "pt"}, 
                    {BUNDLE_HANDLER.getString("language.pl", locale), "pl"}, 
                    {BUNDLE_HANDLER.getString("language.nl", locale), "nl"}, 
            };
        }
        else if (this == CmPreferenceConstants.PRINT_ACCOUNT_OVERVIEW_GROUPING) { 
            // The stored values are "NONE", "BY_BANKS" and "BY_CURRENCIES". The default of
            // PRINT_ACCOUNT_OVERVIEW_GROUPING is "NONE".
            return new String[][] {
                    {BankingApiMessages.getString(locale, "GeneralMessages.none"), "NONE"}, 
                    {BUNDLE_HANDLER.getString("grouping.byBanks", locale), "BY_BANKS"}, 
                    {BUNDLE_HANDLER.getString("grouping.byCurrencies", locale), "BY_CURRENCIES"}, 
            };
        }
        else if (this == CmPreferenceConstants.PRINT_BOOKING_OVERVIEW_GROUPING) { 
            // The stored values are "NONE" and "BY_ACCOUNTS".
            return new String[][] {
                    {BankingApiMessages.getString(locale, "GeneralMessages.none"), "NONE"},
                    {BUNDLE_HANDLER.getString("grouping.byAccounts", locale), "BY_ACCOUNTS"}, 
            };
        }
        else if (this == CmPreferenceConstants.HIGHLIGHT_NEW_STATEMENTS) { 
            // The stored values are "NONE", "AUTO" and "MANUAL". The default of
            // HIGHLIGHT_NEW_STATEMENTS is "AUTO". The label for "NONE" reuses the general
            // "deactivated" message.
            return new String[][] {
                    {BankingApiMessages.getString(locale, "GeneralMessages.bank.state.deactivated"), "NONE"}, 
                    {BUNDLE_HANDLER.getString("highlightNewStatements.checkAutomatically", locale), "AUTO"}, 
                    {BUNDLE_HANDLER.getString("highlightNewStatements.checkManually", locale), "MANUAL"}, 
            };
        }
        else {
            // Preferences of every other type, including all BOOLEAN, INTEGER, STRING and FILE
            // ones, get null here. A new ENUM_RADIO or ENUM_COMBO constant needs its own branch
            // above, otherwise it has no options to offer.
            return null;
        }
    }
}
