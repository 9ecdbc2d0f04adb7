-- The engine's tables (Activiti's own create scripts, run next) go to schema activiti, where the
-- SQL of the process layer reads them; those scripts need H2's legacy mode, schema.sql sets Oracle's again.
CREATE SCHEMA activiti;
SET SCHEMA activiti;
SET MODE LEGACY;
