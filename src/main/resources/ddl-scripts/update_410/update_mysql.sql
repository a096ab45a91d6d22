-- Layout version 410: statements of an account are unique by their unique id; duplicates are
-- removed before (DatabaseUpdateHandler410). The constraint uq_cm_statement_1 exists since version 91.
UPDATE applicationinfo SET prop_value = '410' WHERE prop_name = 'db_layout';
