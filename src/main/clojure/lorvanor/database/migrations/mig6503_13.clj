;; Migration step that renames the observations table's value column to val, redefining it as a
;; non-null double.
(ns lorvanor.database.migrations.mig6503-13
  (:require [clojure.java.jdbc :as jdbc])
  (:import (java.sql SQLException)
           (liquibase.structure.core Column)))

(defn- rename-value-column [tx from-name]
  (jdbc/execute!
    tx
    [(format
       "ALTER TABLE observations CHANGE COLUMN %s val double NOT NULL"
       from-name)]))

; Try the uppercase column name first, then fall back to the lowercase one.
(defn execute [tx liquibase-database]
  ;; Quoting follows the Liquibase database's dialect, because the name is spliced straight into
  ;; the SQL text.
  (let [quote-name (fn [n] (.quoteObject liquibase-database n Column))]
    (try
      (rename-value-column tx (quote-name "VALUE"))
      ;; Only an SQLException triggers the lowercase retry; if that retry fails too, its error
      ;; propagates.
      (catch java.sql.SQLException _
        (rename-value-column tx (quote-name "value"))))))
