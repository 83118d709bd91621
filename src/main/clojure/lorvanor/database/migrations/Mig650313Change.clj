;; Liquibase custom change of changeSet 6503-13 (db/changelog.xml): hands the changeSet's JDBC
;; connection and Liquibase Database to `mig6503-13/execute`. gen-class: needs AOT compilation.
(ns lorvanor.database.migrations.Mig650313Change
  (:require [lorvanor.database.migrations.mig6503-13 :as mig6503-13])
  (:gen-class :implements [liquibase.change.custom.CustomTaskChange]))

(defn -execute [_ database]
  (mig6503-13/execute {:connection (.getUnderlyingConnection (.getConnection database))} database))

(defn -getConfirmationMessage [_] "observations VALUE renamed to val double NOT NULL")

(defn -setUp [_])

(defn -setFileOpener [_ _])

(defn -validate [_ _] (liquibase.exception.ValidationErrors.))
