;; Database access for the server: runs the Liquibase changelog db/changelog.xml on a db-spec and
;; gives the db-spec of the configured database, migrated once.
(ns lorvanor.database.db
  (:require [clojure.java.jdbc :as jdbc]
            [lorvanor.config :as config])
  (:import (liquibase Liquibase)
           (liquibase.database DatabaseFactory)
           (liquibase.database.jvm JdbcConnection)
           (liquibase.resource ClassLoaderResourceAccessor)))

(defn migrate!
  "Runs every pending changeSet of db/changelog.xml on the database of `db-spec`."
  [db-spec]
  (with-open [conn (jdbc/get-connection db-spec)]
    (let [database (.findCorrectDatabaseImplementation (DatabaseFactory/getInstance) (JdbcConnection. conn))]
      (.update (Liquibase. "db/changelog.xml" (ClassLoaderResourceAccessor.) database) ""))))

(def ^:private default-db-url "jdbc:h2:./data/ixravan;MODE=MySQL;DATABASE_TO_LOWER=TRUE")

(def persistent-connection
  "The db-spec of the configured database (:ixravan-db-url), migrated on first use."
  (memoize (fn []
             (doto {:connection-uri (or (:ixravan-db-url config/env) default-db-url)}
               migrate!))))
