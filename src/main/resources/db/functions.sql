-- Oracle functions the SQL uses that H2 lacks; each statement ends with a separator line.
CREATE ALIAS TO_NUMBER AS $$ java.math.BigDecimal toNumber(String... s) { return s[0] == null ? null : new java.math.BigDecimal(s[0].trim()); } $$
/
CREATE ALIAS EMPTY_BLOB AS $$ byte[] emptyBlob() { return new byte[0]; } $$
/
CREATE ALIAS EMPTY_CLOB AS $$ String emptyClob() { return ""; } $$
/
