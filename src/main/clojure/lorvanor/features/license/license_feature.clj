;; The installation's identity and licence as the event sender reads them. The instance id is
;; created once and kept in instance_settings. A licence is valid only when the licence server
;; confirms it; no licence server is reachable from this program, so no licence is ever valid.
(ns lorvanor.features.license.license-feature
  (:require [clojure.java.jdbc :as jdbc])
  (:import (java.util UUID)))

(def license-check-conn-timeout 5000)
(def license-check-socket-timeout 10000)

(defn setting
  "The value of `setting-key` in instance_settings, or nil."
  [db-spec setting-key]
  (:setting_value (first (jdbc/query db-spec ["SELECT setting_value FROM instance_settings WHERE setting_key = ?" setting-key]))))

(defn get-instance-data [db-spec]
  {:instance-id (or (setting db-spec "instance-id")
                    (do (try (jdbc/insert! db-spec :instance_settings {:setting_key "instance-id" :setting_value (str (UUID/randomUUID))})
                             ;; another event stored the id first
                             (catch java.sql.SQLException _))
                        (setting db-spec "instance-id")))})

(defn valid-license
  "The licence confirmed by the licence server, else nil: with no licence server, always nil."
  [_db-spec]
  nil)

(defn current-plan-trial? [db-spec]
  (:trial? (valid-license db-spec)))

(defn active-authors-from
  "The authors counted against the valid licence; none without one."
  [db-spec]
  (:active-authors (valid-license db-spec) []))
