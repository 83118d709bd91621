;; Database access for the server: runs the Liquibase changelog db/changelog.xml on a db-spec and
;; gives the db-spec of the configured database, migrated once. H2 hands TEXT columns back as Clobs
;; that die with their connection, so they are read into strings while the result set is open.
(ns lorvanor.database.db
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.string :as str]
            [lorvanor.config :as config])
  (:import (liquibase Liquibase)
           (liquibase.database.core H2Database)
           (liquibase.database.jvm JdbcConnection)
           (liquibase.resource ClassLoaderResourceAccessor)))

(extend-protocol jdbc/IResultSetReadColumn
  java.sql.Clob
  (result-set-read-column [clob _ _]
    (with-open [rdr (.getCharacterStream clob)] (slurp rdr))))

(defn migrate!
  "Runs every pending changeSet of db/changelog.xml on the H2 database of `db-spec`."
  [db-spec]
  (with-open [conn (jdbc/get-connection db-spec)]
    ;; Liquibase upper-cases unquoted names on H2, but DATABASE_TO_LOWER stores them lower-case, so
    ;; a second run would not find its own DATABASECHANGELOG table.
    (let [database (doto (proxy [H2Database] []
                           (correctObjectName [object-name _] (some-> object-name str/lower-case)))
                     (.setConnection (JdbcConnection. conn)))]
      (.update (Liquibase. "db/changelog.xml" (ClassLoaderResourceAccessor.) database) ""))))

(def ^:private default-db-url "jdbc:h2:./data/ixravan;MODE=MySQL;DATABASE_TO_LOWER=TRUE")

(def persistent-connection
  "The db-spec of the configured database (:ixravan-db-url), migrated on first use."
  (memoize (fn []
             (doto {:connection-uri (or (:ixravan-db-url config/env) default-db-url)}
               migrate!))))
