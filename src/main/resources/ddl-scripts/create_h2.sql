-- Schema of the banking database for H2, at layout version 410.
-- Run by DatabaseUpdateRunner on an empty database: statements end with ";" at the end of a line,
-- lines starting with "--" are skipped. The tables follow the entities of de.garvovio.banking.database.vo.

create table account (
  id                            integer not null,
  bank_id                       integer not null,
  type                          integer,
  name                          varchar(140),
  description                   varchar(255),
  account_holder                varchar(140),
  account_holder_htd            varchar(140),
  iban                          varchar(34),
  bic                           varchar(11),
  currency                      varchar(3),
  de_bank_code                  varchar(8),
  de_account_number             varchar(10),
  fr_bank_code                  varchar(5),
  fr_branch_code                varchar(5),
  fr_account_number             varchar(11),
  fr_check_code                 varchar(2),
  national_bank_code            varchar(35),
  national_account_number       varchar(35),
  cm_identification             varchar(70),
  folder_id                     integer,
  credit_limit                  decimal(38,3),
  investment_amount             decimal(38,3),
  ignore_account_information    boolean,
  info_text                     varchar(1000),
  use_virtual_balances          boolean,
  virtual_start_balance         decimal(38,3),
  virtual_start_date            date,
  ip_limit                      decimal(38,3),
  ip_limit_type                 integer,
  ip_limit_state                integer,
  ip_limit_time                 timestamp,
  ip_limit_msg_id               varchar(35),
  sepa_originator_id            integer,
  constraint ck_account_type check ( type in (0,1,2)),
  constraint ck_account_ip_limit_type check ( ip_limit_type in (0,1,2)),
  constraint ck_account_ip_limit_state check ( ip_limit_state in (0,1,2)),
  constraint pk_account primary key (id)
);
create sequence account_seq increment by 1;

create table account_filter (
  id                            integer not null,
  user_id                       integer,
  from_date                     date,
  to_date                       date,
  date_comp                     integer,
  order_type                    varchar(255),
  order_type_comp               integer not null,
  bank_id                       integer,
  bank_comp                     integer not null,
  account_active                boolean default false not null,
  account_holder                varchar(255),
  name                          varchar(255),
  description                   varchar(255),
  iban                          varchar(255),
  bic                           varchar(255),
  currency                      varchar(255),
  holder_comp                   integer,
  name_comp                     integer,
  descr_comp                    integer,
  iban_comp                     integer,
  bic_comp                      integer,
  cur_comp                      integer,
  constraint ck_account_filter_date_comp check ( date_comp in (0,1,2,3)),
  constraint ck_account_filter_order_type_comp check ( order_type_comp in (0,1,2,3)),
  constraint ck_account_filter_bank_comp check ( bank_comp in (0)),
  constraint ck_account_filter_holder_comp check ( holder_comp in (0,1,2,3)),
  constraint ck_account_filter_name_comp check ( name_comp in (0,1,2,3)),
  constraint ck_account_filter_descr_comp check ( descr_comp in (0,1,2,3)),
  constraint ck_account_filter_iban_comp check ( iban_comp in (0,1,2,3)),
  constraint ck_account_filter_bic_comp check ( bic_comp in (0,1,2,3)),
  constraint ck_account_filter_cur_comp check ( cur_comp in (0,1,2,3)),
  constraint pk_account_filter primary key (id)
);
create sequence account_filter_seq increment by 1;

create table account_permission (
  id                            integer not null,
  bank_user_id                  integer not null,
  account_id                    integer not null,
  constraint uq_account_permission_account_id_bank_user_id unique (account_id,bank_user_id),
  constraint pk_account_permission primary key (id)
);
create sequence account_permission_seq increment by 1;

create table ap_overwrite (
  id                            integer not null,
  bank_user_id                  integer not null,
  account_id                    integer not null,
  previous_enabled              boolean,
  amount_limit                  decimal(38,3),
  constraint uq_ap_overwrite_account_id_bank_user_id unique (account_id,bank_user_id),
  constraint pk_ap_overwrite primary key (id)
);
create sequence ap_overwrite_seq increment by 1;

create table applicationinfo (
  prop_name                     varchar(64) not null,
  prop_value                    varchar(4000),
  constraint pk_applicationinfo primary key (prop_name)
);

create table automatic_export (
  id                            integer not null,
  tenant_id                     integer not null,
  name                          varchar(140),
  type                          integer,
  active                        boolean default false not null,
  directory                     varchar(1024),
  pattern                       varchar(255),
  conversion_id                 integer,
  convert_to_pdf                boolean default false not null,
  constraint ck_automatic_export_type check ( type in (0,1,2)),
  constraint pk_automatic_export primary key (id)
);
create sequence automatic_export_seq increment by 1;

create table automatic_export_account (
  automatic_export_id           integer not null,
  account_id                    integer not null,
  constraint pk_automatic_export_account primary key (automatic_export_id,account_id)
);

create table automatic_export_folder (
  automatic_export_id           integer not null,
  cm_folder_id                  integer not null,
  constraint pk_automatic_export_folder primary key (automatic_export_id,cm_folder_id)
);

create table awzel_dika_entry (
  id                            integer not null,
  abstract_entry_id             integer not null,
  purpose                       varchar(140),
  amount_in_eur                 bigint,
  country_code                  varchar(2),
  reference_amount              varchar(35),
  constraint pk_awzel_dika_entry primary key (id)
);
create sequence awzel_dika_entry_seq increment by 1;

create table awzel_dir_inv_entry (
  id                            integer not null,
  abstract_entry_id             integer not null,
  isin                          varchar(12),
  label                         varchar(140),
  stock_number                  integer,
  amount_in_eur                 bigint,
  country_code                  varchar(2),
  reference_amount              varchar(35),
  constraint pk_awzel_dir_inv_entry primary key (id)
);
create sequence awzel_dir_inv_entry_seq increment by 1;

create table awzel_entry (
  id                            integer not null,
  tenant_id                     integer not null,
  type                          integer,
  report_month                  varchar(6),
  category                      integer,
  service_code                  varchar(3),
  report_reference              varchar(35),
  comment                       varchar(1000),
  entry_reporter_id             integer,
  exported                      boolean,
  cancellation                  boolean,
  origin                        integer,
  cm_booking_id                 integer,
  signed_payment_id             integer,
  end_to_end_id                 varchar(35),
  constraint ck_awzel_entry_type check ( type in (0,1,2)),
  constraint ck_awzel_entry_origin check ( origin in (0,1)),
  constraint pk_awzel_entry primary key (id)
);
create sequence awzel_entry_seq increment by 1;

create table awzel_export (
  id                            integer not null,
  tenant_id                     integer not null,
  report_month                  varchar(6),
  export_time                   timestamp,
  export_user                   varchar(100),
  export_file                   varchar(1024),
  constraint pk_awzel_export primary key (id)
);
create sequence awzel_export_seq increment by 1;

create table awzel_participant_company (
  id                            integer not null,
  institute_id                  varchar(8),
  name                          varchar(140),
  street                        varchar(70),
  post_office_box               varchar(35),
  zip_code                      varchar(16),
  town                          varchar(70),
  country                       varchar(70),
  constraint pk_awzel_participant_company primary key (id)
);
create sequence awzel_participant_company_seq increment by 1;

create table awzel_participant_contact_person (
  id                            integer not null,
  tenant_id                     integer,
  company_id                    integer,
  title                         varchar(35),
  first_name                    varchar(70),
  surname                       varchar(70),
  department                    varchar(70),
  phone                         varchar(35),
  fax                           varchar(35),
  email                         varchar(140),
  extranet_id                   varchar(35),
  constraint pk_awzel_participant_contact_person primary key (id)
);
create sequence awzel_participant_contact_person_seq increment by 1;

create table awzel_transit_entry (
  id                            integer not null,
  abstract_entry_id             integer not null,
  ware_code                     varchar(10),
  ware_name                     varchar(140),
  amount_in_eur                 bigint,
  country_code                  varchar(2),
  reference_amount              varchar(35),
  constraint pk_awzel_transit_entry primary key (id)
);
create sequence awzel_transit_entry_seq increment by 1;

create table bank (
  id                            integer not null,
  tenant_id                     integer,
  display_name                  varchar(140),
  url                           varchar(1024),
  host_id                       varchar(35),
  customer_id                   varchar(35),
  protocol_version              varchar(10),
  country_code                  varchar(2),
  icon                          varchar(255),
  e001_key_id                   integer,
  e002_key_id                   integer,
  x001_key_id                   integer,
  x002_key_id                   integer,
  expected_digest_e001          varchar(128),
  expected_digest_e002          varchar(128),
  expected_digest_x001          varchar(128),
  expected_digest_x002          varchar(128),
  bank_parameters               blob,
  bank_parameters_time          timestamp,
  transfer_system               boolean,
  transport_only                boolean,
  vop_activated                 boolean,
  vop_mandatory                 boolean,
  wss_fetch_type                varchar(10),
  use_hca_pub                   boolean,
  certs_without_expiration_date boolean,
  constraint pk_bank primary key (id)
);
create sequence bank_seq increment by 1;

create table bankuser (
  id                            integer not null,
  bank_id                       integer not null,
  user_id                       integer not null,
  default_user                  varchar(35),
  state                         integer,
  deactivated                   boolean default false not null,
  order_number                  varchar(4),
  signature_version             varchar(4),
  sig_key_length                integer,
  encr_key_length               integer not null,
  auth_key_length               integer not null,
  ini_letter                    blob,
  lock_user_signature           blob,
  constraint ck_bankuser_state check ( state in (0,1,2,3,4,5)),
  constraint pk_bankuser primary key (id)
);
create sequence bankuser_seq increment by 1;

create table bank_user_htd_info (
  id                            integer not null,
  bank_user_id                  integer not null,
  ebics_host_id                 varchar(35),
  name                          varchar(140),
  street                        varchar(140),
  post_code                     varchar(35),
  city                          varchar(70),
  region                        varchar(70),
  country                       varchar(70),
  user_id                       varchar(35),
  user_name                     varchar(140),
  htd_time                      timestamp,
  constraint uq_bank_user_htd_info_bank_user_id unique (bank_user_id),
  constraint pk_bank_user_htd_info primary key (id)
);
create sequence bank_user_htd_info_seq increment by 1;

create table cluster_node (
  id                            integer not null,
  name                          varchar(100) not null,
  constraint uq_cluster_node_name unique (name),
  constraint pk_cluster_node primary key (id)
);
create sequence cluster_node_seq increment by 1;

create table cm_balance (
  id                            integer not null,
  account_id                    integer not null,
  value_date                    date,
  booking_balance               decimal(38,3),
  value_balance                 decimal(38,3),
  value_balance_with_advice     decimal(38,3),
  constraint pk_cm_balance primary key (id)
);
create sequence cm_balance_seq increment by 1;

create table cm_bank (
  id                            integer not null,
  bank_id                       integer not null,
  statements_activated          boolean default false not null,
  statement_fetch_type          varchar(50),
  statement_format              varchar(20),
  sta_fetch_mode                integer,
  last_sta_fetch                date,
  advice_activated              boolean default false not null,
  advice_fetch_type             varchar(50),
  advice_format                 varchar(20),
  vmk_fetch_mode                integer,
  last_vmk_fetch                date,
  credit_advice_activated       boolean default false not null,
  credit_advice_fetch_type      varchar(50),
  credit_advice_fetch_mode      integer,
  last_credit_advice_fetch      date,
  bka_activated                 boolean default false not null,
  bka_fetch_type                varchar(50),
  bka_fetch_mode                integer,
  last_bka_fetch                date,
  bki_activated                 boolean default false not null,
  bki_fetch_type                varchar(50),
  bki_fetch_mode                integer,
  last_bki_fetch                date,
  c54_activated                 boolean default false not null,
  c54_fetch_type                varchar(50),
  c54_fetch_mode                integer,
  last_c54_fetch                date,
  cumulative_advice_provision   boolean default false not null,
  multidays_advice_repeated     boolean default false not null,
  vb_calculation_with_credit_advices boolean default false not null,
  vb_calculation_with_pending_advices boolean default false not null,
  constraint ck_cm_bank_sta_fetch_mode check ( sta_fetch_mode in (0,1)),
  constraint ck_cm_bank_vmk_fetch_mode check ( vmk_fetch_mode in (0,1)),
  constraint ck_cm_bank_credit_advice_fetch_mode check ( credit_advice_fetch_mode in (0,1)),
  constraint ck_cm_bank_bka_fetch_mode check ( bka_fetch_mode in (0,1)),
  constraint ck_cm_bank_bki_fetch_mode check ( bki_fetch_mode in (0,1)),
  constraint ck_cm_bank_c54_fetch_mode check ( c54_fetch_mode in (0,1)),
  constraint uq_cm_bank_bank_id unique (bank_id),
  constraint pk_cm_bank primary key (id)
);
create sequence cm_bank_seq increment by 1;

create table cm_booking (
  id                            integer not null,
  account_id                    integer not null,
  statement_id                  integer,
  page_id                       integer,
  parent_booking_id             integer,
  pos                           integer not null,
  booking_date                  date,
  value_date                    date,
  amount                        decimal(38,3),
  debit                         boolean default false not null,
  reversal                      boolean default false not null,
  currency_code                 varchar(3),
  balance                       decimal(38,3),
  collective                    boolean,
  count_transactions            integer,
  signed_payments               boolean default false not null,
  gvc                           varchar(3),
  primanota                     varchar(10),
  text_key_appendix             varchar(10),
  booking_key                   varchar(10),
  booking_text                  varchar(255),
  transaction_code              varchar(35),
  domain_code                   varchar(35),
  family_code                   varchar(35),
  sub_family_code               varchar(35),
  transaction_id                varchar(35),
  customer_reference            varchar(35),
  customer_reference_date       date,
  bank_reference                varchar(35),
  ntry_ref                      varchar(35),
  msg_id                        varchar(35),
  pmt_inf_id                    varchar(35),
  instr_id                      varchar(35),
  end_to_end_id                 varchar(35),
  purpose                       varchar(4000),
  purpose_code                  varchar(35),
  purpose_overview              varchar(255),
  additional_information        varchar(4000),
  counter_party                 varchar(140),
  ultimate_counter_party        varchar(140),
  counter_party_account_number  varchar(34),
  counter_party_bank_code       varchar(35),
  counter_party_creditor_id     varchar(35),
  counter_party_mandate_reference varchar(35),
  local_party                   varchar(140),
  ultimate_local_party          varchar(140),
  local_party_account_number    varchar(34),
  local_party_bank_code         varchar(35),
  local_party_creditor_id       varchar(35),
  local_party_mandate_reference varchar(35),
  original_amount               decimal(38,3),
  original_currency             varchar(3),
  converted_amount              decimal(38,3),
  converted_currency            varchar(3),
  settlement_amount             decimal(38,3),
  settlement_currency           varchar(3),
  exchange_rate                 decimal(38,10),
  exchange_rate_date            date,
  charges_amount                decimal(38,3),
  charges_currency              varchar(3),
  fee_type                      varchar(35),
  sts                           varchar(10),
  entry_number                  varchar(10),
  exemption                     boolean,
  interbank_transaction_code    varchar(10),
  rejection_cause_code          varchar(10),
  unavailabilty_rating          boolean,
  constraint pk_cm_booking primary key (id)
);
create sequence cm_booking_seq increment by 1;

create table cm_booking_filter (
  id                            integer not null,
  user_id                       integer,
  from_date                     date,
  to_date                       date,
  date_comp                     integer,
  booking_date_comp             integer,
  booking_date_from             date,
  booking_date_to               date,
  value_date_comp               integer,
  value_date_from               date,
  value_date_to                 date,
  amount_comp                   integer,
  amount_from                   decimal(38,3),
  amount_to                     decimal(38,3),
  text                          varchar(140),
  text_comp                     integer,
  booking_direction             integer,
  booking_type                  integer,
  booking_type_text             varchar(35),
  constraint ck_cm_booking_filter_date_comp check ( date_comp in (0,1,2,3)),
  constraint ck_cm_booking_filter_booking_date_comp check ( booking_date_comp in (0,1,2,3)),
  constraint ck_cm_booking_filter_value_date_comp check ( value_date_comp in (0,1,2,3)),
  constraint ck_cm_booking_filter_amount_comp check ( amount_comp in (0,1,2,3)),
  constraint ck_cm_booking_filter_text_comp check ( text_comp in (0,1,2,3)),
  constraint ck_cm_booking_filter_booking_direction check ( booking_direction in (0,1,2)),
  constraint ck_cm_booking_filter_booking_type check ( booking_type in (0,1,2,3,4)),
  constraint pk_cm_booking_filter primary key (id)
);
create sequence cm_booking_filter_seq increment by 1;

create table cm_charge (
  id                            integer not null,
  statement_id                  integer,
  page_id                       integer,
  booking_id                    integer,
  amount                        decimal(38,3),
  currency_code                 varchar(3),
  type                          varchar(35),
  charge_bearer_type            varchar(4),
  included                      boolean default false not null,
  rate                          decimal(38,10),
  bank_identification           varchar(35),
  tax_identification            varchar(35),
  tax_rate                      decimal(38,10),
  tax_amount                    decimal(38,3),
  tax_currency_code             varchar(3),
  constraint pk_cm_charge primary key (id)
);
create sequence cm_charge_seq increment by 1;

create table cm_check (
  id                            integer not null,
  statement_id                  integer,
  page_id                       integer,
  check_number                  varchar(35),
  amount                        decimal(38,3),
  constraint pk_cm_check primary key (id)
);
create sequence cm_check_seq increment by 1;

create table cm_folder (
  id                            integer not null,
  name                          varchar(140),
  constraint pk_cm_folder primary key (id)
);
create sequence cm_folder_seq increment by 1;

create table cm_page (
  id                            integer not null,
  statement_id                  integer not null,
  page_number                   integer,
  old                           boolean default false not null,
  md5_hash                      varchar(32),
  file_id                       integer,
  reference1                    varchar(35),
  reference2                    varchar(35),
  currency_code                 varchar(3),
  creation_date                 timestamp,
  opening_date                  date,
  opening_balance               decimal(38,3),
  opening_final                 boolean default false not null,
  closing_date                  date,
  closing_balance               decimal(38,3),
  closing_final                 boolean,
  count_credit                  integer not null,
  count_debit                   integer not null,
  sum_credit                    decimal(38,3),
  sum_debit                     decimal(38,3),
  min_credit                    decimal(38,3),
  max_credit                    decimal(38,3),
  min_debit                     decimal(38,3),
  max_debit                     decimal(38,3),
  constraint pk_cm_page primary key (id)
);
create sequence cm_page_seq increment by 1;

create table cm_pdf_statement (
  id                            integer not null,
  bank_id                       integer not null,
  account_id                    integer,
  type                          integer,
  statement_date                timestamp,
  statement_number              integer,
  zip_file_name                 varchar(255),
  local_file_id                 integer,
  constraint ck_cm_pdf_statement_type check ( type in (0,1,2)),
  constraint pk_cm_pdf_statement primary key (id)
);
create sequence cm_pdf_statement_seq increment by 1;

create table cm_statement (
  id                            integer not null,
  account_id                    integer not null,
  type                          integer,
  unique_id                     varchar(255) not null,
  md5_hash                      varchar(32),
  file_id                       integer,
  original_filename             varchar(255),
  statement_number              integer,
  legal_number                  integer,
  page_number                   integer,
  has_pages                     boolean default false not null,
  reference1                    varchar(35),
  reference2                    varchar(35),
  currency_code                 varchar(3),
  creation_date                 timestamp,
  opening_date                  date,
  opening_balance               decimal(38,3),
  opening_final                 boolean default false not null,
  closing_date                  date,
  closing_balance               decimal(38,3),
  closing_final                 boolean default false not null,
  count_credit                  integer not null,
  count_debit                   integer not null,
  sum_credit                    decimal(38,3),
  sum_debit                     decimal(38,3),
  min_credit                    decimal(38,3),
  max_credit                    decimal(38,3),
  min_debit                     decimal(38,3),
  max_debit                     decimal(38,3),
  additional_information        varchar(4000),
  constraint ck_cm_statement_type check ( type in (0,1,2,3,4,5,6,7,8,9,10)),
  constraint uq_cm_statement_1 unique (account_id,unique_id),
  constraint pk_cm_statement primary key (id)
);
create sequence cm_statement_seq increment by 1;

create table cm_value_group (
  id                            integer not null,
  name                          varchar(140),
  constraint pk_cm_value_group primary key (id)
);
create sequence cm_value_group_seq increment by 1;

create table cm_value_group_account (
  cm_value_group_id             integer not null,
  account_id                    integer not null,
  constraint pk_cm_value_group_account primary key (cm_value_group_id,account_id)
);

create table cm_value_group_folder (
  cm_value_group_id             integer not null,
  cm_folder_id                  integer not null,
  constraint pk_cm_value_group_folder primary key (cm_value_group_id,cm_folder_id)
);

create table conversion (
  id                            integer not null,
  tenant_id                     integer,
  name                          varchar(100) not null,
  type                          integer,
  fields                        varchar(2000),
  field_separator               varchar(10),
  text_separator                varchar(5),
  date_format                   varchar(50),
  number_format                 varchar(50),
  include_header                boolean default false not null,
  constraint ck_conversion_type check ( type in (0,1,2,3)),
  constraint pk_conversion primary key (id)
);
create sequence conversion_seq increment by 1;

create table converter_format (
  id                            integer not null,
  tenant_id                     integer,
  type                          integer,
  format                        varchar(4000),
  country_code                  varchar(2),
  encoding                      varchar(50),
  field_separator               varchar(10),
  header                        boolean default false not null,
  constraint ck_converter_format_type check ( type in (0,1)),
  constraint pk_converter_format primary key (id)
);
create sequence converter_format_seq increment by 1;

create table directory_scanner (
  id                            integer not null,
  bank_id                       integer not null,
  directory                     varchar(1024),
  reg_ex                        varchar(255),
  archive_directory             varchar(1024),
  order_or_file_type            varchar(100),
  constraint pk_directory_scanner primary key (id)
);
create sequence directory_scanner_seq increment by 1;

create table ds_bank (
  id                            integer not null,
  bank_id                       integer not null,
  last_fetch                    timestamp,
  constraint uq_ds_bank_bank_id unique (bank_id),
  constraint pk_ds_bank primary key (id)
);
create sequence ds_bank_seq increment by 1;

create table ds_open_order (
  id                            integer not null,
  bank_user_id                  integer not null,
  order_id                      varchar(10),
  file_type                     varchar(100),
  pmt_type                      integer,
  customer_id                   varchar(35),
  user_id                       varchar(35),
  user_name                     varchar(140),
  submission_date               timestamp,
  amount                        decimal(38,3),
  amount_currency               varchar(3),
  ticket                        blob,
  order_data_id                 integer,
  constraint ck_ds_open_order_pmt_type check ( pmt_type in (0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55)),
  constraint pk_ds_open_order primary key (id)
);
create sequence ds_open_order_seq increment by 1;

create table ds_open_order_signer (
  id                            integer not null,
  open_order_id                 integer not null,
  customer_id                   varchar(35),
  user_id                       varchar(35),
  user_name                     varchar(140),
  sign_date                     timestamp,
  constraint pk_ds_open_order_signer primary key (id)
);
create sequence ds_open_order_signer_seq increment by 1;

create table ds_order_details (
  id                            integer not null,
  bank_id                       integer not null,
  type                          integer,
  state                         integer,
  file_type                     varchar(100),
  pmt_type                      integer,
  order_id                      varchar(10),
  customer_id                   varchar(35),
  user_id                       varchar(35),
  user_name                     varchar(140),
  submission_date               timestamp,
  num_sig_required              integer,
  num_sig_done                  integer,
  ticket                        blob,
  data_file_id                  integer,
  payment_data_id               integer,
  datasize                      bigint,
  filename                      varchar(255),
  additional_order_info         varchar(255),
  amount                        decimal(38,3),
  amount_currency               varchar(3),
  signature_hash                varchar(128),
  error_code                    varchar(10),
  constraint ck_ds_order_details_type check ( type in (0,1)),
  constraint ck_ds_order_details_state check ( state in (0,1,2,3,4,5)),
  constraint ck_ds_order_details_pmt_type check ( pmt_type in (0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55)),
  constraint pk_ds_order_details primary key (id)
);
create sequence ds_order_details_seq increment by 1;

create table ds_order_details_account (
  ds_order_details_id           integer not null,
  account_id                    integer not null,
  constraint pk_ds_order_details_account primary key (ds_order_details_id,account_id)
);

create table ds_signing_info (
  id                            integer not null,
  ds_order_details_id           integer not null,
  customer_id                   varchar(35),
  user_id                       varchar(35),
  user_name                     varchar(140),
  sign_date                     timestamp,
  ip_address                    varchar(45),
  constraint pk_ds_signing_info primary key (id)
);
create sequence ds_signing_info_seq increment by 1;

create table export_file (
  id                            integer not null,
  workspace_file_id             integer,
  last_update                   timestamp,
  constraint pk_export_file primary key (id)
);
create sequence export_file_seq increment by 1;

create table export_file_account (
  export_file_id                integer not null,
  account_id                    integer not null,
  constraint pk_export_file_account primary key (export_file_id,account_id)
);

create table export_file_automatic_export (
  export_file_id                integer not null,
  automatic_export_id           integer not null,
  constraint pk_export_file_automatic_export primary key (export_file_id,automatic_export_id)
);

create table exportfile_filter (
  id                            integer not null,
  user_id                       integer,
  from_date                     date,
  to_date                       date,
  date_comp                     integer,
  export_file_active            boolean default false not null,
  automatic_export_id           integer,
  file_name                     varchar(255),
  file_name_comp                integer not null,
  constraint ck_exportfile_filter_date_comp check ( date_comp in (0,1,2,3)),
  constraint ck_exportfile_filter_file_name_comp check ( file_name_comp in (0,1,2,3)),
  constraint pk_exportfile_filter primary key (id)
);
create sequence exportfile_filter_seq increment by 1;

create table fetch_item (
  id                            integer not null,
  bank_id                       integer not null,
  order_type                    varchar(100),
  file_type                     varchar(100),
  from_date                     date,
  to_date                       date,
  fetched                       timestamp,
  fetcher                       varchar(140),
  file_id                       integer,
  error                         varchar(2000),
  constraint pk_fetch_item primary key (id)
);
create sequence fetch_item_seq increment by 1;

create table fe_filter (
  id                            integer not null,
  user_id                       integer,
  from_date                     date,
  to_date                       date,
  date_comp                     integer,
  order_type                    varchar(255),
  order_type_comp               integer not null,
  bank_id                       integer,
  bank_comp                     integer not null,
  fetch_active                  boolean default false not null,
  fetcher                       varchar(255),
  fetcher_comp                  integer,
  constraint ck_fe_filter_date_comp check ( date_comp in (0,1,2,3)),
  constraint ck_fe_filter_order_type_comp check ( order_type_comp in (0,1,2,3)),
  constraint ck_fe_filter_bank_comp check ( bank_comp in (0)),
  constraint ck_fe_filter_fetcher_comp check ( fetcher_comp in (0,1,2,3)),
  constraint pk_fe_filter primary key (id)
);
create sequence fe_filter_seq increment by 1;

create table schedule_filter (
  id                            integer not null,
  user_id                       integer,
  from_date                     date,
  to_date                       date,
  date_comp                     integer,
  order_type                    varchar(255),
  order_type_comp               integer not null,
  bank_id                       integer,
  bank_comp                     integer not null,
  schedule_active               boolean default false not null,
  fetch_interval                integer,
  scheduler_type_class_name     varchar(255),
  fetcher                       varchar(255),
  fetcher_comp                  integer,
  constraint ck_schedule_filter_date_comp check ( date_comp in (0,1,2,3)),
  constraint ck_schedule_filter_order_type_comp check ( order_type_comp in (0,1,2,3)),
  constraint ck_schedule_filter_bank_comp check ( bank_comp in (0)),
  constraint ck_schedule_filter_fetch_interval check ( fetch_interval in (0,1,2,3,4)),
  constraint ck_schedule_filter_fetcher_comp check ( fetcher_comp in (0,1,2,3)),
  constraint pk_schedule_filter primary key (id)
);
create sequence schedule_filter_seq increment by 1;

create table hac_entry (
  id                            integer not null,
  bank_id                       integer not null,
  hac_time                      timestamp,
  action                        integer,
  order_type                    varchar(100),
  file_type                     varchar(100),
  order_number                  varchar(10),
  customer_id                   varchar(35),
  user_id                       varchar(35),
  reason                        varchar(35),
  additional_information        clob,
  constraint pk_hac_entry primary key (id)
);
create sequence hac_entry_seq increment by 1;

create table hac_filter (
  id                            integer not null,
  user_id                       integer,
  from_date                     date,
  to_date                       date,
  date_comp                     integer,
  order_type                    varchar(255),
  order_type_comp               integer not null,
  order_nr                      varchar(255),
  order_nr_comp                 integer not null,
  axn                           integer,
  customer_id                   varchar(35),
  bank_user_id                  varchar(35),
  reason                        varchar(4),
  constraint ck_hac_filter_date_comp check ( date_comp in (0,1,2,3)),
  constraint ck_hac_filter_order_type_comp check ( order_type_comp in (0,1,2,3)),
  constraint ck_hac_filter_order_nr_comp check ( order_nr_comp in (0,1,2,3)),
  constraint pk_hac_filter primary key (id)
);
create sequence hac_filter_seq increment by 1;

create table license (
  id                            varchar(255) not null,
  content                       blob,
  constraint pk_license primary key (id)
);

create table log (
  id                            integer not null,
  log_time                      timestamp,
  tenant_id                     integer,
  account_id                    integer,
  actor_id                      integer,
  pmt_type                      integer,
  message_name                  varchar(100),
  message_en                    varchar(4000),
  message_de                    varchar(4000),
  parameter                     blob,
  constraint ck_log_pmt_type check ( pmt_type in (0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55)),
  constraint pk_log primary key (id)
);
create sequence log_seq increment by 1;

create table login_local_message (
  login_message_id              integer not null,
  locale                        varchar(5) not null,
  message                       clob,
  constraint uq_login_local_message_login_message_id_locale unique (login_message_id,locale)
);

create table login_message (
  id                            integer not null,
  constraint pk_login_message primary key (id)
);
create sequence login_message_seq increment by 1;

create table login_message_done (
  login_message_id              integer not null,
  user_id                       integer not null,
  constraint uq_login_message_done_login_message_id_user_id unique (login_message_id,user_id)
);

create table notification (
  id                            integer not null,
  bank_id                       integer not null,
  type                          integer,
  order_type                    varchar(100),
  file_type                     varchar(100),
  fetched                       timestamp,
  file_id                       integer,
  send_id                       integer,
  order_info                    varchar(255),
  orgnl_msg_id                  varchar(35),
  orgnl_msg_nm_id               varchar(35),
  orgnl_nb_of_txs               integer,
  orgnl_ctrl_sum                decimal(38,3),
  grp_sts                       varchar(10),
  nb_of_rjct                    integer,
  additional_info_from_hac      boolean default false not null,
  additional_info_from_ptk      boolean default false not null,
  error_notification_from_hac   boolean default false not null,
  error_notification_from_ptk   boolean default false not null,
  constraint ck_notification_type check ( type in (0,1,2,3,4,5,6,7,8,9,10)),
  constraint pk_notification primary key (id)
);
create sequence notification_seq increment by 1;

create table nf_filter (
  id                            integer not null,
  user_id                       integer,
  from_date                     date,
  to_date                       date,
  date_comp                     integer,
  order_type                    varchar(255),
  order_type_comp               integer not null,
  bank_id                       integer,
  bank_comp                     integer not null,
  notification_active           boolean default false not null,
  constraint ck_nf_filter_date_comp check ( date_comp in (0,1,2,3)),
  constraint ck_nf_filter_order_type_comp check ( order_type_comp in (0,1,2,3)),
  constraint ck_nf_filter_bank_comp check ( bank_comp in (0)),
  constraint pk_nf_filter primary key (id)
);
create sequence nf_filter_seq increment by 1;

create table notification_pmt_inf (
  id                            integer not null,
  notification_id               integer not null,
  orgnl_pmt_inf_id              varchar(35),
  orgnl_nb_of_txs               integer,
  orgnl_ctrl_sum                decimal(38,3),
  pmt_inf_sts                   varchar(10),
  constraint pk_notification_pmt_inf primary key (id)
);
create sequence notification_pmt_inf_seq increment by 1;

create table notification_setting (
  id                            integer not null,
  bank_id                       integer not null,
  active                        boolean default false not null,
  fetch_mode                    integer,
  last_fetch                    date,
  bundesbank                    boolean default false not null,
  credit_notifications          boolean default false not null,
  credit_fetch_type             varchar(50),
  debit_notifications           boolean default false not null,
  debit_fetch_type              varchar(50),
  foreign_notifications         boolean default false not null,
  foreign_fetch_type            varchar(50),
  relay_notifications           boolean default false not null,
  relay_fetch_type              varchar(50),
  instant_notifications         boolean default false not null,
  instant_fetch_type            varchar(50),
  urgent_notifications          boolean default false not null,
  urgent_fetch_type             varchar(50),
  callback_notifications        boolean default false not null,
  callback_fetch_type           varchar(50),
  vop_notifications             boolean default false not null,
  vop_fetch_type                varchar(50),
  constraint ck_notification_setting_fetch_mode check ( fetch_mode in (0,1)),
  constraint uq_notification_setting_bank_id unique (bank_id),
  constraint pk_notification_setting primary key (id)
);
create sequence notification_setting_seq increment by 1;

create table notification_trx (
  id                            integer not null,
  notification_id               integer not null,
  pmt_inf_id                    integer,
  send_id                       integer,
  signed_payment_id             integer,
  orgnl_instr_id                varchar(35),
  orgnl_end_to_end_id           varchar(35),
  tx_sts                        varchar(10),
  status_reason_info            varchar(1000),
  amount                        decimal(38,3),
  amount_currency               varchar(3),
  execution_date                timestamp,
  originator                    varchar(140),
  originator_account_number     varchar(34),
  originator_bank_code          varchar(11),
  recipient                     varchar(140),
  recipient_account_number      varchar(34),
  recipient_bank_code           varchar(11),
  creditor_id                   varchar(35),
  mandate_id                    varchar(35),
  mandate_sign_date             date,
  purpose                       varchar(140),
  constraint pk_notification_trx primary key (id)
);
create sequence notification_trx_seq increment by 1;

create table pmt_open (
  id                            integer not null,
  business_id                   integer,
  created_user_id               integer,
  created                       timestamp,
  confirmed_user_id             integer,
  confirmed                     timestamp,
  version                       integer,
  locking_user_id               integer,
  deleted                       boolean default false not null,
  has_four_eyes_change          boolean default false not null,
  bank_id                       integer not null,
  account_id                    integer,
  pmt_type                      integer,
  order_type                    varchar(3),
  file_type                     varchar(50),
  is_credit                     boolean,
  is_urgent                     boolean,
  originator                    varchar(70),
  recipient                     varchar(140),
  recipient_account             varchar(60),
  amount                        decimal(38,3),
  amount_currency               varchar(3),
  purpose                       varchar(140),
  purpose_reference             varchar(140),
  execution_date                timestamp,
  payment_data                  blob,
  folder_id                     integer,
  salary_payment                boolean,
  document_id                   integer,
  constraint ck_pmt_open_version check ( version in (0,1,2)),
  constraint ck_pmt_open_pmt_type check ( pmt_type in (0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55)),
  constraint pk_pmt_open primary key (id)
);
create sequence pmt_open_seq increment by 1;

create table order_type (
  id                            integer not null,
  bank_id                       integer not null,
  transfer_type                 integer,
  order_type                    varchar(100),
  file_format                   varchar(100),
  order_format                  varchar(100),
  num_sig_required              integer,
  description                   varchar(255),
  constraint ck_order_type_transfer_type check ( transfer_type in (0,1)),
  constraint pk_order_type primary key (id)
);
create sequence order_type_seq increment by 1;

create table password_history (
  id                            integer not null,
  user_id                       integer not null,
  salt                          varchar(32),
  hash                          varchar(64),
  changed                       timestamp,
  constraint pk_password_history primary key (id)
);
create sequence password_history_seq increment by 1;

create table payment_exchange_rate (
  currency_code                 varchar(3) not null,
  exchange_rate                 decimal(38,10),
  rate_time                     timestamp,
  constraint pk_payment_exchange_rate primary key (currency_code)
);

create table payment_filter (
  id                            integer not null,
  user_id                       integer,
  from_date                     date,
  to_date                       date,
  date_comp                     integer,
  order_type                    varchar(255),
  order_type_comp               integer not null,
  bank_id                       integer,
  bank_comp                     integer not null,
  state                         integer,
  constraint ck_payment_filter_date_comp check ( date_comp in (0,1,2,3)),
  constraint ck_payment_filter_order_type_comp check ( order_type_comp in (0,1,2,3)),
  constraint ck_payment_filter_bank_comp check ( bank_comp in (0)),
  constraint ck_payment_filter_state check ( state in (0,1,2,3,4,5,6,7,8)),
  constraint pk_payment_filter primary key (id)
);
create sequence payment_filter_seq increment by 1;

create table payment_folder (
  id                            integer not null,
  tenant_id                     integer not null,
  name                          varchar(140),
  constraint pk_payment_folder primary key (id)
);
create sequence payment_folder_seq increment by 1;

create table pmt_originator (
  id                            integer not null,
  tenant_id                     integer not null,
  payment_type                  integer not null,
  name                          varchar(140),
  originator_info               clob,
  default_account_id            integer,
  constraint ck_pmt_originator_payment_type check ( payment_type in (0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15)),
  constraint pk_pmt_originator primary key (id)
);
create sequence pmt_originator_seq increment by 1;

create table payment_properties (
  id                            integer not null,
  bank_id                       integer not null,
  sepa_credit_file_type         varchar(50),
  sepa_core_debit_file_type     varchar(50),
  sepa_b2b_debit_file_type      varchar(50),
  sepa_lead_time_for_debits     integer,
  sepa_max_urgent_payments_per_file integer,
  dtazv_one_logical_file_per_order boolean,
  mt101_one_logical_file_per_order boolean,
  mt101_swift_header            varchar(255),
  save_mt101_account_currency   boolean,
  constraint uq_payment_properties_bank_id unique (bank_id),
  constraint pk_payment_properties primary key (id)
);
create sequence payment_properties_seq increment by 1;

create table pmt_recipient (
  id                            integer not null,
  business_id                   integer,
  created_user_id               integer,
  created                       timestamp,
  confirmed_user_id             integer,
  confirmed                     timestamp,
  version                       integer,
  locking_user_id               integer,
  deleted                       boolean default false not null,
  has_four_eyes_change          boolean default false not null,
  payment_type                  integer not null,
  tenant_id                     integer not null,
  display_name                  varchar(140),
  name                          varchar(140),
  account_number                varchar(40),
  bank_code                     varchar(34),
  bank_name                     varchar(128),
  purpose                       varchar(400),
  reference                     varchar(35),
  sepa_mandate_id               varchar(35),
  recipient_info                clob,
  vop_name                      varchar(140),
  vop_result                    varchar(4),
  vop_reason                    varchar(4),
  vop_additional_info           varchar(210),
  vop_date                      timestamp,
  last_usage                    timestamp,
  constraint ck_pmt_recipient_version check ( version in (0,1,2)),
  constraint ck_pmt_recipient_payment_type check ( payment_type in (0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15)),
  constraint pk_pmt_recipient primary key (id)
);
create sequence pmt_recipient_seq increment by 1;

create table pmt_template (
  id                            integer not null,
  bank_id                       integer not null,
  account_id                    integer,
  name                          varchar(140) not null,
  pmt_type                      integer,
  order_type                    varchar(100),
  file_type                     varchar(100),
  is_credit                     boolean,
  is_urgent                     boolean,
  recipient                     varchar(140),
  amount                        decimal(38,3),
  amount_currency               varchar(3),
  generic_purpose               varchar(140),
  payment_data                  blob,
  salary_payment                boolean,
  constraint ck_pmt_template_pmt_type check ( pmt_type in (0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55)),
  constraint pk_pmt_template primary key (id)
);
create sequence pmt_template_seq increment by 1;

create table payment_transfer_type (
  id                            integer not null,
  bank_id                       integer not null,
  pmt_type                      integer,
  order_type                    varchar(100),
  btf                           varchar(100),
  order_type_vop                varchar(100),
  btf_vop                       varchar(100),
  scheme                        integer,
  constraint ck_payment_transfer_type_pmt_type check ( pmt_type in (0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55)),
  constraint ck_payment_transfer_type_scheme check ( scheme in (0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17)),
  constraint uq_payment_transfer_type_bank_id_pmt_type unique (bank_id,pmt_type),
  constraint pk_payment_transfer_type primary key (id)
);
create sequence payment_transfer_type_seq increment by 1;

create table pdfstatements_filter (
  id                            integer not null,
  user_id                       integer,
  from_date                     date,
  to_date                       date,
  date_comp                     integer,
  order_type                    varchar(255),
  order_type_comp               integer not null,
  bank_id                       integer,
  bank_comp                     integer not null,
  statement_active              boolean default false not null,
  account_id                    integer,
  type                          integer,
  constraint ck_pdfstatements_filter_date_comp check ( date_comp in (0,1,2,3)),
  constraint ck_pdfstatements_filter_order_type_comp check ( order_type_comp in (0,1,2,3)),
  constraint ck_pdfstatements_filter_bank_comp check ( bank_comp in (0)),
  constraint ck_pdfstatements_filter_type check ( type in (0,1,2)),
  constraint pk_pdfstatements_filter primary key (id)
);
create sequence pdfstatements_filter_seq increment by 1;

create table pmt_periodic (
  id                            integer not null,
  business_id                   integer,
  created_user_id               integer,
  created                       timestamp,
  confirmed_user_id             integer,
  confirmed                     timestamp,
  version                       integer,
  locking_user_id               integer,
  deleted                       boolean default false not null,
  has_four_eyes_change          boolean default false not null,
  bank_id                       integer not null,
  account_id                    integer,
  pmt_type                      integer,
  order_type                    varchar(3),
  file_type                     varchar(50),
  is_credit                     boolean,
  is_urgent                     boolean,
  originator                    varchar(70),
  recipient                     varchar(140),
  recipient_account             varchar(60),
  amount                        decimal(38,3),
  amount_currency               varchar(3),
  purpose                       varchar(140),
  purpose_reference             varchar(140),
  exec_ival                     integer not null,
  first_execution_date          date,
  last_execution_date           date,
  previous_execution_date       date,
  next_execution_date           date,
  payment_data                  blob,
  generic_purpose               varchar(150),
  folder_id                     integer,
  salary_payment                boolean,
  constraint ck_pmt_periodic_version check ( version in (0,1,2)),
  constraint ck_pmt_periodic_pmt_type check ( pmt_type in (0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55)),
  constraint ck_pmt_periodic_exec_ival check ( exec_ival in (0,1,2,3,4,5,6,7,8,9)),
  constraint pk_pmt_periodic primary key (id)
);
create sequence pmt_periodic_seq increment by 1;

create table preference (
  id                            integer not null,
  application_id                integer,
  pref_key                      varchar(255) not null,
  pref_value                    varchar(4000),
  user_id                       integer,
  tenant_id                     integer,
  constraint ck_preference_application_id check ( application_id in (0,1,2,3,4,5)),
  constraint pk_preference primary key (id)
);
create sequence preference_seq increment by 1;

create table protocol_setting (
  id                            integer not null,
  bank_id                       integer not null,
  active                        boolean default false not null,
  protocol_type                 integer,
  last_protocol_fetch           timestamp,
  constraint ck_protocol_setting_protocol_type check ( protocol_type in (0,1,2)),
  constraint uq_protocol_setting_bank_id unique (bank_id),
  constraint pk_protocol_setting primary key (id)
);
create sequence protocol_setting_seq increment by 1;

create table ptk_entry (
  id                            integer not null,
  bank_id                       integer not null,
  ptk_time                      timestamp,
  action                        integer not null,
  result                        integer,
  order_type                    varchar(100),
  order_number                  varchar(10),
  data                          clob,
  constraint pk_ptk_entry primary key (id)
);
create sequence ptk_entry_seq increment by 1;

create table ptk_filter (
  id                            integer not null,
  user_id                       integer,
  from_date                     date,
  to_date                       date,
  date_comp                     integer,
  order_type                    varchar(255),
  order_type_comp               integer not null,
  order_nr                      varchar(255),
  order_nr_comp                 integer not null,
  axn                           integer,
  result                        integer,
  constraint ck_ptk_filter_date_comp check ( date_comp in (0,1,2,3)),
  constraint ck_ptk_filter_order_type_comp check ( order_type_comp in (0,1,2,3)),
  constraint ck_ptk_filter_order_nr_comp check ( order_nr_comp in (0,1,2,3)),
  constraint pk_ptk_filter primary key (id)
);
create sequence ptk_filter_seq increment by 1;

create table rsa_public_key (
  id                            integer not null,
  modulo                        blob,
  exponent                      blob,
  certificate                   blob,
  constraint pk_rsa_public_key primary key (id)
);
create sequence rsa_public_key_seq increment by 1;

create table scheduler (
  id                            integer not null,
  bank_id                       integer,
  login_user_id                 integer,
  cron_month                    varchar(100),
  cron_days                     varchar(100),
  cron_hour                     varchar(100),
  cron_minute                   varchar(200),
  fetch_interval                integer,
  order_or_file_type            varchar(1000),
  parameter                     varchar(1000),
  error                         varchar(2000),
  last_fetch                    timestamp,
  constraint ck_scheduler_fetch_interval check ( fetch_interval in (0,1,2,3,4)),
  constraint pk_scheduler primary key (id)
);
create sequence scheduler_seq increment by 1;

create table scl_directory (
  bic                           varchar(11) not null,
  name                          varchar(140),
  constraint pk_scl_directory primary key (bic)
);

create table send_item (
  id                            integer not null,
  bank_id                       integer not null,
  order_type                    varchar(100),
  file_type                     varchar(100),
  order_number                  varchar(4),
  pmt_type                      integer,
  scheme                        varchar(50),
  state                         integer,
  sent                          timestamp,
  sender                        varchar(140),
  file_id                       integer,
  orig_file_name                varchar(255),
  size                          bigint not null,
  original_send_type            varchar(100),
  additional_order_info         varchar(255),
  msg_id                        varchar(35),
  nb_of_txs                     integer,
  amount                        decimal(38,3),
  currency                      varchar(3),
  signature_hash                varchar(128),
  manual_approval               boolean default false not null,
  with_salaries                 boolean,
  error_code                    varchar(10),
  sts                           varchar(10),
  vop_sts                       varchar(10),
  cancellation_status           varchar(10),
  callback_id                   integer,
  constraint ck_send_item_pmt_type check ( pmt_type in (0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55)),
  constraint ck_send_item_state check ( state in (0,1,2,3,4,5,6,7)),
  constraint pk_send_item primary key (id)
);
create sequence send_item_seq increment by 1;

create table send_item_account (
  send_item_id                  integer not null,
  account_id                    integer not null,
  constraint pk_send_item_account primary key (send_item_id,account_id)
);

create table send_filter (
  id                            integer not null,
  user_id                       integer,
  from_date                     date,
  to_date                       date,
  date_comp                     integer,
  order_type                    varchar(255),
  order_type_comp               integer not null,
  bank_id                       integer,
  bank_comp                     integer not null,
  account_id                    integer,
  state                         integer,
  constraint ck_send_filter_date_comp check ( date_comp in (0,1,2,3)),
  constraint ck_send_filter_order_type_comp check ( order_type_comp in (0,1,2,3)),
  constraint ck_send_filter_bank_comp check ( bank_comp in (0)),
  constraint ck_send_filter_state check ( state in (0,1,2,3,4,5,6,7,8,9)),
  constraint pk_send_filter primary key (id)
);
create sequence send_filter_seq increment by 1;

create table pmt_signed (
  id                            integer not null,
  send_id                       integer not null,
  account_id                    integer,
  pmt_type                      integer,
  logical_file                  integer,
  payment_number                integer,
  pmt_inf_id                    varchar(35),
  end_to_end_id                 varchar(35),
  credit                        boolean,
  salary_payment                boolean,
  recipient                     varchar(140),
  recipient_account             varchar(60),
  amount                        decimal(38,3),
  amount_currency               varchar(3),
  purpose                       varchar(140),
  reference                     varchar(35),
  execution_date                timestamp,
  payment_data                  blob,
  state                         integer,
  rejected                      boolean,
  sts                           varchar(10),
  vop_sts                       varchar(10),
  cancellation_status           varchar(10),
  status_reason_info            varchar(1000),
  booking_id                    integer,
  callback_id                   integer,
  document_id                   integer,
  constraint ck_pmt_signed_pmt_type check ( pmt_type in (0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55)),
  constraint ck_pmt_signed_state check ( state in (0,1,2,3,4,5,6,7)),
  constraint pk_pmt_signed primary key (id)
);
create sequence pmt_signed_seq increment by 1;

create table tenant (
  id                            integer not null,
  name                          varchar(100) not null,
  user_count                    integer,
  constraint uq_tenant_name unique (name),
  constraint pk_tenant primary key (id)
);
create sequence tenant_seq increment by 1;

create table urgent_payment_recipient (
  id                            integer not null,
  bank_id                       integer not null,
  bic                           varchar(11),
  constraint pk_urgent_payment_recipient primary key (id)
);
create sequence urgent_payment_recipient_seq increment by 1;

create table loginuser (
  id                            integer not null,
  name                          varchar(100) not null,
  given_name                    varchar(100),
  family_name                   varchar(100),
  admin                         boolean default false not null,
  local_user                    boolean default false not null,
  to_be_imported                boolean default false not null,
  encryption_key                blob,
  key_directory                 varchar(1024),
  last_login                    timestamp,
  last_password_change          timestamp,
  login_errors                  integer not null,
  signature_errors              integer not null,
  license_id                    varchar(255),
  web_license_id                varchar(255),
  security_medium               integer,
  proxy_password                blob,
  constraint ck_loginuser_security_medium check ( security_medium in (0,1,2)),
  constraint uq_loginuser_name unique (name),
  constraint pk_loginuser primary key (id)
);
create sequence loginuser_seq increment by 1;

create table loginuser_tenant (
  loginuser_id                  integer not null,
  tenant_id                     integer not null,
  constraint pk_loginuser_tenant primary key (loginuser_id,tenant_id)
);

create table loginuser_managed_tenant (
  loginuser_id                  integer not null,
  tenant_id                     integer not null,
  constraint pk_loginuser_managed_tenant primary key (loginuser_id,tenant_id)
);

create table user_effective_permission (
  id                            integer not null,
  bank_user_id                  integer not null,
  account_id                    integer not null,
  pmt_type                      integer,
  constraint ck_user_effective_permission_pmt_type check ( pmt_type in (0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55)),
  constraint pk_user_effective_permission primary key (id)
);
create sequence user_effective_permission_seq increment by 1;

create table user_permission (
  id                            integer not null,
  bank_user_id                  integer not null,
  order_type_id                 integer not null,
  account_permission_id         integer,
  auth_level                    integer,
  max_amount                    decimal(38,3),
  max_amount_currency           varchar(3),
  constraint ck_user_permission_auth_level check ( auth_level in (0,1,2,3)),
  constraint pk_user_permission primary key (id)
);
create sequence user_permission_seq increment by 1;

create table workspace_file (
  id                            integer not null,
  prefix                        integer,
  path                          varchar(1024),
  size                          bigint not null,
  md5_hash                      varchar(32),
  sha256_hash                   varchar(64),
  deleted                       boolean default false not null,
  constraint ck_workspace_file_prefix check ( prefix in (0,1,2,3,4,5,6,7,8,9,10)),
  constraint pk_workspace_file primary key (id)
);
create sequence workspace_file_seq increment by 1;

create table workspace_file_cluster_node (
  workspace_file_id             integer not null,
  cluster_node_id               integer not null,
  constraint pk_workspace_file_cluster_node primary key (workspace_file_id,cluster_node_id)
);

create table yubikey (
  id                            integer not null,
  user_id                       integer not null,
  public_id                     varchar(64),
  description                   varchar(255),
  used_since                    timestamp,
  constraint pk_yubikey primary key (id)
);
create sequence yubikey_seq increment by 1;

create table zip_filter (
  id                            integer not null,
  user_id                       integer,
  from_date                     date,
  to_date                       date,
  date_comp                     integer,
  bank_id                       integer,
  constraint ck_zip_filter_date_comp check ( date_comp in (0,1,2,3)),
  constraint pk_zip_filter primary key (id)
);
create sequence zip_filter_seq increment by 1;

-- foreign keys and indices
create index ix_account_bank_id on account (bank_id);
alter table account add constraint fk_account_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_account_folder_id on account (folder_id);
alter table account add constraint fk_account_folder_id foreign key (folder_id) references cm_folder (id) on delete restrict on update restrict;

create index ix_account_sepa_originator_id on account (sepa_originator_id);
alter table account add constraint fk_account_sepa_originator_id foreign key (sepa_originator_id) references pmt_originator (id) on delete restrict on update restrict;

create index ix_account_filter_user_id on account_filter (user_id);
alter table account_filter add constraint fk_account_filter_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_account_filter_bank_id on account_filter (bank_id);
alter table account_filter add constraint fk_account_filter_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_account_permission_bank_user_id on account_permission (bank_user_id);
alter table account_permission add constraint fk_account_permission_bank_user_id foreign key (bank_user_id) references bankuser (id) on delete restrict on update restrict;

create index ix_account_permission_account_id on account_permission (account_id);
alter table account_permission add constraint fk_account_permission_account_id foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_ap_overwrite_bank_user_id on ap_overwrite (bank_user_id);
alter table ap_overwrite add constraint fk_ap_overwrite_bank_user_id foreign key (bank_user_id) references bankuser (id) on delete restrict on update restrict;

create index ix_ap_overwrite_account_id on ap_overwrite (account_id);
alter table ap_overwrite add constraint fk_ap_overwrite_account_id foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_automatic_export_tenant_id on automatic_export (tenant_id);
alter table automatic_export add constraint fk_automatic_export_tenant_id foreign key (tenant_id) references tenant (id) on delete restrict on update restrict;

create index ix_automatic_export_conversion_id on automatic_export (conversion_id);
alter table automatic_export add constraint fk_automatic_export_conversion_id foreign key (conversion_id) references conversion (id) on delete restrict on update restrict;

create index ix_automatic_export_account_automatic_export on automatic_export_account (automatic_export_id);
alter table automatic_export_account add constraint fk_automatic_export_account_automatic_export foreign key (automatic_export_id) references automatic_export (id) on delete restrict on update restrict;

create index ix_automatic_export_account_account on automatic_export_account (account_id);
alter table automatic_export_account add constraint fk_automatic_export_account_account foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_automatic_export_folder_automatic_export on automatic_export_folder (automatic_export_id);
alter table automatic_export_folder add constraint fk_automatic_export_folder_automatic_export foreign key (automatic_export_id) references automatic_export (id) on delete restrict on update restrict;

create index ix_automatic_export_folder_cm_folder on automatic_export_folder (cm_folder_id);
alter table automatic_export_folder add constraint fk_automatic_export_folder_cm_folder foreign key (cm_folder_id) references cm_folder (id) on delete restrict on update restrict;

create index ix_awzel_dika_entry_abstract_entry_id on awzel_dika_entry (abstract_entry_id);
alter table awzel_dika_entry add constraint fk_awzel_dika_entry_abstract_entry_id foreign key (abstract_entry_id) references awzel_entry (id) on delete restrict on update restrict;

create index ix_awzel_dir_inv_entry_abstract_entry_id on awzel_dir_inv_entry (abstract_entry_id);
alter table awzel_dir_inv_entry add constraint fk_awzel_dir_inv_entry_abstract_entry_id foreign key (abstract_entry_id) references awzel_entry (id) on delete restrict on update restrict;

create index ix_awzel_entry_tenant_id on awzel_entry (tenant_id);
alter table awzel_entry add constraint fk_awzel_entry_tenant_id foreign key (tenant_id) references tenant (id) on delete restrict on update restrict;

create index ix_awzel_entry_entry_reporter_id on awzel_entry (entry_reporter_id);
alter table awzel_entry add constraint fk_awzel_entry_entry_reporter_id foreign key (entry_reporter_id) references awzel_participant_contact_person (id) on delete restrict on update restrict;

create index ix_awzel_entry_cm_booking_id on awzel_entry (cm_booking_id);
alter table awzel_entry add constraint fk_awzel_entry_cm_booking_id foreign key (cm_booking_id) references cm_booking (id) on delete restrict on update restrict;

create index ix_awzel_entry_signed_payment_id on awzel_entry (signed_payment_id);
alter table awzel_entry add constraint fk_awzel_entry_signed_payment_id foreign key (signed_payment_id) references pmt_signed (id) on delete restrict on update restrict;

create index ix_awzel_export_tenant_id on awzel_export (tenant_id);
alter table awzel_export add constraint fk_awzel_export_tenant_id foreign key (tenant_id) references tenant (id) on delete restrict on update restrict;

create index ix_awzel_participant_contact_person_tenant_id on awzel_participant_contact_person (tenant_id);
alter table awzel_participant_contact_person add constraint fk_awzel_participant_contact_person_tenant_id foreign key (tenant_id) references tenant (id) on delete restrict on update restrict;

create index ix_awzel_participant_contact_person_company_id on awzel_participant_contact_person (company_id);
alter table awzel_participant_contact_person add constraint fk_awzel_participant_contact_person_company_id foreign key (company_id) references awzel_participant_company (id) on delete restrict on update restrict;

create index ix_awzel_transit_entry_abstract_entry_id on awzel_transit_entry (abstract_entry_id);
alter table awzel_transit_entry add constraint fk_awzel_transit_entry_abstract_entry_id foreign key (abstract_entry_id) references awzel_entry (id) on delete restrict on update restrict;

create index ix_bank_tenant_id on bank (tenant_id);
alter table bank add constraint fk_bank_tenant_id foreign key (tenant_id) references tenant (id) on delete restrict on update restrict;

create index ix_bank_e001_key_id on bank (e001_key_id);
alter table bank add constraint fk_bank_e001_key_id foreign key (e001_key_id) references rsa_public_key (id) on delete restrict on update restrict;

create index ix_bank_e002_key_id on bank (e002_key_id);
alter table bank add constraint fk_bank_e002_key_id foreign key (e002_key_id) references rsa_public_key (id) on delete restrict on update restrict;

create index ix_bank_x001_key_id on bank (x001_key_id);
alter table bank add constraint fk_bank_x001_key_id foreign key (x001_key_id) references rsa_public_key (id) on delete restrict on update restrict;

create index ix_bank_x002_key_id on bank (x002_key_id);
alter table bank add constraint fk_bank_x002_key_id foreign key (x002_key_id) references rsa_public_key (id) on delete restrict on update restrict;

create index ix_bankuser_bank_id on bankuser (bank_id);
alter table bankuser add constraint fk_bankuser_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_bankuser_user_id on bankuser (user_id);
alter table bankuser add constraint fk_bankuser_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

alter table bank_user_htd_info add constraint fk_bank_user_htd_info_bank_user_id foreign key (bank_user_id) references bankuser (id) on delete restrict on update restrict;

create index ix_cm_balance_account_id on cm_balance (account_id);
alter table cm_balance add constraint fk_cm_balance_account_id foreign key (account_id) references account (id) on delete restrict on update restrict;

alter table cm_bank add constraint fk_cm_bank_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_cm_booking_account_id on cm_booking (account_id);
alter table cm_booking add constraint fk_cm_booking_account_id foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_cm_booking_statement_id on cm_booking (statement_id);
alter table cm_booking add constraint fk_cm_booking_statement_id foreign key (statement_id) references cm_statement (id) on delete restrict on update restrict;

create index ix_cm_booking_page_id on cm_booking (page_id);
alter table cm_booking add constraint fk_cm_booking_page_id foreign key (page_id) references cm_page (id) on delete restrict on update restrict;

create index ix_cm_booking_parent_booking_id on cm_booking (parent_booking_id);
alter table cm_booking add constraint fk_cm_booking_parent_booking_id foreign key (parent_booking_id) references cm_booking (id) on delete restrict on update restrict;

create index ix_cm_booking_filter_user_id on cm_booking_filter (user_id);
alter table cm_booking_filter add constraint fk_cm_booking_filter_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_cm_charge_statement_id on cm_charge (statement_id);
alter table cm_charge add constraint fk_cm_charge_statement_id foreign key (statement_id) references cm_statement (id) on delete restrict on update restrict;

create index ix_cm_charge_page_id on cm_charge (page_id);
alter table cm_charge add constraint fk_cm_charge_page_id foreign key (page_id) references cm_page (id) on delete restrict on update restrict;

create index ix_cm_charge_booking_id on cm_charge (booking_id);
alter table cm_charge add constraint fk_cm_charge_booking_id foreign key (booking_id) references cm_booking (id) on delete restrict on update restrict;

create index ix_cm_check_statement_id on cm_check (statement_id);
alter table cm_check add constraint fk_cm_check_statement_id foreign key (statement_id) references cm_statement (id) on delete restrict on update restrict;

create index ix_cm_check_page_id on cm_check (page_id);
alter table cm_check add constraint fk_cm_check_page_id foreign key (page_id) references cm_page (id) on delete restrict on update restrict;

create index ix_cm_page_statement_id on cm_page (statement_id);
alter table cm_page add constraint fk_cm_page_statement_id foreign key (statement_id) references cm_statement (id) on delete restrict on update restrict;

create index ix_cm_page_file_id on cm_page (file_id);
alter table cm_page add constraint fk_cm_page_file_id foreign key (file_id) references workspace_file (id) on delete restrict on update restrict;

create index ix_cm_pdf_statement_bank_id on cm_pdf_statement (bank_id);
alter table cm_pdf_statement add constraint fk_cm_pdf_statement_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_cm_pdf_statement_account_id on cm_pdf_statement (account_id);
alter table cm_pdf_statement add constraint fk_cm_pdf_statement_account_id foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_cm_pdf_statement_local_file_id on cm_pdf_statement (local_file_id);
alter table cm_pdf_statement add constraint fk_cm_pdf_statement_local_file_id foreign key (local_file_id) references workspace_file (id) on delete restrict on update restrict;

create index ix_cm_statement_account_id on cm_statement (account_id);
alter table cm_statement add constraint fk_cm_statement_account_id foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_cm_statement_file_id on cm_statement (file_id);
alter table cm_statement add constraint fk_cm_statement_file_id foreign key (file_id) references workspace_file (id) on delete restrict on update restrict;

create index ix_cm_value_group_account_cm_value_group on cm_value_group_account (cm_value_group_id);
alter table cm_value_group_account add constraint fk_cm_value_group_account_cm_value_group foreign key (cm_value_group_id) references cm_value_group (id) on delete restrict on update restrict;

create index ix_cm_value_group_account_account on cm_value_group_account (account_id);
alter table cm_value_group_account add constraint fk_cm_value_group_account_account foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_cm_value_group_folder_cm_value_group on cm_value_group_folder (cm_value_group_id);
alter table cm_value_group_folder add constraint fk_cm_value_group_folder_cm_value_group foreign key (cm_value_group_id) references cm_value_group (id) on delete restrict on update restrict;

create index ix_cm_value_group_folder_cm_folder on cm_value_group_folder (cm_folder_id);
alter table cm_value_group_folder add constraint fk_cm_value_group_folder_cm_folder foreign key (cm_folder_id) references cm_folder (id) on delete restrict on update restrict;

create index ix_conversion_tenant_id on conversion (tenant_id);
alter table conversion add constraint fk_conversion_tenant_id foreign key (tenant_id) references tenant (id) on delete restrict on update restrict;

create index ix_converter_format_tenant_id on converter_format (tenant_id);
alter table converter_format add constraint fk_converter_format_tenant_id foreign key (tenant_id) references tenant (id) on delete restrict on update restrict;

create index ix_directory_scanner_bank_id on directory_scanner (bank_id);
alter table directory_scanner add constraint fk_directory_scanner_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

alter table ds_bank add constraint fk_ds_bank_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_ds_open_order_bank_user_id on ds_open_order (bank_user_id);
alter table ds_open_order add constraint fk_ds_open_order_bank_user_id foreign key (bank_user_id) references bankuser (id) on delete restrict on update restrict;

create index ix_ds_open_order_order_data_id on ds_open_order (order_data_id);
alter table ds_open_order add constraint fk_ds_open_order_order_data_id foreign key (order_data_id) references workspace_file (id) on delete restrict on update restrict;

create index ix_ds_open_order_signer_open_order_id on ds_open_order_signer (open_order_id);
alter table ds_open_order_signer add constraint fk_ds_open_order_signer_open_order_id foreign key (open_order_id) references ds_open_order (id) on delete restrict on update restrict;

create index ix_ds_order_details_bank_id on ds_order_details (bank_id);
alter table ds_order_details add constraint fk_ds_order_details_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_ds_order_details_data_file_id on ds_order_details (data_file_id);
alter table ds_order_details add constraint fk_ds_order_details_data_file_id foreign key (data_file_id) references workspace_file (id) on delete restrict on update restrict;

create index ix_ds_order_details_payment_data_id on ds_order_details (payment_data_id);
alter table ds_order_details add constraint fk_ds_order_details_payment_data_id foreign key (payment_data_id) references workspace_file (id) on delete restrict on update restrict;

create index ix_ds_order_details_account_ds_order_details on ds_order_details_account (ds_order_details_id);
alter table ds_order_details_account add constraint fk_ds_order_details_account_ds_order_details foreign key (ds_order_details_id) references ds_order_details (id) on delete restrict on update restrict;

create index ix_ds_order_details_account_account on ds_order_details_account (account_id);
alter table ds_order_details_account add constraint fk_ds_order_details_account_account foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_ds_signing_info_ds_order_details_id on ds_signing_info (ds_order_details_id);
alter table ds_signing_info add constraint fk_ds_signing_info_ds_order_details_id foreign key (ds_order_details_id) references ds_order_details (id) on delete restrict on update restrict;

create index ix_export_file_workspace_file_id on export_file (workspace_file_id);
alter table export_file add constraint fk_export_file_workspace_file_id foreign key (workspace_file_id) references workspace_file (id) on delete restrict on update restrict;

create index ix_export_file_account_export_file on export_file_account (export_file_id);
alter table export_file_account add constraint fk_export_file_account_export_file foreign key (export_file_id) references export_file (id) on delete restrict on update restrict;

create index ix_export_file_account_account on export_file_account (account_id);
alter table export_file_account add constraint fk_export_file_account_account foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_export_file_automatic_export_export_file on export_file_automatic_export (export_file_id);
alter table export_file_automatic_export add constraint fk_export_file_automatic_export_export_file foreign key (export_file_id) references export_file (id) on delete restrict on update restrict;

create index ix_export_file_automatic_export_automatic_export on export_file_automatic_export (automatic_export_id);
alter table export_file_automatic_export add constraint fk_export_file_automatic_export_automatic_export foreign key (automatic_export_id) references automatic_export (id) on delete restrict on update restrict;

create index ix_exportfile_filter_user_id on exportfile_filter (user_id);
alter table exportfile_filter add constraint fk_exportfile_filter_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_fetch_item_bank_id on fetch_item (bank_id);
alter table fetch_item add constraint fk_fetch_item_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_fetch_item_file_id on fetch_item (file_id);
alter table fetch_item add constraint fk_fetch_item_file_id foreign key (file_id) references workspace_file (id) on delete restrict on update restrict;

create index ix_fe_filter_user_id on fe_filter (user_id);
alter table fe_filter add constraint fk_fe_filter_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_fe_filter_bank_id on fe_filter (bank_id);
alter table fe_filter add constraint fk_fe_filter_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_schedule_filter_user_id on schedule_filter (user_id);
alter table schedule_filter add constraint fk_schedule_filter_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_schedule_filter_bank_id on schedule_filter (bank_id);
alter table schedule_filter add constraint fk_schedule_filter_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_hac_entry_bank_id on hac_entry (bank_id);
alter table hac_entry add constraint fk_hac_entry_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_hac_filter_user_id on hac_filter (user_id);
alter table hac_filter add constraint fk_hac_filter_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_log_tenant_id on log (tenant_id);
alter table log add constraint fk_log_tenant_id foreign key (tenant_id) references tenant (id) on delete restrict on update restrict;

create index ix_log_account_id on log (account_id);
alter table log add constraint fk_log_account_id foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_log_actor_id on log (actor_id);
alter table log add constraint fk_log_actor_id foreign key (actor_id) references loginuser (id) on delete restrict on update restrict;

create index ix_login_local_message_login_message_id on login_local_message (login_message_id);
alter table login_local_message add constraint fk_login_local_message_login_message_id foreign key (login_message_id) references login_message (id) on delete restrict on update restrict;

create index ix_login_message_done_login_message_id on login_message_done (login_message_id);
alter table login_message_done add constraint fk_login_message_done_login_message_id foreign key (login_message_id) references login_message (id) on delete restrict on update restrict;

create index ix_login_message_done_user_id on login_message_done (user_id);
alter table login_message_done add constraint fk_login_message_done_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_notification_bank_id on notification (bank_id);
alter table notification add constraint fk_notification_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_notification_file_id on notification (file_id);
alter table notification add constraint fk_notification_file_id foreign key (file_id) references workspace_file (id) on delete restrict on update restrict;

create index ix_notification_send_id on notification (send_id);
alter table notification add constraint fk_notification_send_id foreign key (send_id) references send_item (id) on delete restrict on update restrict;

create index ix_nf_filter_user_id on nf_filter (user_id);
alter table nf_filter add constraint fk_nf_filter_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_nf_filter_bank_id on nf_filter (bank_id);
alter table nf_filter add constraint fk_nf_filter_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_notification_pmt_inf_notification_id on notification_pmt_inf (notification_id);
alter table notification_pmt_inf add constraint fk_notification_pmt_inf_notification_id foreign key (notification_id) references notification (id) on delete restrict on update restrict;

alter table notification_setting add constraint fk_notification_setting_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_notification_trx_notification_id on notification_trx (notification_id);
alter table notification_trx add constraint fk_notification_trx_notification_id foreign key (notification_id) references notification (id) on delete restrict on update restrict;

create index ix_notification_trx_pmt_inf_id on notification_trx (pmt_inf_id);
alter table notification_trx add constraint fk_notification_trx_pmt_inf_id foreign key (pmt_inf_id) references notification_pmt_inf (id) on delete restrict on update restrict;

create index ix_notification_trx_send_id on notification_trx (send_id);
alter table notification_trx add constraint fk_notification_trx_send_id foreign key (send_id) references send_item (id) on delete restrict on update restrict;

create index ix_notification_trx_signed_payment_id on notification_trx (signed_payment_id);
alter table notification_trx add constraint fk_notification_trx_signed_payment_id foreign key (signed_payment_id) references pmt_signed (id) on delete restrict on update restrict;

create index ix_pmt_open_created_user_id on pmt_open (created_user_id);
alter table pmt_open add constraint fk_pmt_open_created_user_id foreign key (created_user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_pmt_open_confirmed_user_id on pmt_open (confirmed_user_id);
alter table pmt_open add constraint fk_pmt_open_confirmed_user_id foreign key (confirmed_user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_pmt_open_locking_user_id on pmt_open (locking_user_id);
alter table pmt_open add constraint fk_pmt_open_locking_user_id foreign key (locking_user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_pmt_open_bank_id on pmt_open (bank_id);
alter table pmt_open add constraint fk_pmt_open_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_pmt_open_account_id on pmt_open (account_id);
alter table pmt_open add constraint fk_pmt_open_account_id foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_pmt_open_folder_id on pmt_open (folder_id);
alter table pmt_open add constraint fk_pmt_open_folder_id foreign key (folder_id) references payment_folder (id) on delete restrict on update restrict;

create index ix_pmt_open_document_id on pmt_open (document_id);
alter table pmt_open add constraint fk_pmt_open_document_id foreign key (document_id) references workspace_file (id) on delete restrict on update restrict;

create index ix_order_type_bank_id on order_type (bank_id);
alter table order_type add constraint fk_order_type_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_password_history_user_id on password_history (user_id);
alter table password_history add constraint fk_password_history_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_payment_filter_user_id on payment_filter (user_id);
alter table payment_filter add constraint fk_payment_filter_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_payment_filter_bank_id on payment_filter (bank_id);
alter table payment_filter add constraint fk_payment_filter_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_payment_folder_tenant_id on payment_folder (tenant_id);
alter table payment_folder add constraint fk_payment_folder_tenant_id foreign key (tenant_id) references tenant (id) on delete restrict on update restrict;

create index ix_pmt_originator_tenant_id on pmt_originator (tenant_id);
alter table pmt_originator add constraint fk_pmt_originator_tenant_id foreign key (tenant_id) references tenant (id) on delete restrict on update restrict;

create index ix_pmt_originator_default_account_id on pmt_originator (default_account_id);
alter table pmt_originator add constraint fk_pmt_originator_default_account_id foreign key (default_account_id) references account (id) on delete restrict on update restrict;

alter table payment_properties add constraint fk_payment_properties_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_pmt_recipient_created_user_id on pmt_recipient (created_user_id);
alter table pmt_recipient add constraint fk_pmt_recipient_created_user_id foreign key (created_user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_pmt_recipient_confirmed_user_id on pmt_recipient (confirmed_user_id);
alter table pmt_recipient add constraint fk_pmt_recipient_confirmed_user_id foreign key (confirmed_user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_pmt_recipient_locking_user_id on pmt_recipient (locking_user_id);
alter table pmt_recipient add constraint fk_pmt_recipient_locking_user_id foreign key (locking_user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_pmt_recipient_tenant_id on pmt_recipient (tenant_id);
alter table pmt_recipient add constraint fk_pmt_recipient_tenant_id foreign key (tenant_id) references tenant (id) on delete restrict on update restrict;

create index ix_pmt_template_bank_id on pmt_template (bank_id);
alter table pmt_template add constraint fk_pmt_template_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_pmt_template_account_id on pmt_template (account_id);
alter table pmt_template add constraint fk_pmt_template_account_id foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_payment_transfer_type_bank_id on payment_transfer_type (bank_id);
alter table payment_transfer_type add constraint fk_payment_transfer_type_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_pdfstatements_filter_user_id on pdfstatements_filter (user_id);
alter table pdfstatements_filter add constraint fk_pdfstatements_filter_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_pdfstatements_filter_bank_id on pdfstatements_filter (bank_id);
alter table pdfstatements_filter add constraint fk_pdfstatements_filter_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_pmt_periodic_created_user_id on pmt_periodic (created_user_id);
alter table pmt_periodic add constraint fk_pmt_periodic_created_user_id foreign key (created_user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_pmt_periodic_confirmed_user_id on pmt_periodic (confirmed_user_id);
alter table pmt_periodic add constraint fk_pmt_periodic_confirmed_user_id foreign key (confirmed_user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_pmt_periodic_locking_user_id on pmt_periodic (locking_user_id);
alter table pmt_periodic add constraint fk_pmt_periodic_locking_user_id foreign key (locking_user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_pmt_periodic_bank_id on pmt_periodic (bank_id);
alter table pmt_periodic add constraint fk_pmt_periodic_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_pmt_periodic_account_id on pmt_periodic (account_id);
alter table pmt_periodic add constraint fk_pmt_periodic_account_id foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_pmt_periodic_folder_id on pmt_periodic (folder_id);
alter table pmt_periodic add constraint fk_pmt_periodic_folder_id foreign key (folder_id) references payment_folder (id) on delete restrict on update restrict;

create index ix_preference_user_id on preference (user_id);
alter table preference add constraint fk_preference_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_preference_tenant_id on preference (tenant_id);
alter table preference add constraint fk_preference_tenant_id foreign key (tenant_id) references tenant (id) on delete restrict on update restrict;

alter table protocol_setting add constraint fk_protocol_setting_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_ptk_entry_bank_id on ptk_entry (bank_id);
alter table ptk_entry add constraint fk_ptk_entry_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_ptk_filter_user_id on ptk_filter (user_id);
alter table ptk_filter add constraint fk_ptk_filter_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_scheduler_bank_id on scheduler (bank_id);
alter table scheduler add constraint fk_scheduler_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_scheduler_login_user_id on scheduler (login_user_id);
alter table scheduler add constraint fk_scheduler_login_user_id foreign key (login_user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_send_item_bank_id on send_item (bank_id);
alter table send_item add constraint fk_send_item_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_send_item_file_id on send_item (file_id);
alter table send_item add constraint fk_send_item_file_id foreign key (file_id) references workspace_file (id) on delete restrict on update restrict;

create index ix_send_item_callback_id on send_item (callback_id);
alter table send_item add constraint fk_send_item_callback_id foreign key (callback_id) references send_item (id) on delete restrict on update restrict;

create index ix_send_item_account_send_item on send_item_account (send_item_id);
alter table send_item_account add constraint fk_send_item_account_send_item foreign key (send_item_id) references send_item (id) on delete restrict on update restrict;

create index ix_send_item_account_account on send_item_account (account_id);
alter table send_item_account add constraint fk_send_item_account_account foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_send_filter_user_id on send_filter (user_id);
alter table send_filter add constraint fk_send_filter_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_send_filter_bank_id on send_filter (bank_id);
alter table send_filter add constraint fk_send_filter_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_send_filter_account_id on send_filter (account_id);
alter table send_filter add constraint fk_send_filter_account_id foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_pmt_signed_send_id on pmt_signed (send_id);
alter table pmt_signed add constraint fk_pmt_signed_send_id foreign key (send_id) references send_item (id) on delete restrict on update restrict;

create index ix_pmt_signed_account_id on pmt_signed (account_id);
alter table pmt_signed add constraint fk_pmt_signed_account_id foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_pmt_signed_booking_id on pmt_signed (booking_id);
alter table pmt_signed add constraint fk_pmt_signed_booking_id foreign key (booking_id) references cm_booking (id) on delete restrict on update restrict;

create index ix_pmt_signed_callback_id on pmt_signed (callback_id);
alter table pmt_signed add constraint fk_pmt_signed_callback_id foreign key (callback_id) references send_item (id) on delete restrict on update restrict;

create index ix_pmt_signed_document_id on pmt_signed (document_id);
alter table pmt_signed add constraint fk_pmt_signed_document_id foreign key (document_id) references workspace_file (id) on delete restrict on update restrict;

create index ix_urgent_payment_recipient_bank_id on urgent_payment_recipient (bank_id);
alter table urgent_payment_recipient add constraint fk_urgent_payment_recipient_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_loginuser_license_id on loginuser (license_id);
alter table loginuser add constraint fk_loginuser_license_id foreign key (license_id) references license (id) on delete restrict on update restrict;

create index ix_loginuser_web_license_id on loginuser (web_license_id);
alter table loginuser add constraint fk_loginuser_web_license_id foreign key (web_license_id) references license (id) on delete restrict on update restrict;

create index ix_loginuser_tenant_loginuser on loginuser_tenant (loginuser_id);
alter table loginuser_tenant add constraint fk_loginuser_tenant_loginuser foreign key (loginuser_id) references loginuser (id) on delete restrict on update restrict;

create index ix_loginuser_tenant_tenant on loginuser_tenant (tenant_id);
alter table loginuser_tenant add constraint fk_loginuser_tenant_tenant foreign key (tenant_id) references tenant (id) on delete restrict on update restrict;

create index ix_loginuser_managed_tenant_loginuser on loginuser_managed_tenant (loginuser_id);
alter table loginuser_managed_tenant add constraint fk_loginuser_managed_tenant_loginuser foreign key (loginuser_id) references loginuser (id) on delete restrict on update restrict;

create index ix_loginuser_managed_tenant_tenant on loginuser_managed_tenant (tenant_id);
alter table loginuser_managed_tenant add constraint fk_loginuser_managed_tenant_tenant foreign key (tenant_id) references tenant (id) on delete restrict on update restrict;

create index ix_user_effective_permission_bank_user_id on user_effective_permission (bank_user_id);
alter table user_effective_permission add constraint fk_user_effective_permission_bank_user_id foreign key (bank_user_id) references bankuser (id) on delete restrict on update restrict;

create index ix_user_effective_permission_account_id on user_effective_permission (account_id);
alter table user_effective_permission add constraint fk_user_effective_permission_account_id foreign key (account_id) references account (id) on delete restrict on update restrict;

create index ix_user_permission_bank_user_id on user_permission (bank_user_id);
alter table user_permission add constraint fk_user_permission_bank_user_id foreign key (bank_user_id) references bankuser (id) on delete restrict on update restrict;

create index ix_user_permission_order_type_id on user_permission (order_type_id);
alter table user_permission add constraint fk_user_permission_order_type_id foreign key (order_type_id) references order_type (id) on delete restrict on update restrict;

create index ix_user_permission_account_permission_id on user_permission (account_permission_id);
alter table user_permission add constraint fk_user_permission_account_permission_id foreign key (account_permission_id) references account_permission (id) on delete restrict on update restrict;

create index ix_workspace_file_cluster_node_workspace_file on workspace_file_cluster_node (workspace_file_id);
alter table workspace_file_cluster_node add constraint fk_workspace_file_cluster_node_workspace_file foreign key (workspace_file_id) references workspace_file (id) on delete restrict on update restrict;

create index ix_workspace_file_cluster_node_cluster_node on workspace_file_cluster_node (cluster_node_id);
alter table workspace_file_cluster_node add constraint fk_workspace_file_cluster_node_cluster_node foreign key (cluster_node_id) references cluster_node (id) on delete restrict on update restrict;

create index ix_yubikey_user_id on yubikey (user_id);
alter table yubikey add constraint fk_yubikey_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_zip_filter_user_id on zip_filter (user_id);
alter table zip_filter add constraint fk_zip_filter_user_id foreign key (user_id) references loginuser (id) on delete restrict on update restrict;

create index ix_zip_filter_bank_id on zip_filter (bank_id);
alter table zip_filter add constraint fk_zip_filter_bank_id foreign key (bank_id) references bank (id) on delete restrict on update restrict;

create index ix_pmt_open_order_type on pmt_open (order_type);
create index ix_pmt_open_file_type on pmt_open (file_type);
create index ix_pmt_recipient_display_name on pmt_recipient (payment_type,display_name);
create index ix_pmt_recipient_name on pmt_recipient (payment_type,name);
create index ix_pmt_periodic_order_type on pmt_periodic (order_type);
create index ix_pmt_periodic_file_type on pmt_periodic (file_type);

-- tables without an entity, kept consistent when accounts are merged (DatabaseReorganize)
create table cm_balance2 (
  id                            integer not null,
  account_id                    integer,
  value_date                    date,
  value_balance                 decimal(38,3),
  constraint pk_cm_balance2 primary key (id)
);
create sequence cm_balance2_seq increment by 1;

create table log_filter (
  id                            integer not null,
  user_id                       integer,
  account_id                    integer,
  constraint pk_log_filter primary key (id)
);
create sequence log_filter_seq increment by 1;

-- initial data: the layout version (updated by every update script) and the default tenant
insert into applicationinfo (prop_name, prop_value) values ('db_layout', '410');
insert into tenant (id, name) values (next value for tenant_seq, 'DEFAULT');
